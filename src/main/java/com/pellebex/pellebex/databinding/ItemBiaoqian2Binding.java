/*
 * Binds item_biaoqian2, a LinearLayout root with one ImageView, ivAdd; inflate produces the root
 * and bind checks that one view.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class ItemBiaoqian2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  private ItemBiaoqian2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBiaoqian2Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBiaoqian2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; addView then attaches it, needing a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_biaoqian2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBiaoqian2Binding bind(@NonNull View rootView) {
    ImageView ivAdd = rootView.findViewById(R.id.iv_add);
    if (ivAdd == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivAdd"));
    }
    // Throws ClassCastException if the root is not a LinearLayout, after ivAdd has already been
    // found.
    return new ItemBiaoqian2Binding((LinearLayout) rootView, ivAdd);
  }
}
