/*
 * Exposes R.layout.activity_shopping, a LinearLayout root holding a FrameLayout, a
 * CoordinatorLayout and a RecyclerView. The inflate overloads produce the tree and pass it to
 * bind, which checks it and wraps it. getRoot then returns that same root.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class ActivityShoppingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final CoordinatorLayout dataView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityShoppingBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull CoordinatorLayout dataView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.content = content;
    this.dataView = dataView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root comes back detached and without layout params resolved from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attachment is done by the addView below, only when
    // attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_shopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingBinding bind(@NonNull View rootView) {
    // Each lookup records the binding field name reported if the view is missing.
    int id;
    String missingId;
    // Lookups run in the order content, dataView, recyclerView, and the first one not found sets
    // the name in the message. For example, a tree lacking R.id.data_view reports dataView whether
    // or not recyclerView is present.
    missingId: {
      id = R.id.content;
      missingId = "content";
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.data_view;
      missingId = "dataView";
      CoordinatorLayout dataView = rootView.findViewById(id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException when the root is of another type.
      return new ActivityShoppingBinding((LinearLayout) rootView, content, dataView, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
