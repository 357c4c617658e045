/*
 * Holds typed references to the pop_gallery_item layout: a RelativeLayout root holding the two
 * ImageViews bgCover and bgSelectIcon. The inflate overloads create the tree and pass its root to
 * bind. bind finds both images by ID and either returns the binding or throws naming the missing
 * one.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class PopGalleryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgCover;

  @NonNull
  public final ImageView bgSelectIcon;

  private PopGalleryItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgCover,
      @NonNull ImageView bgSelectIcon) {
    this.rootView = rootView;
    this.bgCover = bgCover;
    this.bgSelectIcon = bgSelectIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while attaching is left to the next step, so the
    // inflater returns the item's own root.
    View root = inflater.inflate(R.layout.pop_gallery_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGalleryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "bgCover";
      ImageView bgCover = rootView.findViewById(R.id.bgCover);
      if (bgCover == null) {
        break missingId;
      }

      missingId = "bgSelectIcon";
      ImageView bgSelectIcon = rootView.findViewById(R.id.bgSelectIcon);
      // If only bgSelectIcon is missing, the bgCover check passes and missingId is reset to
      // "bgSelectIcon". The thrown message then ends with that name.
      if (bgSelectIcon == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another root class makes this cast throw
      // ClassCastException.
      return new PopGalleryItemBinding((RelativeLayout) rootView, bgCover, bgSelectIcon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
