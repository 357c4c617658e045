/*
 * Binds refresh_layout_footer, a FrameLayout root holding an ImageView named loading and a
 * LinearLayout named loadingLayout. inflate produces the tree and passes it to bind. bind resolves
 * the two children in order and fails on the first missing one with a NullPointerException naming
 * it. The fields are final, so a binding always refers to the views found when bind ran.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class RefreshLayoutFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final LinearLayout loadingLayout;

  private RefreshLayoutFooterBinding(@NonNull FrameLayout rootView, @NonNull ImageView loading,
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
  public static RefreshLayoutFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshLayoutFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root below only on request; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.refresh_layout_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshLayoutFooterBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, reported in the exception.
    String missingId;
    // The lookup order affects only the message: if both children are missing, "loading" is
    // reported because it is checked first.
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

      // Both children exist at this point; the cast requires the root to be a FrameLayout.
      return new RefreshLayoutFooterBinding((FrameLayout) rootView, loading, loadingLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
