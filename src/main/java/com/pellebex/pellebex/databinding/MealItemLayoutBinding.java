/*
 * Wraps the meal_item_layout view tree so callers get its icon image view and tag text view as
 * typed fields instead of repeated ID lookups. Either inflate overload parses the layout and hands
 * the root to bind, which resolves each child by ID, casts the root to RelativeLayout and builds
 * the binding. bind also works on a tree inflated elsewhere, as long as it holds both IDs.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public final class MealItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final TextView tag;

  private MealItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull SimpleDraweeView icon,
      @NonNull TextView tag) {
    this.rootView = rootView;
    this.icon = icon;
    this.tag = tag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MealItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so attaching happens once, below;
    // attachToParent true needs a non-null parent because addView is called on it directly.
    View root = inflater.inflate(R.layout.meal_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealItemLayoutBinding bind(@NonNull View rootView) {
    // The first missing view's field name is recorded and the block is left.
    String missingId;
    missingId: {
      SimpleDraweeView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        missingId = "icon";
        break missingId;
      }
      TextView tag = rootView.findViewById(R.id.tag);
      if (tag == null) {
        missingId = "tag";
        break missingId;
      }
      return new MealItemLayoutBinding((RelativeLayout) rootView, icon, tag);
    }
    // The message carries the field name, not the resource name, so a tree with an icon but no tag
    // gives "Missing required view with ID: tag".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
