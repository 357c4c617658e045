/*
 * Binds the shopping_item_layout layout, whose root is a RelativeLayout, to five typed child
 * views. inflate builds the tree from the layout, and bind resolves count, goShopping, image,
 * jifen and name by resource ID. A missing view aborts with a NullPointerException naming it, so a
 * returned binding never holds null views.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public final class ShoppingItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final Button goShopping;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView jifen;

  @NonNull
  public final TextView name;

  private ShoppingItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView count,
      @NonNull Button goShopping, @NonNull SimpleDraweeView image, @NonNull TextView jifen,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.count = count;
    this.goShopping = goShopping;
    this.image = image;
    this.jifen = jifen;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to the next step so that root
    // is this item's RelativeLayout.
    View root = inflater.inflate(R.layout.shopping_item_layout, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingItemLayoutBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String id;
    // Example: a layout lacking R.id.jifen leaves id at "jifen" and ends the block before name is
    // searched.
    missingId: {
      id = "count";
      TextView count = rootView.findViewById(R.id.count);
      if (count == null) {
        break missingId;
      }

      id = "goShopping";
      Button goShopping = rootView.findViewById(R.id.go_shopping);
      if (goShopping == null) {
        break missingId;
      }

      id = "image";
      SimpleDraweeView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      id = "jifen";
      TextView jifen = rootView.findViewById(R.id.jifen);
      if (jifen == null) {
        break missingId;
      }

      id = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root, which matches getRoot's return type.
      return new ShoppingItemLayoutBinding((RelativeLayout) rootView, count, goShopping, image,
          jifen, name);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
