/*
 * Butter Knife view binding for ActivePeopleAdapter.ViewHolder: the constructor fills the holder's
 * four view fields from the row view, and unbind() sets them back to null. One binding instance
 * serves one holder, and unbind() can run only once.
 */
package com.pellebex.pellebex.ui.home.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public class ActivePeopleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivePeopleAdapter.ViewHolder target;

  public ActivePeopleAdapter$ViewHolder_ViewBinding(ActivePeopleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent from the row layout or the view is not of
    // the given class; the quoted field name only labels that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.btnConcern = Utils.findRequiredViewAsType(source, R.id.btn_concern, "field 'btnConcern'", Button.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    ActivePeopleAdapter.ViewHolder target = this.target;
    // Clearing the target before nulling the fields makes a second unbind() throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.btnConcern = null;
    target.icon = null;
  }
}
