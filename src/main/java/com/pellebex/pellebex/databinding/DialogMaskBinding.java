/*
 * Binds the dialog_mask layout: a LinearLayout root holding an ImageView and two TextViews, found
 * by resource ID. Callers either inflate the layout through one of the two inflate methods or pass
 * an existing view to bind. Both paths end in bind, which throws if any of the three children is
 * absent.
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

@SuppressWarnings("ALL")
public final class DialogMaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up through R.id.iv_image. bind casts the match, so a view of another type under that ID
   * fails with ClassCastException.
   */
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvDescBottom;

  @NonNull
  public final TextView tvDescTop;

  private DialogMaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvDescBottom, @NonNull TextView tvDescTop) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvDescBottom = tvDescBottom;
    this.tvDescTop = tvDescTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaskBinding bind(@NonNull View rootView) {
    // Field name of the first required view that is missing
    String missingId;
    // Example: if iv_image is present but tv_desc_bottom is not, missingId holds "tvDescBottom" at
    // the break, and tv_desc_top is never searched.
    missingId: {
      missingId = "ivImage";
      ImageView ivImage = (ImageView) rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      missingId = "tvDescBottom";
      TextView tvDescBottom = (TextView) rootView.findViewById(R.id.tv_desc_bottom);
      if (tvDescBottom == null) {
        break missingId;
      }

      missingId = "tvDescTop";
      TextView tvDescTop = (TextView) rootView.findViewById(R.id.tv_desc_top);
      if (tvDescTop == null) {
        break missingId;
      }

      // The fields are assigned once here and are final, so a binding never changes which views it
      // points to.
      return new DialogMaskBinding((LinearLayout) rootView, ivImage, tvDescBottom, tvDescTop);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
