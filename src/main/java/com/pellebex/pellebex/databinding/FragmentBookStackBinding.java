/*
 * Binds the fragment_book_stack layout, which has a CoordinatorLayout root, to eleven typed fields
 * covering an app bar, a refresh button, an ad image, a filter container with three filter labels,
 * an empty-state container, a RecyclerView inside a SwipeRefreshLayout, and a tip text. Callers
 * get an instance through either inflate overload or by passing an existing root to bind. bind
 * checks the views strictly in their declaration order. The first one that cannot be found aborts
 * construction, so no partially filled binding is ever returned.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.pellebex.pellebex.R;

/**
 * All fields are final and set once in the private constructor, so the references stay fixed for
 * the life of the binding even if the view tree is changed later.
 */
public final class FragmentBookStackBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final LinearLayout ivFilter;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the androidx SwipeRefreshLayout, not the SmartRefreshLayout used by the dynamic
   * fragment binding, so refresh callbacks follow the androidx listener API.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tvFilter1;

  @NonNull
  public final TextView tvFilter2;

  @NonNull
  public final TextView tvFilter3;

  /**
   * The constructor is private, so the only way to get an instance is through bind. That
   * guarantees each argument came from a lookup that succeeded.
   */
  private FragmentBookStackBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnRefresh, @NonNull ImageView ivAd,
      @NonNull LinearLayout ivFilter, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView tip, @NonNull TextView tvFilter1, @NonNull TextView tvFilter2,
      @NonNull TextView tvFilter3) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnRefresh = btnRefresh;
    this.ivAd = ivAd;
    this.ivFilter = ivFilter;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tip = tip;
    this.tvFilter1 = tvFilter1;
    this.tvFilter2 = tvFilter2;
    this.tvFilter3 = tvFilter3;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookStackBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a convenience overload for callers with no container, and it leaves the root
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookStackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the next step so that the same root object is handed to bind
    // whether or not it is added to the parent.
    View root = inflater.inflate(R.layout.fragment_book_stack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookStackBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.appBarLayout;
      missingId = "appBarLayout";
      // The lookup starts from the root and searches its whole subtree, so views placed inside the
      // app bar or the coordinator's scrolling content are found here as well.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      missingId = "btnRefresh";
      Button btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      missingId = "ivAd";
      ImageView ivAd = rootView.findViewById(id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      missingId = "ivFilter";
      LinearLayout ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      missingId = "llEmpty";
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      missingId = "refreshLayout";
      // The declared type has to match the widget in the layout. A different refresh container
      // under this ID would fail with ClassCastException rather than be reported as missing.
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tip;
      missingId = "tip";
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tv_filter1;
      missingId = "tvFilter1";
      TextView tvFilter1 = rootView.findViewById(id);
      if (tvFilter1 == null) {
        break missingId;
      }

      id = R.id.tv_filter2;
      missingId = "tvFilter2";
      TextView tvFilter2 = rootView.findViewById(id);
      if (tvFilter2 == null) {
        break missingId;
      }

      id = R.id.tv_filter3;
      missingId = "tvFilter3";
      TextView tvFilter3 = rootView.findViewById(id);
      if (tvFilter3 == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups succeed. Argument order must follow the
      // constructor's parameter order, because several parameters share the TextView type and a
      // swap would still compile.
      return new FragmentBookStackBinding((CoordinatorLayout) rootView, appBarLayout, btnRefresh,
          ivAd, ivFilter, llEmpty, recyclerView, refreshLayout, tip, tvFilter1, tvFilter2,
          tvFilter3);
    }
    // The message names the Java field, not the resource ID. For example, a missing tv_filter2
    // reports "tvFilter2" after the first eight views have resolved.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
