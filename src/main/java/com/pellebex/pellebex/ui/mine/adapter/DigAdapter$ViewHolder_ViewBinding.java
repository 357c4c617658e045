/*
 * Binds a liked-post row's views to its holder's fields by resource id and releases them again.
 * The constructor fills twelve fields. unbind drops the holder reference first, so a second call
 * throws, and then nulls every field so the holder keeps no views.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public class DigAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DigAdapter.ViewHolder target;

  public DigAdapter$ViewHolder_ViewBinding(DigAdapter.ViewHolder target, View source) {
    this.target = target;

    // Ids do not always match field names: the icon view becomes face, pics becomes the image grid
    // and radio becomes radioButton. Each lookup fails if the view is missing or of the wrong
    // type.
    target.face = Utils.findRequiredViewAsType(source, R.id.icon, "field 'face'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.followBtn = Utils.findRequiredViewAsType(source, R.id.follow_btn, "field 'followBtn'", Button.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.imageListView = Utils.findRequiredViewAsType(source, R.id.pics, "field 'imageListView'", RecyclerView.class);
    // attachment is looked up without a type check, as the holder only needs it as a View.
    target.attachment = Utils.findRequiredView(source, R.id.attachment, "field 'attachment'");
    target.zanCount = Utils.findRequiredViewAsType(source, R.id.zan_count, "field 'zanCount'", TextView.class);
    target.commentCout = Utils.findRequiredViewAsType(source, R.id.comment_cout, "field 'commentCout'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radioButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    DigAdapter.ViewHolder target = this.target;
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
    target.attachment = null;
    target.zanCount = null;
    target.commentCout = null;
    target.radioButton = null;
  }
}
