/*
 * Binds the shopping_list_item layout to its LinearLayout root plus three child views: a Button, a
 * SimpleDraweeView and a TextView. inflate and bind share one path, with bind checking each ID in
 * turn and throwing on the first one missing.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public final class ShoppingListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buy;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView name;

  private ShoppingListItemBinding(@NonNull LinearLayout rootView, @NonNull Button buy,
      @NonNull SimpleDraweeView image, @NonNull TextView name) {
    this.rootView = rootView;
    this.buy = buy;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item's LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.shopping_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingListItemBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String id;
    // If R.id.buy is missing, id is "buy" and neither image nor name is looked up.
    missingId: {
      id = "buy";
      Button buy = rootView.findViewById(R.id.buy);
      if (buy == null) {
        break missingId;
      }

      id = "image";
      SimpleDraweeView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      id = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the root is a LinearLayout.
      return new ShoppingListItemBinding((LinearLayout) rootView, buy, image, name);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
