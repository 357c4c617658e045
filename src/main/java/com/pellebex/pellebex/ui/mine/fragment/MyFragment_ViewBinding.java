/*
 * Connects MyFragment's annotated view fields to the views in a given root and later releases
 * them. The constructor looks up each field's id in source, casting where the field type is
 * narrower than View. It stores the fragment so unbind can null the same fields afterwards.
 * ButterKnife.bind(this, mRoot) in MyFragment resolves to this class by its name. unbind is meant
 * to run once, and after it every view field listed here is null on the fragment.
 */
package com.pellebex.pellebex.ui.mine.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

/**
 * Implements Unbinder so the holder of the value returned by ButterKnife.bind can drop the view
 * references when the views go away.
 */
public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses the null value to detect a second call.
     */
    private MyFragment target;

    @UiThread
    public MyFragment_ViewBinding(MyFragment target, View source) {
        this.target = target;

        target.mFace = Utils.findRequiredViewAsType(source, R.id.face, "field 'mFace'", SimpleDraweeView.class);
        // Fields typed as plain View use findRequiredView, which needs no cast. These views are
        // only clicked or shown and hidden by the fragment.
        target.mSetting = Utils.findRequiredView(source, R.id.setting, "field 'mSetting'");
        target.mLevel = Utils.findRequiredViewAsType(source, R.id.level, "field 'mLevel'", TextView.class);
        target.mDaka = Utils.findRequiredView(source, R.id.daka, "field 'mDaka'");
        target.mUserInfoLayout = Utils.findRequiredView(source, R.id.user_info_layout, "field 'mUserInfoLayout'");
        target.mLonginBtn = Utils.findRequiredViewAsType(source, R.id.click_to_login, "field 'mLonginBtn'", Button.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.mZan = Utils.findRequiredViewAsType(source, R.id.zan_count, "field 'mZan'", TextView.class);
        target.mFans = Utils.findRequiredViewAsType(source, R.id.fans_count, "field 'mFans'", TextView.class);
        target.mFollow = Utils.findRequiredViewAsType(source, R.id.follow_count, "field 'mFollow'", TextView.class);
        target.mTaskCenter = Utils.findRequiredViewAsType(source, R.id.task_center, "field 'mTaskCenter'", TextView.class);
        target.mShareJoinCoins = Utils.findRequiredViewAsType(source, R.id.share_join_coin, "field 'mShareJoinCoins'", TextView.class);
        target.mJifen = Utils.findRequiredViewAsType(source, R.id.jifen_to_shopping, "field 'mJifen'", TextView.class);
        target.mMyShouCang = Utils.findRequiredView(source, R.id.my_collection, "field 'mMyShouCang'");
        target.mMyBookList = Utils.findRequiredView(source, R.id.my_book_list, "field 'mMyBookList'");
        target.mVip = Utils.findRequiredView(source, R.id.vip, "field 'mVip'");
        target.mMyDongtai = Utils.findRequiredView(source, R.id.my_dongtai, "field 'mMyDongtai'");
        target.mMyHistory = Utils.findRequiredView(source, R.id.my_history, "field 'mMyHistory'");
        target.mMyZhuanji = Utils.findRequiredView(source, R.id.my_zhuanji, "field 'mMyZhuanji'");
        target.mMyCaogaoxiang = Utils.findRequiredView(source, R.id.my_cao_gao_xiang, "field 'mMyCaogaoxiang'");
        target.mMyLikes = Utils.findRequiredView(source, R.id.my_likes, "field 'mMyLikes'");
        target.mMsgCenter = Utils.findRequiredView(source, R.id.msg_center, "field 'mMsgCenter'");
        target.mFriendCycle = Utils.findRequiredView(source, R.id.friend_cycle, "field 'mFriendCycle'");
        target.mKefu = Utils.findRequiredView(source, R.id.kefu, "field 'mKefu'");
        // The layout and RecyclerView fields from here down are bound the same way, even though
        // the fragment never reads most of them.
        target.rlBiaoqian = Utils.findRequiredViewAsType(source, R.id.rl_biaoqian, "field 'rlBiaoqian'", RelativeLayout.class);
        target.llDongtai = Utils.findRequiredViewAsType(source, R.id.ll_dongtai, "field 'llDongtai'", LinearLayout.class);
        target.llZhuanji = Utils.findRequiredViewAsType(source, R.id.ll_zhuanji, "field 'llZhuanji'", LinearLayout.class);
        target.recyDongtai = Utils.findRequiredViewAsType(source, R.id.recy_dongtai, "field 'recyDongtai'", RecyclerView.class);
        target.llDynamicZhuanji = Utils.findRequiredViewAsType(source, R.id.ll_dynamic_zhuanji, "field 'llDynamicZhuanji'", LinearLayout.class);
        target.tvDongtai = Utils.findRequiredViewAsType(source, R.id.tv_dongtai, "field 'tvDongtai'", TextView.class);
        target.ivDongtai = Utils.findRequiredViewAsType(source, R.id.iv_dongtai, "field 'ivDongtai'", ImageView.class);
        target.tvZhuanji = Utils.findRequiredViewAsType(source, R.id.tv_zhuanji, "field 'tvZhuanji'", TextView.class);
        target.ivZhuanji = Utils.findRequiredViewAsType(source, R.id.iv_zhuanji, "field 'ivZhuanji'", ImageView.class);
        target.recyZhuanji = Utils.findRequiredViewAsType(source, R.id.recy_zhuanji, "field 'recyZhuanji'", RecyclerView.class);
        target.rlShare = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
        target.mRlJobCenter = Utils.findRequiredViewAsType(source, R.id.rl_job_center, "field 'mRlJobCenter'", RelativeLayout.class);
        target.mRlImportBook = Utils.findRequiredViewAsType(source, R.id.rl_import_book, "field 'mRlImportBook'", RelativeLayout.class);
        target.mTvOpenVip = Utils.findRequiredViewAsType(source, R.id.tv_open_vip, "field 'mTvOpenVip'", TextView.class);
        target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
        target.mTvVipLevel = Utils.findRequiredViewAsType(source, R.id.tv_vip_level, "field 'mTvVipLevel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFragment target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the guard above trips on any later call.
        this.target = null;

        // Nulls the same 40 fields assigned in the constructor, in the same order, so the fragment
        // no longer holds references into the old view hierarchy.
        target.mFace = null;
        target.mSetting = null;
        target.mLevel = null;
        target.mDaka = null;
        target.mUserInfoLayout = null;
        target.mLonginBtn = null;
        target.mName = null;
        target.mZan = null;
        target.mFans = null;
        target.mFollow = null;
        target.mTaskCenter = null;
        target.mShareJoinCoins = null;
        target.mJifen = null;
        target.mMyShouCang = null;
        target.mMyBookList = null;
        target.mVip = null;
        target.mMyDongtai = null;
        target.mMyHistory = null;
        target.mMyZhuanji = null;
        target.mMyCaogaoxiang = null;
        target.mMyLikes = null;
        target.mMsgCenter = null;
        target.mFriendCycle = null;
        target.mKefu = null;
        target.rlBiaoqian = null;
        target.llDongtai = null;
        target.llZhuanji = null;
        target.recyDongtai = null;
        target.llDynamicZhuanji = null;
        target.tvDongtai = null;
        target.ivDongtai = null;
        target.tvZhuanji = null;
        target.ivZhuanji = null;
        target.recyZhuanji = null;
        target.rlShare = null;
        target.mRlJobCenter = null;
        target.mRlImportBook = null;
        target.mTvOpenVip = null;
        target.mIvVip = null;
        target.mTvVipLevel = null;
    }
}
