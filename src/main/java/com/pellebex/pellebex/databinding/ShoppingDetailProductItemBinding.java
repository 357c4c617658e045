/*
 * Binds the shopping_detail_product_item layout to typed references. bind finds six child views by
 * ID under a LinearLayout root and passes them to the private constructor, or throws a
 * NullPointerException naming the first one it cannot find. inflate creates the view tree from the
 * layout resource and, if asked, adds it to the given parent before binding, so both creation
 * paths go through the same checks.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public final class ShoppingDetailProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addLike;

  @NonNull
  public final TextView addToZhuanji;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView gotoBuy;

  @NonNull
  public final FrameLayout gotoBuyLayout;

  /**
   * Unlike image in the shopping detail head binding, this image is a SimpleDraweeView, and the
   * layout must use that class.
   */
  @NonNull
  public final SimpleDraweeView image;

  private ShoppingDetailProductItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addLike, @NonNull TextView addToZhuanji, @NonNull TextView desc,
      @NonNull TextView gotoBuy, @NonNull FrameLayout gotoBuyLayout,
      @NonNull SimpleDraweeView image) {
    this.rootView = rootView;
    this.addLike = addLike;
    this.addToZhuanji = addToZhuanji;
    this.desc = desc;
    this.gotoBuy = gotoBuy;
    this.gotoBuyLayout = gotoBuyLayout;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingDetailProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingDetailProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the inflater never attaches the view, so root stays
    // the item's own view.
    View root = inflater.inflate(R.layout.shopping_detail_product_item, parent, false);
    // Calling with attachToParent true and a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingDetailProductItemBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String id;
    // Lookups run in field order. With no view for R.id.add_to_zhuanji, the block exits with id
    // set to "addToZhuanji", and desc, gotoBuy, gotoBuyLayout and image are skipped.
    missingId: {
      id = "addLike";
      TextView addLike = rootView.findViewById(R.id.add_like);
      if (addLike == null) {
        break missingId;
      }

      id = "addToZhuanji";
      TextView addToZhuanji = rootView.findViewById(R.id.add_to_zhuanji);
      if (addToZhuanji == null) {
        break missingId;
      }

      id = "desc";
      TextView desc = rootView.findViewById(R.id.desc);
      if (desc == null) {
        break missingId;
      }

      id = "gotoBuy";
      TextView gotoBuy = rootView.findViewById(R.id.goto_buy);
      if (gotoBuy == null) {
        break missingId;
      }

      id = "gotoBuyLayout";
      FrameLayout gotoBuyLayout = rootView.findViewById(R.id.goto_buy_layout);
      if (gotoBuyLayout == null) {
        break missingId;
      }

      id = "image";
      SimpleDraweeView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      // The layout's root view must be a LinearLayout for this cast to succeed.
      return new ShoppingDetailProductItemBinding((LinearLayout) rootView, addLike, addToZhuanji,
          desc, gotoBuy, gotoBuyLayout, image);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
