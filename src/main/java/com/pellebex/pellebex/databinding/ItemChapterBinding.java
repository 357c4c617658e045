/*
 * Binds the item_chapter layout, a LinearLayout root containing one TextView, to a typed object.
 * Both inflate overloads create the view and end in bind. bind looks up that TextView by its
 * underscore-style ID chapter_item_text and stores it as chapterItemText.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class ItemChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chapterItemText;

  private ItemChapterBinding(@NonNull LinearLayout rootView, @NonNull TextView chapterItemText) {
    this.rootView = rootView;
    this.chapterItemText = chapterItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false so the returned view
    // is the row itself, and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.item_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.chapter_item_text;
      TextView chapterItemText = rootView.findViewById(id);
      if (chapterItemText == null) {
        missingId = "chapterItemText";
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout; any other root type would
      // throw ClassCastException.
      return new ItemChapterBinding((LinearLayout) rootView, chapterItemText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
