/*
 * Gives typed access to seventeen views of the activity_search layout, covering title bar, search
 * input, list, refresh container, tabs, pager and overlay. inflate turns the layout resource into
 * a view tree and always finishes through bind. bind resolves every child by ID in a fixed
 * sequence, stopping at the first miss. Only when all are found does it pass them, with the
 * RelativeLayout root, to the private constructor. The resulting fields are final, so one binding
 * instance always points at the same views for its lifetime.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final HeadView head;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llPost;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchUser;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final View viewOverlay;

  @NonNull
  public final ViewPager viewPager;

  private ActivitySearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnSearch,
      @NonNull EditText etSearch, @NonNull FrameLayout flTitleBar, @NonNull HeadView head,
      @NonNull LinearLayout llNoData, @NonNull LinearLayout llPost, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlTitleBar, @NonNull TabLayout tabLayout, @NonNull TextView tip,
      @NonNull TextView tvSearch, @NonNull TextView tvSearchUser, @NonNull TextView tvSort,
      @NonNull View viewOverlay, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.flTitleBar = flTitleBar;
    this.head = head;
    this.llNoData = llNoData;
    this.llPost = llPost;
    this.llSearch = llSearch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlTitleBar = rlTitleBar;
    this.tabLayout = tabLayout;
    this.tip = tip;
    this.tvSearch = tvSearch;
    this.tvSearchUser = tvSearchUser;
    this.tvSort = tvSort;
    this.viewOverlay = viewOverlay;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the layout root rather than the parent. The
    // parent is still passed so the root gets layout parameters of the parent's type.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // When attachToParent is true, parent must be non-null; addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup that comes back null jumps to the error below.
    int id;
    String missingName;
    // Each step first records the ID and field name, then looks up the view. A null result breaks
    // out of the block, so the exception names the earliest missing view in this sequence. For
    // example, if etSearch and tvSort are both absent, the message ends in etSearch.
    missingId: {
      id = R.id.btnSearch;
      missingName = "btnSearch";
      // Despite its name, btnSearch must be an ImageView or subclass. A Button at that ID fails
      // the assignment with ClassCastException.
      ImageView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etSearch;
      missingName = "etSearch";
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flTitleBar;
      missingName = "flTitleBar";
      FrameLayout flTitleBar = rootView.findViewById(id);
      if (flTitleBar == null) {
        break missingId;
      }

      id = R.id.head;
      missingName = "head";
      HeadView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.llNoData;
      missingName = "llNoData";
      LinearLayout llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      // Resource IDs and field names differ in form here and below (ll_post becomes llPost), and
      // the error message always uses the field form.
      id = R.id.ll_post;
      missingName = "llPost";
      LinearLayout llPost = rootView.findViewById(id);
      if (llPost == null) {
        break missingId;
      }

      id = R.id.ll_search;
      missingName = "llSearch";
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      missingName = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      missingName = "refreshLayout";
      // The view at refreshLayout must be a SmartRefreshLayout; any other type fails the
      // assignment.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlTitleBar;
      missingName = "rlTitleBar";
      RelativeLayout rlTitleBar = rootView.findViewById(id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      missingName = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tip;
      missingName = "tip";
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tv_search;
      missingName = "tvSearch";
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_user;
      missingName = "tvSearchUser";
      TextView tvSearchUser = rootView.findViewById(id);
      if (tvSearchUser == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      missingName = "tvSort";
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.view_overlay;
      missingName = "viewOverlay";
      // Typed only as View, so any kind of view at view_overlay satisfies this lookup; only its
      // absence fails.
      View viewOverlay = rootView.findViewById(id);
      if (viewOverlay == null) {
        break missingId;
      }

      id = R.id.view_pager;
      missingName = "viewPager";
      // The view at view_pager must be a ViewPager, not a ViewPager2.
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type (three
      // LinearLayouts, four TextViews), so a swap would still compile but bind the wrong views.
      return new ActivitySearchBinding((RelativeLayout) rootView, btnSearch, etSearch, flTitleBar,
          head, llNoData, llPost, llSearch, recyclerView, refreshLayout, rlTitleBar, tabLayout, tip,
          tvSearch, tvSearchUser, tvSort, viewOverlay, viewPager);
    }
    // The resulting message names the field, for example tvSearchUser rather than tv_search_user.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
