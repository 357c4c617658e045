/*
 * Binds refresh_view_footer, whose root is itself a LoadMoreLayout and which exposes no child
 * views, so the binding is only a typed handle to that root. bind does no ID lookups; it checks
 * for null and casts.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.LoadMoreLayout;

public final class RefreshViewFooterBinding implements ViewBinding {
  @NonNull
  private final LoadMoreLayout rootView;

  private RefreshViewFooterBinding(@NonNull LoadMoreLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LoadMoreLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshViewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshViewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; with attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.refresh_view_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshViewFooterBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail here with the message "rootView", whatever the
    // annotation says.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LoadMoreLayout, for example when bind is
    // given a tree from another layout.
    return new RefreshViewFooterBinding((LoadMoreLayout) rootView);
  }
}
