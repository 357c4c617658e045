/*
 * Binds the views of the fragment_file_message layout, whose RelativeLayout root holds a
 * SmartRefreshLayout, a LinearLayout, a RecyclerView and a TextView, each looked up by id. Both
 * inflate forms go through bind, which checks each view in turn and either builds the holder of
 * final references or throws; the holder keeps no other state.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentFileMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tip;

  private FragmentFileMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout layoutRefresh, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView recyclerView, @NonNull TextView tip) {
    this.rootView = rootView;
    this.layoutRefresh = layoutRefresh;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.tip = tip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params from it, while attaching is
    // still left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_file_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileMessageBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String name;
    // Each step sets name before its lookup, so a break leaves name holding the first missing
    // view. For example, if ll_empty is absent, the block exits at the second check once
    // layoutRefresh has been found, the exception names llEmpty, and recyclerView and tip are
    // never checked.
    missingId: {
      name = "layoutRefresh";
      SmartRefreshLayout layoutRefresh = (SmartRefreshLayout) rootView.findViewById(R.id.layoutRefresh);
      if (layoutRefresh == null) {
        break missingId;
      }

      name = "llEmpty";
      LinearLayout llEmpty = (LinearLayout) rootView.findViewById(R.id.ll_empty);
      if (llEmpty == null) {
        break missingId;
      }

      name = "recyclerView";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      name = "tip";
      TextView tip = (TextView) rootView.findViewById(R.id.tip);
      if (tip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // all four children were found.
      return new FragmentFileMessageBinding((RelativeLayout) rootView, layoutRefresh, llEmpty,
          recyclerView, tip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
