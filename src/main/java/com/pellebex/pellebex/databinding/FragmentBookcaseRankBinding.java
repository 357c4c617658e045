/*
 * Binds the fragment_bookcase_rank layout, which has a RelativeLayout root, to a RecyclerView and
 * an included error layout. The included error layout is wrapped in ErrorLayoutBinding from the
 * qmlibrary module, so this binding depends on that module's layout IDs. Either inflate overload
 * leads to bind. bind resolves the error layout first and then the list, so a missing error layout
 * is reported even when the list is also absent.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmlibrary.databinding.ErrorLayoutBinding;
import com.pellebex.pellebex.R;

public final class FragmentBookcaseRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a nested binding, so the error screen's own child views are reached through this
   * object's fields.
   */
  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentBookcaseRankBinding(@NonNull RelativeLayout rootView,
      @NonNull ErrorLayoutBinding errorLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookcaseRankBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookcaseRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and adding the view happens separately below.
    View root = inflater.inflate(R.layout.fragment_bookcase_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookcaseRankBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.error_layout;
      missingId = "errorLayout";
      View errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }
      // The included layout's root is handed to the library's bind, which applies its own
      // missing-view checks before the list lookup below runs.
      ErrorLayoutBinding binding_errorLayout = ErrorLayoutBinding.bind(errorLayout);

      id = R.id.recycler_view;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, and any other root type fails on this cast.
      return new FragmentBookcaseRankBinding((RelativeLayout) rootView, binding_errorLayout,
          recyclerView);
    }
    // For example, a layout with error_layout but no recycler_view stops at the second check and
    // reports "recyclerView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
