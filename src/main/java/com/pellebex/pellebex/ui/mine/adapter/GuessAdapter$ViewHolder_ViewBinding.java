/*
 * ButterKnife binding for GuessAdapter's holder. It finds the three image views first, second and
 * third as SimpleDraweeView and fails at once if one is missing. unbind releases them and throws
 * if the bindings were already cleared.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public class GuessAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GuessAdapter.ViewHolder target;

  public GuessAdapter$ViewHolder_ViewBinding(GuessAdapter.ViewHolder target, View source) {
    this.target = target;

    // The holder's constructor adds these three to its slot list in this order, right after
    // binding.
    target.first = Utils.findRequiredViewAsType(source, R.id.first, "field 'first'", SimpleDraweeView.class);
    target.second = Utils.findRequiredViewAsType(source, R.id.second, "field 'second'", SimpleDraweeView.class);
    target.third = Utils.findRequiredViewAsType(source, R.id.third, "field 'third'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    GuessAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.first = null;
    target.second = null;
    target.third = null;
  }
}
