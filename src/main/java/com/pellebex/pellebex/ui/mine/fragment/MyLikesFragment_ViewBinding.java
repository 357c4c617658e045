/*
 * Binds the page list view of MyLikesFragment and clears it on unbind; unbind may run only once,
 * because a second call finds target null and throws IllegalStateException.
 */
package com.pellebex.pellebex.ui.mine.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.PageListLayout;

public class MyLikesFragment_ViewBinding implements Unbinder {
  private MyLikesFragment target;

  public MyLikesFragment_ViewBinding(MyLikesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout has no R.id.page_list view.
    target.mListLayout = Utils.findRequiredViewAsType(source, R.id.page_list, "field 'mListLayout'", PageListLayout.class);
  }

  @Override
  public void unbind() {
    MyLikesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListLayout = null;
  }
}
