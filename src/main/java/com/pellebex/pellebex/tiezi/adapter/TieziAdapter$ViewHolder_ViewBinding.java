/*
 * Attaches each view of a post list row to the matching field of TieziAdapter.ViewHolder by
 * resource id, and clears those fields again in unbind. The constructor fills all fields at once.
 * unbind can succeed only once, because it nulls target and a second call then throws.
 */
package com.pellebex.pellebex.tiezi.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public class TieziAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private TieziAdapter.ViewHolder target;

  /**
   * Each lookup uses ButterKnife's required-view helpers, which fail when the id is absent from
   * source or the view is not of the given class. The quoted field name is used in that failure
   * message.
   */
  public TieziAdapter$ViewHolder_ViewBinding(TieziAdapter.ViewHolder target, View source) {
    this.target = target;

    target.face = Utils.findRequiredViewAsType(source, R.id.icon, "field 'face'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.followBtn = Utils.findRequiredViewAsType(source, R.id.follow_btn, "field 'followBtn'", Button.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.imageListView = Utils.findRequiredViewAsType(source, R.id.pics, "field 'imageListView'", RecyclerView.class);
    // attachment is typed as a plain View, so no class is checked for it.
    target.attachment = Utils.findRequiredView(source, R.id.attachment, "field 'attachment'");
    target.zanCount = Utils.findRequiredViewAsType(source, R.id.zan_count, "field 'zanCount'", TextView.class);
    target.commentCout = Utils.findRequiredViewAsType(source, R.id.comment_cout, "field 'commentCout'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radioButton'", ImageView.class);
    target.mTvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'mTvVip'", TextView.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
  }

  @Override
  public void unbind() {
    TieziAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views, so they are not kept
    // alive through the holder.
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
    target.mIvDelete = null;
    target.mIvVip = null;
  }
}
