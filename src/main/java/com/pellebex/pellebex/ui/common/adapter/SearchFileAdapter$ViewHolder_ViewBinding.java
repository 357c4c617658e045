/*
 * Wires the view fields of SearchFileAdapter.ViewHolder to the child views of one inflated row and
 * later releases them. The constructor looks up each field by resource id in the given source view
 * and stores it on the target holder. unbind reverses this by setting every one of those fields to
 * null. The two calls must happen in that order, and unbind may run only once per binding, because
 * the first call clears the stored target.
 */
package com.pellebex.pellebex.ui.common.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public class SearchFileAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is set in the constructor and cleared by unbind, which uses
   * null to detect a second call.
   */
  private SearchFileAdapter.ViewHolder target;

  public SearchFileAdapter$ViewHolder_ViewBinding(SearchFileAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the result to the given class.
    // ButterKnife's Utils.findRequiredViewAsType throws an exception quoting the field text when
    // the view is absent or of another type, so a layout missing any of these nineteen ids fails
    // here rather than later.
    target.face = Utils.findRequiredViewAsType(source, R.id.icon, "field 'face'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.followBtn = Utils.findRequiredViewAsType(source, R.id.follow_btn, "field 'followBtn'", Button.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.zanCount = Utils.findRequiredViewAsType(source, R.id.zan_count, "field 'zanCount'", TextView.class);
    target.commentCout = Utils.findRequiredViewAsType(source, R.id.comment_cout, "field 'commentCout'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radioButton'", ImageView.class);
    target.pics = Utils.findRequiredViewAsType(source, R.id.pics, "field 'pics'", RecyclerView.class);
    target.attachment = Utils.findRequiredViewAsType(source, R.id.attachment, "field 'attachment'", Button.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
    target.mTvOnlineRead = Utils.findRequiredViewAsType(source, R.id.tv_online_read, "field 'mTvOnlineRead'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.llFile = Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'llFile'", LinearLayout.class);
    target.mTvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'mTvVip'", TextView.class);
    target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled before the views are released.
    SearchFileAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.face = null;
    target.name = null;
    target.time = null;
    target.followBtn = null;
    target.title = null;
    target.content = null;
    target.zanCount = null;
    target.commentCout = null;
    target.radioButton = null;
    target.pics = null;
    target.attachment = null;
    target.ivType = null;
    target.tvFileName = null;
    target.tvFileSize = null;
    target.mTvOnlineRead = null;
    target.bottomLayout = null;
    target.llFile = null;
    target.mTvVip = null;
    target.mIvVip = null;
  }
}
