/*
 * Butter Knife binding that sets DianZanFragment.mPageListLayout from the view with id
 * page_list_layout, throwing if that view is missing. unbind clears the field, and a second unbind
 * throws IllegalStateException.
 */
package com.pellebex.pellebex.ui.mine.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.PageListLayout;

public class DianZanFragment_ViewBinding implements Unbinder {
  private DianZanFragment target;

  public DianZanFragment_ViewBinding(DianZanFragment target, View source) {
    this.target = target;

    target.mPageListLayout = Utils.findRequiredViewAsType(source, R.id.page_list_layout, "field 'mPageListLayout'", PageListLayout.class);
  }

  @Override
  public void unbind() {
    DianZanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPageListLayout = null;
  }
}
