/*
 * Binds a SearchActivity's layout by storing sixteen views on the activity and routing clicks on
 * three text views (the sort, search and search-user labels) to the shared onViewClicked. Each
 * clickable view is also kept in a private field, so unbind can strip its listener after the
 * activity's fields are nulled. unbind must run only once.
 */
package com.pellebex.pellebex.ui.common.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pellebex.pellebex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Handle on the sort label, kept so unbind can remove its click listener.
   */
  private View view7f090495;

  private View view7f09048b;

  private View view7f09048c;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fetches the view and castView then checks it is a TextView. Splitting the
    // two lets the same View both fill mTvSort and receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mTvSort' and method 'onViewClicked'");
    target.mTvSort = Utils.castView(view, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    view7f090495 = view;
    // The debouncing listener ignores a click that arrives before the main thread's next frame, so
    // a burst of rapid taps gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'mEtSearch'", EditText.class);
    // mBtnSearch gets no click binding here. Of the search controls, only the tv_search and
    // tv_search_user labels are routed to onViewClicked.
    target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'mBtnSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    view7f09048b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_user, "field 'mTvSearchUser' and method 'onViewClicked'");
    target.mTvSearchUser = Utils.castView(view, R.id.tv_search_user, "field 'mTvSearchUser'", TextView.class);
    view7f09048c = view;
    // All three listeners call the same onViewClicked, which receives the clicked view to
    // distinguish them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'mTip'", TextView.class);
    target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mLlNodata'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mLlPost = Utils.findRequiredViewAsType(source, R.id.ll_post, "field 'mLlPost'", LinearLayout.class);
    // mViewOverlay uses the untyped lookup, so only its presence is checked, not its class.
    target.mViewOverlay = Utils.findRequiredView(source, R.id.view_overlay, "field 'mViewOverlay'");
    target.mActivitySearch = Utils.findRequiredViewAsType(source, R.id.activity_search, "field 'mActivitySearch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before any other step, so a repeated unbind throws at the check above
    // rather than touching cleared fields.
    this.target = null;

    target.mTvSort = null;
    target.mRlTop = null;
    target.mEtSearch = null;
    target.mBtnSearch = null;
    target.mTvSearch = null;
    target.mTvSearchUser = null;
    target.mLlSearch = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mTip = null;
    target.mLlNodata = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mLlPost = null;
    target.mViewOverlay = null;
    target.mActivitySearch = null;

    // Listeners are removed through the saved handles because the activity's fields were nulled
    // above. Removing them drops the inner listeners' reference to the activity.
    view7f090495.setOnClickListener(null);
    view7f090495 = null;
    view7f09048b.setOnClickListener(null);
    view7f09048b = null;
    view7f09048c.setOnClickListener(null);
    view7f09048c = null;
  }
}
