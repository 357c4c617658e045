/*
 * Wires a comment row holder to its inflated view: the constructor fills the icon, zan_count,
 * name, time and desc fields with the required views of the matching ids and types, failing if any
 * is absent or of another type, and unbind later nulls each field once.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public class ShoppingDetailAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  private ShoppingDetailAdapter.CommentViewHolder target;

  public ShoppingDetailAdapter$CommentViewHolder_ViewBinding(ShoppingDetailAdapter.CommentViewHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", SimpleDraweeView.class);
    target.zan_count = Utils.findRequiredViewAsType(source, R.id.zan_count, "field 'zan_count'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingDetailAdapter.CommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind throw instead of repeating the
    // work.
    this.target = null;

    target.icon = null;
    target.zan_count = null;
    target.name = null;
    target.time = null;
    target.desc = null;
  }
}
