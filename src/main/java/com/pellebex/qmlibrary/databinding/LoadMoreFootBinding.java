/*
 * Binds the load_more_foot layout: a FrameLayout root containing an image view with the loading ID
 * and a LinearLayout with the loading_layout ID. inflate hands the tree to bind, which checks
 * loading first and loading_layout second and throws naming the first one absent.
 */
package com.pellebex.qmlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmlibrary.R;

public final class LoadMoreFootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Image view found by the loading ID; unlike the loading field in ExceptionBinding, this one is
   * typed as an ImageView.
   */
  @NonNull
  public final ImageView loading;

  @NonNull
  public final LinearLayout loadingLayout;

  private LoadMoreFootBinding(@NonNull FrameLayout rootView, @NonNull ImageView loading,
      @NonNull LinearLayout loadingLayout) {
    this.rootView = rootView;
    this.loading = loading;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.load_more_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreFootBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "loading";
      ImageView loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }

      missingId = "loadingLayout";
      LinearLayout loadingLayout = rootView.findViewById(R.id.loading_layout);
      if (loadingLayout == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, even after both lookups
      // have succeeded.
      return new LoadMoreFootBinding((FrameLayout) rootView, loading, loadingLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
