/*
 * Assigns the thirteen annotated view fields of ShujiaLikeActivity from its layout and clears them
 * again on unbind. Unlike the ShujiaActivity binding, it attaches no click listeners, so it keeps
 * no view references of its own. Each lookup is a required, typed one: a missing id or a view of
 * another class throws while binding, and the message names the field. unbind may run only once
 * per instance.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;

public class ShujiaLikeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the fields have already been released.
   */
  private ShujiaLikeActivity target;

  /**
   * Searches the window's decor view, so the layout must already be inflated into the activity
   * before binding.
   */
  public ShujiaLikeActivity_ViewBinding(ShujiaLikeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned straight onto the target, which is why they cannot be private in the
   * activity.
   */
  public ShujiaLikeActivity_ViewBinding(ShujiaLikeActivity target, View source) {
    this.target = target;

    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", SimpleDraweeView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    target.tvLikeShujia = Utils.findRequiredViewAsType(source, R.id.tv_like_shujia, "field 'tvLikeShujia'", TextView.class);
    target.tvBelike = Utils.findRequiredViewAsType(source, R.id.tv_belike, "field 'tvBelike'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", HeadView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
    target.activityMyCollection = Utils.findRequiredViewAsType(source, R.id.activity_my_collection, "field 'activityMyCollection'", LinearLayout.class);
  }

  /**
   * Nulls each field it assigned so the activity no longer points at the view tree. A second call
   * finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    ShujiaLikeActivity target = this.target;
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
  }
}
