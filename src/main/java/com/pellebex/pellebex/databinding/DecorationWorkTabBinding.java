/*
 * Binds a tab layout made of a FrameLayout root and a single TextView, tvTab. inflate creates the
 * views and passes the root to bind. bind throws a NullPointerException if tvTab is not present in
 * the tree.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class DecorationWorkTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTab;

  /**
   * Private, so instances come only from bind after tvTab has been checked for null.
   */
  private DecorationWorkTabBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DecorationWorkTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DecorationWorkTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the final false keeps the inflated root
    // separate from it.
    View root = inflater.inflate(R.layout.decoration_work_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DecorationWorkTabBinding bind(@NonNull View rootView) {
    TextView tvTab = rootView.findViewById(R.id.tvTab);
    // The message names tvTab, which here is also the layout ID.
    if (tvTab == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvTab"));
    }

    // Requires the root view to be a FrameLayout.
    return new DecorationWorkTabBinding((FrameLayout) rootView, tvTab);
  }
}
