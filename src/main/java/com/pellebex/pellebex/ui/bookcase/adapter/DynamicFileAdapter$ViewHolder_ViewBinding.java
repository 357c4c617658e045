/*
 * Connects the nineteen view fields of the file-post row holder to views in a row view and
 * releases them again. The constructor looks up each view by id and checks its type, and throws
 * with the quoted field name if a view is absent or of another type. unbind nulls the same fields
 * so the holder no longer references the row views. Construct the binding once per holder and
 * unbind it at most once.
 */
package com.pellebex.pellebex.ui.bookcase.adapter;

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

public class DynamicFileAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; it becomes null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private DynamicFileAdapter.ViewHolder target;

  public DynamicFileAdapter$ViewHolder_ViewBinding(DynamicFileAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every id must exist in the source view. Field names and ids differ in places, e.g. id icon
    // goes to face and id radio goes to radioButton, so match by the id argument when editing.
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
    DynamicFileAdapter.ViewHolder target = this.target;
    // A second call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields the constructor set; a field added to the constructor must also be
    // nulled here.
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
