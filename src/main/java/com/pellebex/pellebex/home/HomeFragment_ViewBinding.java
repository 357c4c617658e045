/*
 * Binds HomeFragment's view fields to views found in its layout, and releases them again. The
 * constructor looks up each id in the source view and assigns the result to the matching field of
 * target, casting where the field needs a concrete type such as TextView or RecyclerView. unbind
 * nulls every one of those fields and then target itself, so the fragment holds no views
 * afterwards. Construct one binding per inflated layout and call unbind once, because a second
 * call throws.
 */
package com.pellebex.pellebex.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.pellebex.pellebex.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  protected T target;

  /**
   * Must run on the UI thread, as UiThread marks, since it reads views from the hierarchy.
   */
  @UiThread
  public HomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id fails here with a message naming the quoted field, and
    // the typed variant also fails if the view is not of the given class.
    target.user_info_layout = Utils.findRequiredView(source, R.id.user_info_layout, "field 'user_info_layout'");
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    target.corn = Utils.findRequiredViewAsType(source, R.id.corn, "field 'corn'", TextView.class);
    target.sign_count = Utils.findRequiredViewAsType(source, R.id.sign_count, "field 'sign_count'", TextView.class);
    target.shoucang = Utils.findRequiredViewAsType(source, R.id.shoucang, "field 'shoucang'", TextView.class);
    target.face = Utils.findRequiredViewAsType(source, R.id.face, "field 'face'", SimpleDraweeView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    // Several field names differ from their ids, e.g. id login feeds mLoginBtn and id
    // dongmangufeng feeds mDongmangudeng, so renaming either side means editing this line and its
    // twin in unbind.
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
    target.mBBSRecyclerView = Utils.findRequiredViewAsType(source, R.id.bbs_recycle, "field 'mBBSRecyclerView'", RecyclerView.class);
    target.mDashLine = Utils.findRequiredView(source, R.id.dash_line, "field 'mDashLine'");
    target.mDashLine2 = Utils.findRequiredView(source, R.id.dash_line2, "field 'mDashLine2'");
    target.mTieziLayout = Utils.findRequiredView(source, R.id.home_tiezi_layout, "field 'mTieziLayout'");
    // mScrollView, mTableLayout and mViewPager are cast to support-library classes, so the
    // fragment's fields must use those same types.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTableLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.mRight = Utils.findRequiredView(source, R.id.right, "field 'mRight'");
    target.mAllGongGao = Utils.findRequiredView(source, R.id.all_gong_gao, "field 'mAllGongGao'");
    target.mTvClassify = Utils.findRequiredView(source, R.id.tv_classify, "field 'mTvClassify'");
    // Ids and fields differ again here: tv_share_get_money feeds mTvShare, background feeds
    // mIvBackground and tv_bg feeds mIvBg.
    target.mTvShare = Utils.findRequiredView(source, R.id.tv_share_get_money, "field 'mTvShare'");
    target.mIvHomeBackground = Utils.findRequiredView(source, R.id.iv_home_background, "field 'mIvHomeBackground'");
    target.mIvBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'mIvBackground'", ImageView.class);
    target.mIvBg = Utils.findRequiredView(source, R.id.tv_bg, "field 'mIvBg'");
    target.mLlHomeTop = Utils.findRequiredView(source, R.id.ll_home_top, "field 'mLlHomeTop'");
    target.mFlexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexboxLayout, "field 'mFlexboxLayout'", FlexboxLayout.class);
    target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
    target.mTvVipLevel = Utils.findRequiredViewAsType(source, R.id.tv_vip_level, "field 'mTvVipLevel'", TextView.class);
  }

  /**
   * A subclass that overrides unbind must call this version, as CallSuper requires, so that the
   * fields below are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind running on a binding that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears exactly the fields set in the constructor; a field added there must also be nulled
    // here, or the fragment would keep that view after unbinding.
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
    target.mBBSRecyclerView = null;
    target.mDashLine = null;
    target.mDashLine2 = null;
    target.mTieziLayout = null;
    target.mScrollView = null;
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

    // Cleared last, after the fields, so the guard above rejects any later call.
    this.target = null;
  }
}
