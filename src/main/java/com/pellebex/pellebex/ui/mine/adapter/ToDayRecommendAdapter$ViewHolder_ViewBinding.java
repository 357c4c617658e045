/*
 * Looks up the eighteen widgets of a ToDayRecommendAdapter.ViewHolder post row by id and stores
 * them in its fields, then clears every one of them again in unbind. The constructor has to be
 * given the inflated row as source. If any id is absent or has the wrong type, it throws and the
 * holder is never completed.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public class ToDayRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ToDayRecommendAdapter.ViewHolder target;

  public ToDayRecommendAdapter$ViewHolder_ViewBinding(ToDayRecommendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each quoted field name is used in the error message when its lookup fails.
    target.mRadio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'mRadio'", ImageView.class);
    target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", SimpleDraweeView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mTvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'mTvVip'", TextView.class);
    target.mLlVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'mLlVip'", LinearLayout.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mFollowBtn = Utils.findRequiredViewAsType(source, R.id.follow_btn, "field 'mFollowBtn'", Button.class);
    target.mTag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'mTag'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mPics = Utils.findRequiredViewAsType(source, R.id.pics, "field 'mPics'", RecyclerView.class);
    target.mAttachment = Utils.findRequiredViewAsType(source, R.id.attachment, "field 'mAttachment'", Button.class);
    // The divider is kept as a plain View, so only its presence is checked, not its type.
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mZanCount = Utils.findRequiredViewAsType(source, R.id.zan_count, "field 'mZanCount'", TextView.class);
    // The comment_cout id and the mCommentCout field are spelled this way on both sides, so a
    // rename must change both.
    target.mCommentCout = Utils.findRequiredViewAsType(source, R.id.comment_cout, "field 'mCommentCout'", TextView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ToDayRecommendAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so calling unbind twice throws instead of touching a
    // released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the bound widgets are cleared here; the holder's listener and imageAdapter fields are
    // left as they are.
    target.mRadio = null;
    target.mIvVip = null;
    target.mIcon = null;
    target.mRlHead = null;
    target.mName = null;
    target.mTvVip = null;
    target.mLlVip = null;
    target.mTime = null;
    target.mFollowBtn = null;
    target.mTag = null;
    target.mTitle = null;
    target.mContent = null;
    target.mPics = null;
    target.mAttachment = null;
    target.mDivider = null;
    target.mZanCount = null;
    target.mCommentCout = null;
    target.mBottomLayout = null;
  }
}
