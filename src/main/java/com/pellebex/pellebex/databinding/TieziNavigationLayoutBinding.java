/*
 * Binds tiezi_navigation_layout, a ConstraintLayout root with an ImageView and a TabLayout;
 * inflate passes the inflated root to bind, which resolves both by id or throws
 * NullPointerException naming the first missing field.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.pellebex.pellebex.R;

public final class TieziNavigationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView right;

  @NonNull
  public final TabLayout tabLayout;

  private TieziNavigationLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView right,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.right = right;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TieziNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TieziNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root for bind to cast; a given parent only supplies layout
    // params until addView below, which throws NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.tiezi_navigation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TieziNavigationLayoutBinding bind(@NonNull View rootView) {
    // Name of the binding field whose view could not be found
    String missingId;
    missingId: {
      missingId = "right";
      // Checked first, so if both views are absent the message names right, not tabLayout.
      ImageView right = rootView.findViewById(R.id.right);
      if (right == null) {
        break missingId;
      }

      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; any other root type throws ClassCastException.
      return new TieziNavigationLayoutBinding((ConstraintLayout) rootView, right, tabLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
