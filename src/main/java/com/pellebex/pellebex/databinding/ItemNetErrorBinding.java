/*
 * Binds the item_net_error layout by keeping only its ConstraintLayout root; no child views are
 * looked up, so bind fails only on a null or wrongly typed root.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class ItemNetErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemNetErrorBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, leaving the root without
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_net_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNetErrorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view must be a ConstraintLayout or this cast throws.
    return new ItemNetErrorBinding((ConstraintLayout) rootView);
  }
}
