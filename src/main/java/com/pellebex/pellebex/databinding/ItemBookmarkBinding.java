/*
 * Holds typed references to the views of the item_bookmark layout: a LinearLayout root and one
 * TextView. Both inflate overloads produce the layout and hand its root to bind. bind looks up the
 * text view by ID and builds the instance, so every entry point ends in the same check.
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

public final class ItemBookmarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMarksName;

  private ItemBookmarkBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMarksName) {
    this.rootView = rootView;
    this.tvMarksName = tvMarksName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the new row itself rather than the parent, while a
    // non-null parent still supplies its layout params; attaching, when asked, is done separately
    // by addView below.
    View root = inflater.inflate(R.layout.item_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookmarkBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.tvMarksName;
      TextView tvMarksName = rootView.findViewById(id);
      if (tvMarksName == null) {
        missingId = "tvMarksName";
        break missingId;
      }

      return new ItemBookmarkBinding((LinearLayout) rootView, tvMarksName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
