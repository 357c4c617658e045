/*
 * Binds the home_bookcase_item_layout tree; the binding exposes no child views, so it holds only
 * the LinearLayout root.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class HomeBookcaseItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HomeBookcaseItemLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBookcaseItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBookcaseItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a non-null parent is needed only when attachToParent is true.
    View root = inflater.inflate(R.layout.home_bookcase_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBookcaseItemLayoutBinding bind(@NonNull View rootView) {
    // With no child views to look up, a null root is the only input rejected here; a root that is
    // not a LinearLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeBookcaseItemLayoutBinding((LinearLayout) rootView);
  }
}
