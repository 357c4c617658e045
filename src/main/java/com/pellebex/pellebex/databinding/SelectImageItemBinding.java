/*
 * Binds select_image_item, a FrameLayout root holding a SimpleDraweeView named image and a plain
 * View named selectTag. inflate creates the tree and passes it to bind, which resolves both
 * children or throws a NullPointerException naming the first missing one.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public final class SelectImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView image;

  /**
   * Typed as View, so any view class with the select_tag ID satisfies the lookup, and callers get
   * only View methods on it without a cast.
   */
  @NonNull
  public final View selectTag;

  private SelectImageItemBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView image,
      @NonNull View selectTag) {
    this.rootView = rootView;
    this.image = image;
    this.selectTag = selectTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent; the caller must add it somewhere to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand only when asked; parent must then be non-null.
    View root = inflater.inflate(R.layout.select_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectImageItemBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, reported in the exception.
    String missingId;
    // If image is absent, the exception names "image" and select_tag is not searched.
    missingId: {
      missingId = "image";
      SimpleDraweeView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "selectTag";
      View selectTag = rootView.findViewById(R.id.select_tag);
      if (selectTag == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new SelectImageItemBinding((FrameLayout) rootView, image, selectTag);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
