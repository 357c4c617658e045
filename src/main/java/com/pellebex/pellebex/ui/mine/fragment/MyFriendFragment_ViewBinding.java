/*
 * Binds a MyFriendFragment to its inflated layout: the constructor looks up the required
 * PageListLayout and stores it in the fragment's mPageListLayout, and unbind() nulls that field
 * and drops the fragment reference.
 */
package com.pellebex.pellebex.ui.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.PageListLayout;

public class MyFriendFragment_ViewBinding implements Unbinder {
  private MyFriendFragment target;

  @UiThread
  public MyFriendFragment_ViewBinding(MyFriendFragment target, View source) {
    this.target = target;

    target.mPageListLayout = Utils.findRequiredViewAsType(source, R.id.page_list_layout, "field 'mPageListLayout'", PageListLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFriendFragment target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPageListLayout = null;
  }
}
