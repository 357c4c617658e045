/*
 * Binds the five views (icon, zan_count, name, time, desc) of a
 * TieziDetailAdapter.CommentViewHolder from its row view and releases them in unbind.
 */
package com.pellebex.pellebex.tiezi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public class TieziDetailAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  private TieziDetailAdapter.CommentViewHolder target;

  public TieziDetailAdapter$CommentViewHolder_ViewBinding(TieziDetailAdapter.CommentViewHolder target,
      View source) {
    this.target = target;

    // icon is bound as a SimpleDraweeView, the Fresco image view, while the other four are
    // TextViews. A layout that puts another class under one of these ids fails here, when the row
    // is bound, rather than at first use.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", SimpleDraweeView.class);
    target.zan_count = Utils.findRequiredViewAsType(source, R.id.zan_count, "field 'zan_count'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
  }

  @Override
  public void unbind() {
    TieziDetailAdapter.CommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.zan_count = null;
    target.name = null;
    target.time = null;
    target.desc = null;
  }
}
