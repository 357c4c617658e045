/*
 * Binds the change_btn Button and the like_list RecyclerView of a
 * TieziDetailAdapter.GuestLikeViewHolder. Its unbind nulls both fields after clearing its own
 * target reference.
 */
package com.pellebex.pellebex.tiezi.adapter;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class TieziDetailAdapter$GuestLikeViewHolder_ViewBinding implements Unbinder {
  private TieziDetailAdapter.GuestLikeViewHolder target;

  public TieziDetailAdapter$GuestLikeViewHolder_ViewBinding(
      TieziDetailAdapter.GuestLikeViewHolder target, View source) {
    this.target = target;

    target.change_btn = Utils.findRequiredViewAsType(source, R.id.change_btn, "field 'change_btn'", Button.class);
    target.like_list = Utils.findRequiredViewAsType(source, R.id.like_list, "field 'like_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TieziDetailAdapter.GuestLikeViewHolder target = this.target;
    // Clearing this.target before the holder's fields makes any later unbind call fail on the null
    // check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.change_btn = null;
    target.like_list = null;
  }
}
