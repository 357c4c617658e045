/*
 * Wires the four views of a SingnedAdapter.ViewHolder ranking row to its fields and clears them
 * again. The constructor must run against the row's root view before the holder updates anything,
 * and unbind may only be called once.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public class SingnedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SingnedAdapter.ViewHolder target;

  public SingnedAdapter$ViewHolder_ViewBinding(SingnedAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another type,
    // and the quoted field name goes into that error message.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", SimpleDraweeView.class);
    target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
  }

  @Override
  public void unbind() {
    SingnedAdapter.ViewHolder target = this.target;
    // Reading target and then nulling it makes a second unbind fail loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.rank = null;
    target.name = null;
    target.desc = null;
  }
}
