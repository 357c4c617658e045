/*
 * Holds typed references to the four child views of the item_fb_category layout, whose root is an
 * AutoLinearLayout. Callers either inflate the layout with one of the inflate overloads or pass an
 * existing root view to bind. Both routes end in bind, which looks up every child by ID and throws
 * before building an instance if any one is absent. An instance only stores these references and
 * holds no other state.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;
import com.zhy.autolayout.AutoLinearLayout;

public final class ItemFbCategoryBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final AutoLinearLayout itmeLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvName;

  private ItemFbCategoryBinding(@NonNull AutoLinearLayout rootView,
      @NonNull AutoLinearLayout itmeLayout, @NonNull ImageView ivIcon, @NonNull ImageView ivSelect,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itmeLayout = itmeLayout;
    this.ivIcon = ivIcon;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFbCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFbCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so the parent only supplies layout parameters;
    // attaching is done below by hand. If attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_fb_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFbCategoryBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw, with missingId already
    // set to the name of the view that was not found.
    missingId: {
      missingId = "itmeLayout";
      AutoLinearLayout itmeLayout = (AutoLinearLayout) rootView.findViewById(R.id.itmeLayout);
      if (itmeLayout == null) {
        break missingId;
      }

      missingId = "ivIcon";
      ImageView ivIcon = (ImageView) rootView.findViewById(R.id.ivIcon);
      if (ivIcon == null) {
        break missingId;
      }

      missingId = "ivSelect";
      ImageView ivSelect = (ImageView) rootView.findViewById(R.id.ivSelect);
      if (ivSelect == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = (TextView) rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the root itself to be an AutoLinearLayout; any other root type raises a
      // ClassCastException here.
      return new ItemFbCategoryBinding((AutoLinearLayout) rootView, itmeLayout, ivIcon, ivSelect,
          tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
