/*
 * Binds the item_shuqian layout to typed fields: the root LinearLayout, one image view, one radio
 * ImageView and three text views. Both inflate overloads create the view tree and pass it to bind.
 * bind looks up each child by ID and builds the binding only when all of them are found, so every
 * public field is non-null. bind can also be called on its own for a view that already holds this
 * layout.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public final class ItemShuqianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivImage;

  @NonNull
  public final ImageView radio;

  @NonNull
  public final TextView tvHasRead;

  @NonNull
  public final TextView tvNewest;

  @NonNull
  public final TextView tvTitle;

  private ItemShuqianBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivImage,
      @NonNull ImageView radio, @NonNull TextView tvHasRead, @NonNull TextView tvNewest,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.radio = radio;
    this.tvHasRead = tvHasRead;
    this.tvNewest = tvNewest;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShuqianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShuqianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the call returns the layout's own root rather than
    // the parent. The parent only supplies layout params, and attaching happens below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shuqian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShuqianBinding bind(@NonNull View rootView) {
    // Holds the field name of the view looked up last, reported if it is missing.
    String missingId;
    // A break out of this block skips the return and reaches the throw, with missingId naming the
    // first absent view in lookup order.
    missing: {
      missingId = "ivImage";
      SimpleDraweeView ivImage = (SimpleDraweeView) rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missing;
      }

      missingId = "radio";
      ImageView radio = (ImageView) rootView.findViewById(R.id.radio);
      if (radio == null) {
        break missing;
      }

      missingId = "tvHasRead";
      TextView tvHasRead = (TextView) rootView.findViewById(R.id.tv_has_read);
      if (tvHasRead == null) {
        break missing;
      }

      missingId = "tvNewest";
      TextView tvNewest = (TextView) rootView.findViewById(R.id.tv_newest);
      if (tvNewest == null) {
        break missing;
      }

      missingId = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missing;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemShuqianBinding((LinearLayout) rootView, ivImage, radio, tvHasRead, tvNewest,
          tvTitle);
    }
    // For example, a row without tv_newest fails here with a message ending in tvNewest.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
