/*
 * Connects CommunityFragment's fields to views in its root: app bar, content containers, user info
 * and VIP labels, entry views, recycler views, tabs, view pager, flexbox and tag flow layouts.
 * Only the level label gets a click listener, and it calls the fragment's no-argument
 * onViewClicked(), so that handler cannot tell which view fired. Every lookup is required and runs
 * in order, so a layout lacking any id throws mid-way and leaves the earlier fields already set.
 * unbind() reverses all of this, and afterwards the fragment's view fields are null.
 */
package com.pellebex.pellebex.ui.home.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widgets.FlowLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pellebex.pellebex.R;

public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  /**
   * Keeps the level view so unbind() can clear its listener, because unbind() nulls the fragment's
   * level field before it reaches the listener.
   */
  private View view7f090230;

  /**
   * There is only a two-argument form: the caller passes the fragment's root view, and every
   * lookup searches only inside it.
   */
  @UiThread
  public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
    this.target = target;

    View view;
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mClContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'mClContent'", CoordinatorLayout.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    // Fields bound with findRequiredView accept any View, so no type check happens; those bound
    // with findRequiredViewAsType also throw if the view found is not the stated class.
    target.user_info_layout = Utils.findRequiredView(source, R.id.user_info_layout, "field 'user_info_layout'");
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    target.corn = Utils.findRequiredViewAsType(source, R.id.corn, "field 'corn'", TextView.class);
    target.sign_count = Utils.findRequiredViewAsType(source, R.id.sign_count, "field 'sign_count'", TextView.class);
    target.shoucang = Utils.findRequiredViewAsType(source, R.id.shoucang, "field 'shoucang'", TextView.class);
    target.face = Utils.findRequiredViewAsType(source, R.id.face, "field 'face'", SimpleDraweeView.class);
    // The level label is fetched untyped first so the same view can be cast into the field and
    // also kept for the listener.
    view = Utils.findRequiredView(source, R.id.level, "field 'level' and method 'onViewClicked'");
    target.level = Utils.castView(view, R.id.level, "field 'level'", TextView.class);
    view7f090230 = view;
    // A fast double tap yields one onViewClicked call, and the clicked view p0 is ignored because
    // the handler takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // From here on most views are bound untyped, and this binding sets no listeners on them, so
    // any click handling must be attached by the fragment's own code.
    target.mLoginBtn = Utils.findRequiredView(source, R.id.login, "field 'mLoginBtn'");
    target.mSignupBtn = Utils.findRequiredView(source, R.id.signup, "field 'mSignupBtn'");
    target.mSearchInput = Utils.findRequiredView(source, R.id.search_input, "field 'mSearchInput'");
    target.mTopicView = Utils.findRequiredView(source, R.id.topic, "field 'mTopicView'");
    target.mFriendCycle = Utils.findRequiredView(source, R.id.friend_cycle, "field 'mFriendCycle'");
    target.mSignin = Utils.findRequiredView(source, R.id.sign_in, "field 'mSignin'");
    target.mXiaoshouDaquan = Utils.findRequiredView(source, R.id.xiaoshoudaquan, "field 'mXiaoshouDaquan'");
    target.mShoppingView = Utils.findRequiredView(source, R.id.shopping, "field 'mShoppingView'");
    target.mMeishilvxing = Utils.findRequiredView(source, R.id.meishilvxing, "field 'mMeishilvxing'");
    target.mMingxingyule = Utils.findRequiredView(source, R.id.mingxingyule, "field 'mMingxingyule'");
    target.mDongmangudeng = Utils.findRequiredView(source, R.id.dongmangufeng, "field 'mDongmangudeng'");
    target.mMeizhuangjiaochengg = Utils.findRequiredView(source, R.id.meizhuangjiaocheng, "field 'mMeizhuangjiaochengg'");
    target.mMyBookcase = Utils.findRequiredViewAsType(source, R.id.my_bookcase, "field 'mMyBookcase'", TextView.class);
    target.mBBSRecyclerView = Utils.findRequiredViewAsType(source, R.id.bbs_recycle, "field 'mBBSRecyclerView'", RecyclerView.class);
    target.mDashLine = Utils.findRequiredView(source, R.id.dash_line, "field 'mDashLine'");
    target.mDashLine2 = Utils.findRequiredView(source, R.id.dash_line2, "field 'mDashLine2'");
    target.mTieziLayout = Utils.findRequiredView(source, R.id.home_tiezi_layout, "field 'mTieziLayout'");
    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTableLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.mRight = Utils.findRequiredView(source, R.id.right, "field 'mRight'");
    target.mAllGongGao = Utils.findRequiredView(source, R.id.all_gong_gao, "field 'mAllGongGao'");
    target.mTvClassify = Utils.findRequiredView(source, R.id.tv_classify, "field 'mTvClassify'");
    target.mTvShare = Utils.findRequiredView(source, R.id.tv_share_get_money, "field 'mTvShare'");
    target.mIvHomeBackground = Utils.findRequiredView(source, R.id.iv_home_background, "field 'mIvHomeBackground'");
    // The id background feeds mIvBackground, while mIvBg comes from tv_bg; these are distinct
    // views with similar names.
    target.mIvBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'mIvBackground'", ImageView.class);
    target.mIvBg = Utils.findRequiredView(source, R.id.tv_bg, "field 'mIvBg'");
    target.mLlHomeTop = Utils.findRequiredView(source, R.id.ll_home_top, "field 'mLlHomeTop'");
    target.mFlexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexboxLayout, "field 'mFlexboxLayout'", FlexboxLayout.class);
    target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
    target.mTvVipLevel = Utils.findRequiredViewAsType(source, R.id.tv_vip_level, "field 'mTvVipLevel'", TextView.class);
    target.mTvThreadText = Utils.findRequiredViewAsType(source, R.id.tv_thread_text, "field 'mTvThreadText'", TextView.class);
    target.mTvWebText = Utils.findRequiredViewAsType(source, R.id.tv_web_text, "field 'mTvWebText'", TextView.class);
    target.mBookTagsLayout = Utils.findRequiredViewAsType(source, R.id.book_tags_layout, "field 'mBookTagsLayout'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityFragment target = this.target;
    // A second unbind() throws here instead of quietly succeeding, so a double teardown shows up
    // at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before anything else means the binding counts as cleared even if a later
    // line in this method fails.
    this.target = null;

    target.mAppBarLayout = null;
    target.mClContent = null;
    target.mFlContent = null;
    target.user_info_layout = null;
    target.jifen = null;
    target.corn = null;
    target.sign_count = null;
    target.shoucang = null;
    target.face = null;
    target.level = null;
    target.mLoginBtn = null;
    target.mSignupBtn = null;
    target.mSearchInput = null;
    target.mTopicView = null;
    target.mFriendCycle = null;
    target.mSignin = null;
    target.mXiaoshouDaquan = null;
    target.mShoppingView = null;
    target.mMeishilvxing = null;
    target.mMingxingyule = null;
    target.mDongmangudeng = null;
    target.mMeizhuangjiaochengg = null;
    target.mMyBookcase = null;
    target.mBBSRecyclerView = null;
    target.mDashLine = null;
    target.mDashLine2 = null;
    target.mTieziLayout = null;
    target.mTableLayout = null;
    target.recyclerView = null;
    target.mViewPager = null;
    target.ivTop = null;
    target.mRight = null;
    target.mAllGongGao = null;
    target.mTvClassify = null;
    target.mTvShare = null;
    target.mIvHomeBackground = null;
    target.mIvBackground = null;
    target.mIvBg = null;
    target.mLlHomeTop = null;
    target.mFlexboxLayout = null;
    target.mIvVip = null;
    target.mTvVipLevel = null;
    target.mTvThreadText = null;
    target.mTvWebText = null;
    target.mBookTagsLayout = null;

    // The listener is cleared because it captures the fragment, so a view that outlives the
    // fragment would otherwise keep it reachable.
    view7f090230.setOnClickListener(null);
    view7f090230 = null;
  }
}
