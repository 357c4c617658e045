/*
 * Binds the exception layout, a FrameLayout holding an included error view and a BlackLoadingView.
 * bind finds the included view by the error_layout ID and wraps it with ErrorLayoutBinding.bind,
 * so the nested tip lookup runs before the loading lookup. A missing nested tip therefore surfaces
 * as the nested binding's exception naming tip, not errorLayout.
 */
package com.pellebex.qmlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmlibrary.R;
import com.pellebex.qmlibrary.widget.BlackLoadingView;

public final class ExceptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding for the included view; its getRoot returns the view found by the error_layout
   * ID.
   */
  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final BlackLoadingView loading;

  private ExceptionBinding(@NonNull FrameLayout rootView, @NonNull ErrorLayoutBinding errorLayout,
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
  public static ExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExceptionBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "errorLayout";
      View errorLayout = rootView.findViewById(R.id.error_layout);
      if (errorLayout == null) {
        break missingId;
      }
      // Throws from inside ErrorLayoutBinding if the included view lacks a tip or is not a
      // FrameLayout, before loading is checked.
      ErrorLayoutBinding binding_errorLayout = ErrorLayoutBinding.bind(errorLayout);

      missingId = "loading";
      BlackLoadingView loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }

      return new ExceptionBinding((FrameLayout) rootView, binding_errorLayout, loading);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
