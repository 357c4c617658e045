/*
 * Wires ShujiaActivity's annotated fields to views in its layout and sends taps on five views to
 * onViewClicked. Every lookup is a required one, so a missing id or a wrong view type throws while
 * binding. Views that get listeners are also kept in fields of this class so unbind can detach
 * them. unbind then nulls every field it set on the activity and may be called only once.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;

public class ShujiaActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ShujiaActivity target;

  private View tvLikeShujiaView;

  private View tvBelikeView;

  private View tvRankView;

  private View ivBackView;

  private View btnShareView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public ShujiaActivity_ViewBinding(ShujiaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; target is the activity whose package-private fields
   * are assigned.
   */
  public ShujiaActivity_ViewBinding(final ShujiaActivity target, View source) {
    this.target = target;

    View view;
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", SimpleDraweeView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    // Views that need both a field and a listener are fetched untyped first, then cast, so the
    // same instance serves as the field and carries the listener.
    view = Utils.findRequiredView(source, R.id.tv_like_shujia, "field 'tvLikeShujia' and method 'onViewClicked'");
    target.tvLikeShujia = Utils.castView(view, R.id.tv_like_shujia, "field 'tvLikeShujia'", TextView.class);
    tvLikeShujiaView = view;
    // ButterKnife's debouncing listener drops a repeat tap that comes before it re-enables itself,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_belike, "field 'tvBelike' and method 'onViewClicked'");
    target.tvBelike = Utils.castView(view, R.id.tv_belike, "field 'tvBelike'", TextView.class);
    tvBelikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rank, "field 'tvRank' and method 'onViewClicked'");
    target.tvRank = Utils.castView(view, R.id.tv_rank, "field 'tvRank'", TextView.class);
    tvRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", HeadView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
    target.activityMyCollection = Utils.findRequiredViewAsType(source, R.id.activity_my_collection, "field 'activityMyCollection'", LinearLayout.class);
    target.mTvYinsi = Utils.findRequiredViewAsType(source, R.id.tv_yinsi, "field 'mTvYinsi'", TextView.class);
    // btn_share has no matching field in the activity, so only its listener and the view kept for
    // unbind are set up.
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Copies target into a local before clearing it, so a second call finds null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    ShujiaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEdit = null;
    target.ivShare = null;
    target.ivHead = null;
    target.tvNickName = null;
    target.tvLikeShujia = null;
    target.tvBelike = null;
    target.tvRank = null;
    target.tablayout = null;
    target.viewPager = null;
    target.head = null;
    target.ivBack = null;
    target.tvSet = null;
    target.activityMyCollection = null;
    target.mTvYinsi = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, after which the
    // stored views are released.
    tvLikeShujiaView.setOnClickListener(null);
    tvLikeShujiaView = null;
    tvBelikeView.setOnClickListener(null);
    tvBelikeView = null;
    tvRankView.setOnClickListener(null);
    tvRankView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
