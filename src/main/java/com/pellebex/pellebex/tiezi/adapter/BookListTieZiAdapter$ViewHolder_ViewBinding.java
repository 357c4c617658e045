/*
 * Binds a post row holder to its layout by looking up each view by id in the row view and storing
 * it in the holder's matching field. unbind then clears those fields.
 */
package com.pellebex.pellebex.tiezi.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public class BookListTieZiAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null marks the bindings as already cleared.
   */
  private BookListTieZiAdapter.ViewHolder target;

  public BookListTieZiAdapter$ViewHolder_ViewBinding(BookListTieZiAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife raises an error when a view is missing or of another type; the quoted text names
    // the field in that error.
    target.face = Utils.findRequiredViewAsType(source, R.id.icon, "field 'face'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.followBtn = Utils.findRequiredViewAsType(source, R.id.follow_btn, "field 'followBtn'", Button.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.imageListView = Utils.findRequiredViewAsType(source, R.id.pics, "field 'imageListView'", RecyclerView.class);
    // The attachment is bound as a plain View, with no cast.
    target.attachment = Utils.findRequiredView(source, R.id.attachment, "field 'attachment'");
    target.zanCount = Utils.findRequiredViewAsType(source, R.id.zan_count, "field 'zanCount'", TextView.class);
    target.commentCout = Utils.findRequiredViewAsType(source, R.id.comment_cout, "field 'commentCout'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radioButton'", ImageView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.frameDelete = Utils.findRequiredViewAsType(source, R.id.frame_delete, "field 'frameDelete'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BookListTieZiAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the guard above catches any later call.
    this.target = null;

    // Drops every view reference the holder had.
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
    target.bottomLayout = null;
    target.tvDelete = null;
    target.frameDelete = null;
  }
}
