/*
 * Wraps the fragment_shujia_like layout, whose LinearLayout root holds an empty-state
 * LinearLayout, a RecyclerView, a SmartRefreshLayout and a tip TextView, in one object of final
 * fields. Both inflate overloads end in bind, which looks up the four children by id under the
 * given root. Each lookup must succeed before the next runs, and the private constructor is
 * reached only after all have succeeded, so a returned binding holds every view.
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

public final class FragmentShujiaLikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNodata;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tip;

  private FragmentShujiaLikeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNodata, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tip) {
    this.rootView = rootView;
    this.llNodata = llNodata;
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
  public static FragmentShujiaLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShujiaLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the inflated root, which bind needs; attaching
    // with true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_shujia_like, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShujiaLikeBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    missingId: {
      missingId = "llNodata";
      LinearLayout llNodata = rootView.findViewById(R.id.ll_nodata);
      if (llNodata == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      // The id here is recyclerView in camel case, unlike the recycler_view id used by other
      // layouts.
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "tip";
      TextView tip = rootView.findViewById(R.id.tip);
      if (tip == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; this cast throws ClassCastException otherwise.
      return new FragmentShujiaLikeBinding((LinearLayout) rootView, llNodata, recyclerView,
          refreshLayout, tip);
    }
    // Only a break reaches here, so missingId always holds the name of the view whose lookup
    // returned null, such as "refreshLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
