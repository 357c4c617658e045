/*
 * Binds the bookmark_item layout, a LinearLayout root with two TextViews and an ImageView. The
 * inflate overloads create the tree and pass it to bind. bind finds the three children in order
 * and throws a NullPointerException naming the first one absent; otherwise it builds a holder
 * whose fields never change afterwards.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class BookmarkItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookmarkItemBooktitle;

  @NonNull
  public final ImageView bookmarkItemIcon;

  @NonNull
  public final TextView bookmarkItemText;

  private BookmarkItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookmarkItemBooktitle, @NonNull ImageView bookmarkItemIcon,
      @NonNull TextView bookmarkItemText) {
    this.rootView = rootView;
    this.bookmarkItemBooktitle = bookmarkItemBooktitle;
    this.bookmarkItemIcon = bookmarkItemIcon;
    this.bookmarkItemText = bookmarkItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when given. Attaching happens below by hand and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bookmark_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarkItemBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    // Lookups run title, icon, then text. If only bookmark_item_text is missing, two lookups
    // succeed and the message ends with bookmarkItemText.
    missingId: {
      missingId = "bookmarkItemBooktitle";
      TextView bookmarkItemBooktitle = rootView.findViewById(R.id.bookmark_item_booktitle);
      if (bookmarkItemBooktitle == null) {
        break missingId;
      }

      missingId = "bookmarkItemIcon";
      ImageView bookmarkItemIcon = rootView.findViewById(R.id.bookmark_item_icon);
      if (bookmarkItemIcon == null) {
        break missingId;
      }

      missingId = "bookmarkItemText";
      TextView bookmarkItemText = rootView.findViewById(R.id.bookmark_item_text);
      if (bookmarkItemText == null) {
        break missingId;
      }

      // Reached only with all three views found. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new BookmarkItemBinding((LinearLayout) rootView, bookmarkItemBooktitle,
          bookmarkItemIcon, bookmarkItemText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
