/*
 * Binds the view fields of DynamicFriendiAdapter.ViewHolder to views found by id under a root
 * view, and later clears them. The constructor fills all sixteen fields at once. unbind nulls the
 * same sixteen fields and may be called only once per instance.
 */
package com.pellebex.pellebex.ui.bookcase.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public class DynamicFriendiAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the holder. It is null once unbind has run, which is how a second
   * unbind is detected.
   */
  private DynamicFriendiAdapter.ViewHolder target;

  public DynamicFriendiAdapter$ViewHolder_ViewBinding(DynamicFriendiAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent under source or its view is not of the requested
    // class, and the quoted text names the field in that error. A layout change that drops or
    // retypes one of these ids therefore fails as soon as the holder is bound.
    target.face = Utils.findRequiredViewAsType(source, R.id.icon, "field 'face'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.followBtn = Utils.findRequiredViewAsType(source, R.id.follow_btn, "field 'followBtn'", Button.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.imageListView = Utils.findRequiredViewAsType(source, R.id.pics, "field 'imageListView'", RecyclerView.class);
    target.zanCount = Utils.findRequiredViewAsType(source, R.id.zan_count, "field 'zanCount'", TextView.class);
    target.commentCout = Utils.findRequiredViewAsType(source, R.id.comment_cout, "field 'commentCout'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radioButton'", ImageView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    // Bound as a plain View, so no class check is made for this id.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.rl_pics = Utils.findRequiredViewAsType(source, R.id.rl_pics, "field 'rl_pics'", FrameLayout.class);
    target.mTvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'mTvVip'", TextView.class);
    target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
  }

  @Override
  public void unbind() {
    DynamicFriendiAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws. The reference is dropped before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.face = null;
    target.name = null;
    target.time = null;
    target.followBtn = null;
    target.tag = null;
    target.title = null;
    target.content = null;
    target.imageListView = null;
    target.zanCount = null;
    target.commentCout = null;
    target.radioButton = null;
    target.rlItem = null;
    target.view = null;
    target.rl_pics = null;
    target.mTvVip = null;
    target.mIvVip = null;
  }
}
