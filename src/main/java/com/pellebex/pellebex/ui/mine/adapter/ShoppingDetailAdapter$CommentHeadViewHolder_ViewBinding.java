/*
 * Binds the comment-count heading holder of the shopping detail list to its layout: the
 * constructor looks up the required comment_count TextView in the inflated view and stores it on
 * the holder, and unbind clears that field and the held target.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class ShoppingDetailAdapter$CommentHeadViewHolder_ViewBinding implements Unbinder {
  private ShoppingDetailAdapter.CommentHeadViewHolder target;

  public ShoppingDetailAdapter$CommentHeadViewHolder_ViewBinding(ShoppingDetailAdapter.CommentHeadViewHolder target,
      View source) {
    this.target = target;

    target.comment_count = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'comment_count'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingDetailAdapter.CommentHeadViewHolder target = this.target;
    // A second unbind call finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comment_count = null;
  }
}
