/*
 * Fills MsgCenterActivity.pageListLayout from the view with id page_list, failing when that view
 * is missing or has another type. unbind clears both the field and the stored target.
 */
package com.pellebex.pellebex.ui.mine.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.ui.PageListLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class MsgCenterActivity_ViewBinding<T extends MsgCenterActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MsgCenterActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.pageListLayout = Utils.findRequiredViewAsType(source, R.id.page_list, "field 'pageListLayout'", PageListLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pageListLayout = null;

    this.target = null;
  }
}
