/*
 * Binds the child views of one topic post row into the fields of a TopicPageAdapter.ViewHolder,
 * and later clears them. The constructor looks up each view by id under the row's root and assigns
 * it to the matching holder field. unbind then sets every field to null so the holder no longer
 * refers to the views. The two steps must run in that order, and unbind works once per binding.
 */
package com.pellebex.ewhale.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellebex.pellebex.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class TopicPageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopicPageAdapter.ViewHolder target;

  /**
   * Each lookup fails when the id is absent or the view has another class, and the quoted field
   * name goes into the message. The attachment uses findRequiredView with no type, since its field
   * is a plain View.
   */
  public TopicPageAdapter$ViewHolder_ViewBinding(TopicPageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.face = Utils.findRequiredViewAsType(source, R.id.icon, "field 'face'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, com.pellebex.pellebex.R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.followBtn = Utils.findRequiredViewAsType(source, com.pellebex.pellebex.R.id.follow_btn, "field 'followBtn'", Button.class);
    target.tag = Utils.findRequiredViewAsType(source, com.pellebex.pellebex.R.id.tag, "field 'tag'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, com.pellebex.pellebex.R.id.content, "field 'content'", TextView.class);
    target.imageListView = Utils.findRequiredViewAsType(source, com.pellebex.pellebex.R.id.pics, "field 'imageListView'", RecyclerView.class);
    target.attachment = Utils.findRequiredView(source, com.pellebex.pellebex.R.id.attachment, "field 'attachment'");
    target.zanCount = Utils.findRequiredViewAsType(source, com.pellebex.pellebex.R.id.zan_count, "field 'zanCount'", TextView.class);
    target.commentCout = Utils.findRequiredViewAsType(source, com.pellebex.pellebex.R.id.comment_cout, "field 'commentCout'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, com.pellebex.pellebex.R.id.radio, "field 'radioButton'", ImageView.class);
    target.mTvVip = Utils.findRequiredViewAsType(source, com.pellebex.pellebex.R.id.tv_vip, "field 'mTvVip'", TextView.class);
    target.mIvVip = Utils.findRequiredViewAsType(source, com.pellebex.pellebex.R.id.iv_vip, "field 'mIvVip'", ImageView.class);
  }

  @Override
  public void unbind() {
    TopicPageAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call throws rather than
    // clearing them again.
    this.target = null;

    target.face = null;
    target.name = null;
    target.time = null;
    target.followBtn = null;
    target.tag = null;
    target.title = null;
    target.content = null;
    target.imageListView = null;
    target.attachment = null;
    target.zanCount = null;
    target.commentCout = null;
    target.radioButton = null;
    target.mTvVip = null;
    target.mIvVip = null;
  }
}
