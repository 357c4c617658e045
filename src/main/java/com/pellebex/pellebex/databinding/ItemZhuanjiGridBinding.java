/*
 * Binds the item_zhuanji_grid layout to its RelativeLayout root and a single ProportionImageView
 * named image. inflate builds the tree and passes it to bind, which returns a binding only if the
 * image child is found.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.ProportionImageView;

public final class ItemZhuanjiGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProportionImageView image;

  private ItemZhuanjiGridBinding(@NonNull RelativeLayout rootView,
      @NonNull ProportionImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZhuanjiGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZhuanjiGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the item root as the result; attaching to parent, which must then be non-null,
    // is done explicitly.
    View root = inflater.inflate(R.layout.item_zhuanji_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZhuanjiGridBinding bind(@NonNull View rootView) {
    // With only one required view, no labeled block is needed: a missing image throws at once with
    // "image" as the reported ID.
    ProportionImageView image = (ProportionImageView) rootView.findViewById(R.id.image);
    if (image == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("image"));
    }
    return new ItemZhuanjiGridBinding((RelativeLayout) rootView, image);
  }
}
