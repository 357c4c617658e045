/*
 * Connects UserDongTaiFragment's mPageList field to the view with id page_list, failing at bind
 * time if that view is absent or is not a PageListLayout. unbind clears the field and the target,
 * so a second unbind throws IllegalStateException.
 */
package com.pellebex.pellebex.ui.account;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.PageListLayout;

public class UserDongTaiFragment_ViewBinding implements Unbinder {
  private UserDongTaiFragment target;

  @UiThread
  public UserDongTaiFragment_ViewBinding(UserDongTaiFragment target, View source) {
    this.target = target;

    target.mPageList = Utils.findRequiredViewAsType(source, R.id.page_list, "field 'mPageList'", PageListLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDongTaiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPageList = null;
  }
}
