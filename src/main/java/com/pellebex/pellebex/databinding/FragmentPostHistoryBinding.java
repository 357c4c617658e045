/*
 * Binds the fragment_post_history layout, holding its LinearLayout root and a single
 * PullRecyclerView found by the pullView ID. inflate passes the root to bind, which either builds
 * the binding or throws if that view is absent.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;
import com.shihang.pulltorefresh.PullRecyclerView;

public final class FragmentPostHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullRecyclerView pullView;

  private FragmentPostHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull PullRecyclerView pullView) {
    this.rootView = rootView;
    this.pullView = pullView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_post_history, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostHistoryBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingView: {
      missingId = "pullView";
      PullRecyclerView pullView = rootView.findViewById(R.id.pullView);
      if (pullView == null) {
        break missingView;
      }

      // Only one lookup guards this cast, and a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentPostHistoryBinding((LinearLayout) rootView, pullView);
    }
    // The only possible message ends in "pullView", since that is the single name missingId ever
    // holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
