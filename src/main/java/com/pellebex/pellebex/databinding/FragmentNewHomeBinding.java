/*
 * Wraps the fragment_new_home layout in an object holding typed references to its root
 * CoordinatorLayout and fifteen child views, so callers avoid repeated findViewById lookups. Both
 * inflate overloads inflate the layout and hand its root to bind. bind resolves each view by ID in
 * a fixed order and builds the instance only when every lookup succeeds. The first view that
 * cannot be found aborts binding with a NullPointerException naming that view's field. An instance
 * holds only the final references set once in the private constructor.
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

public final class FragmentNewHomeBinding implements ViewBinding {
  /**
   * The view hierarchy root corresponding to this ViewBinding
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final ImageView ftButton;

  @NonNull
  public final LinearLayout ivFilter;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tvBookcase;

  @NonNull
  public final TextView tvFilter1;

  @NonNull
  public final TextView tvFilter2;

  @NonNull
  public final TextView tvFilter3;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTopic;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null before it is stored here.
   */
  private FragmentNewHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnRefresh, @NonNull ImageView ftButton,
      @NonNull LinearLayout ivFilter, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llHead,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView tip, @NonNull TextView tvBookcase, @NonNull TextView tvFilter1,
      @NonNull TextView tvFilter2, @NonNull TextView tvFilter3, @NonNull TextView tvSearch,
      @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnRefresh = btnRefresh;
    this.ftButton = ftButton;
    this.ivFilter = ivFilter;
    this.llEmpty = llEmpty;
    this.llHead = llHead;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tip = tip;
    this.tvBookcase = tvBookcase;
    this.tvFilter1 = tvFilter1;
    this.tvFilter2 = tvFilter2;
    this.tvFilter3 = tvFilter3;
    this.tvSearch = tvSearch;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because inflating with attach set would
    // return the parent instead of the layout root and break the cast in bind; the parent here
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_new_home, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, since addView on a null
    // parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewHomeBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Each step records the field name before its lookup, so any break leaves missingId naming the
    // view that failed; the throw below is reached only through such a break.
    missingView: {
      missingId = "appBarLayout";
      // A view found under this ID but of another type throws ClassCastException at this
      // assignment, not the missing-view error.
      AppBarLayout appBarLayout = rootView.findViewById(R.id.appBarLayout);
      if (appBarLayout == null) {
        break missingView;
      }

      missingId = "btnRefresh";
      Button btnRefresh = rootView.findViewById(R.id.btn_refresh);
      if (btnRefresh == null) {
        break missingView;
      }

      missingId = "ftButton";
      ImageView ftButton = rootView.findViewById(R.id.ftButton);
      if (ftButton == null) {
        break missingView;
      }

      missingId = "ivFilter";
      // The reported name is the field name, not the ID: if iv_filter is absent, the message reads
      // "Missing required view with ID: ivFilter".
      LinearLayout ivFilter = rootView.findViewById(R.id.iv_filter);
      if (ivFilter == null) {
        break missingView;
      }

      missingId = "llEmpty";
      LinearLayout llEmpty = rootView.findViewById(R.id.ll_empty);
      if (llEmpty == null) {
        break missingView;
      }

      missingId = "llHead";
      LinearLayout llHead = rootView.findViewById(R.id.llHead);
      if (llHead == null) {
        break missingView;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingView;
      }

      missingId = "refreshLayout";
      SwipeRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingView;
      }

      missingId = "tip";
      TextView tip = rootView.findViewById(R.id.tip);
      if (tip == null) {
        break missingView;
      }

      missingId = "tvBookcase";
      TextView tvBookcase = rootView.findViewById(R.id.tvBookcase);
      if (tvBookcase == null) {
        break missingView;
      }

      missingId = "tvFilter1";
      TextView tvFilter1 = rootView.findViewById(R.id.tv_filter1);
      if (tvFilter1 == null) {
        break missingView;
      }

      missingId = "tvFilter2";
      TextView tvFilter2 = rootView.findViewById(R.id.tv_filter2);
      if (tvFilter2 == null) {
        break missingView;
      }

      missingId = "tvFilter3";
      TextView tvFilter3 = rootView.findViewById(R.id.tv_filter3);
      if (tvFilter3 == null) {
        break missingView;
      }

      missingId = "tvSearch";
      TextView tvSearch = rootView.findViewById(R.id.tvSearch);
      if (tvSearch == null) {
        break missingView;
      }

      missingId = "tvTopic";
      TextView tvTopic = rootView.findViewById(R.id.tvTopic);
      if (tvTopic == null) {
        break missingView;
      }

      // The root cast runs only after all fifteen lookups succeed; a root that is not a
      // CoordinatorLayout fails here with ClassCastException.
      return new FragmentNewHomeBinding((CoordinatorLayout) rootView, appBarLayout, btnRefresh,
          ftButton, ivFilter, llEmpty, llHead, recyclerView, refreshLayout, tip, tvBookcase,
          tvFilter1, tvFilter2, tvFilter3, tvSearch, tvTopic);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
