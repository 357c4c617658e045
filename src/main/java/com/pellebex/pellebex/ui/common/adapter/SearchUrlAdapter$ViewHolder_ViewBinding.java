/*
 * Binds the eleven view fields of SearchUrlAdapter.ViewHolder by id from the row view, and clears
 * them again on unbind. findRequiredViewAsType fails when an id is missing or its view has a
 * different type, so the item_search_url layout must contain all eleven ids.
 */
package com.pellebex.pellebex.ui.common.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public class SearchUrlAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. Set to null by unbind, which marks the binding as cleared.
   */
  private SearchUrlAdapter.ViewHolder target;

  public SearchUrlAdapter$ViewHolder_ViewBinding(SearchUrlAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mRadio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'mRadio'", ImageView.class);
    target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", SimpleDraweeView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mTvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'mTvVip'", TextView.class);
    target.mLlVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'mLlVip'", LinearLayout.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mFollowBtn = Utils.findRequiredViewAsType(source, R.id.follow_btn, "field 'mFollowBtn'", Button.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'mTvUrl'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchUrlAdapter.ViewHolder target = this.target;
    // A second unbind throws IllegalStateException instead of failing silently. The holder fields
    // are nulled only after target is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadio = null;
    target.mIvVip = null;
    target.mIcon = null;
    target.mRlHead = null;
    target.mName = null;
    target.mTvVip = null;
    target.mLlVip = null;
    target.mTime = null;
    target.mFollowBtn = null;
    target.mTvTitle = null;
    target.mTvUrl = null;
  }
}
