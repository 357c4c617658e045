/*
 * Binds the fragment_hot_topic layout: a RecyclerView, a SmartRefreshLayout and a TextView under a
 * LinearLayout root. Both inflate overloads end in bind, which resolves the three ids in a fixed
 * order and either returns a holder of final references or throws, naming the first id it could
 * not find.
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

public final class FragmentHotTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTips;

  private FragmentHotTopicBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hot_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotTopicBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String name;
    // name is reassigned before every lookup, so after a break it names the view that failed. For
    // example, with tvTips absent, recyclerView and refreshLayout pass and the exception message
    // ends with tvTips.
    missingId: {
      name = "recyclerView";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      name = "refreshLayout";
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      name = "tvTips";
      TextView tvTips = (TextView) rootView.findViewById(R.id.tvTips);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root cast still requires a
      // LinearLayout.
      return new FragmentHotTopicBinding((LinearLayout) rootView, recyclerView, refreshLayout,
          tvTips);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
