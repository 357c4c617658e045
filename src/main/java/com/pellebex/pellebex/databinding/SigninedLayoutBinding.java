/*
 * Binds the signined_layout resource, whose root is itself a PageListLayout and which exposes no
 * child views, so the binding only keeps and returns that root.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.PageListLayout;

public final class SigninedLayoutBinding implements ViewBinding {
  @NonNull
  private final PageListLayout rootView;

  private SigninedLayoutBinding(@NonNull PageListLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PageListLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SigninedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SigninedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.signined_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SigninedLayoutBinding bind(@NonNull View rootView) {
    // With no findViewById calls, nothing else dereferences rootView before the cast, and casting
    // null succeeds, so without this check a null root would produce a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new SigninedLayoutBinding((PageListLayout) rootView);
  }
}
