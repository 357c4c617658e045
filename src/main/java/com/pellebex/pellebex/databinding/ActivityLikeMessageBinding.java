/*
 * Binds the views of the activity_like_message layout to typed fields. inflate produces the tree
 * and hands the root to bind. bind resolves four children by ID: the empty-state LinearLayout, a
 * RecyclerView, a SmartRefreshLayout and the tip TextView. It then stores them, with the root, in
 * one instance whose fields are final. The first child that cannot be found stops binding with a
 * NullPointerException carrying that field's name.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityLikeMessageBinding implements ViewBinding {
  /**
   * Set from the argument to bind, cast to LinearLayout. A root of another type throws
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 空View
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * 提示
   */
  @NonNull
  public final TextView tip;

  private ActivityLikeMessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tip) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLikeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached and no
    // container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLikeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root explicitly. A true flag needs a non-null
    // parent, or addView fails with NullPointerException.
    View root = inflater.inflate(R.layout.activity_like_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLikeMessageBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // The lookups run in field order, and a break from any of them skips the constructor and jumps
    // straight to the throw.
    missingId: {
      missingId = "llEmpty";
      LinearLayout llEmpty = (LinearLayout) rootView.findViewById(R.id.ll_empty);
      if (llEmpty == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      // Cast to the library's SmartRefreshLayout type. A view with this ID of another class throws
      // ClassCastException instead of the missing-ID error.
      SmartRefreshLayout refreshLayout =
          (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "tip";
      TextView tip = (TextView) rootView.findViewById(R.id.tip);
      if (tip == null) {
        break missingId;
      }

      // Runs only when all four lookups succeeded, so every field of the new binding is non-null.
      return new ActivityLikeMessageBinding((LinearLayout) rootView, llEmpty, recyclerView,
          refreshLayout, tip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
