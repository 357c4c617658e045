/*
 * Binds a FrameLayout tree holding a nested layout and a BlackLoadingView. The nested part is not
 * kept as a plain view: bind wraps it in an ErrorLayoutBinding, so callers reach its children
 * through that second binding. As with the other holders, inflate builds the tree from
 * R.layout.layout_error and passes the root to bind, which throws a NullPointerException naming
 * the first view it cannot find.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmlibrary.databinding.ErrorLayoutBinding;
import com.pellebex.qmlibrary.widget.BlackLoadingView;
import com.pellebex.pellebex.R;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a binding object for the included layout rather than a view.
   */
  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final BlackLoadingView loading;

  private LayoutErrorBinding(@NonNull FrameLayout rootView, @NonNull ErrorLayoutBinding errorLayout,
      @NonNull BlackLoadingView loading) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    String missingId;
    missingId: {
      // Looked up only as a plain View, because its single use is as the root handed to
      // ErrorLayoutBinding.bind.
      final View errorLayout = rootView.findViewById(R.id.error_layout);
      if (errorLayout == null) {
        missingId = "errorLayout";
        break missingId;
      }
      // The nested bind runs before the loading view is checked, so any exception it raises
      // surfaces ahead of a missing-loading report.
      final ErrorLayoutBinding binding_errorLayout = ErrorLayoutBinding.bind(errorLayout);
      final BlackLoadingView loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        missingId = "loading";
        break missingId;
      }
      // The root must be a FrameLayout for this cast to succeed.
      return new LayoutErrorBinding((FrameLayout) rootView, binding_errorLayout, loading);
    }
    // With error_layout present and loading absent, the message ends in "loading".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
