/*
 * Binds a MainActivity's view fields to views found in an inflated layout and clears them again on
 * unbind. The constructor fills each field from the source view. unbind nulls those fields and the
 * stored target, so it can run only once per binding.
 */
package com.pellebex.pellebex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the source, so
    // every id below must exist in the layout.
    target.mFt = Utils.findRequiredView(source, R.id.ftButton, "field 'mFt'");
    target.mHomeTab = Utils.findRequiredView(source, R.id.homeTab, "field 'mHomeTab'");
    target.mBookcaseTab = Utils.findRequiredView(source, R.id.bookcaseTab, "field 'mBookcaseTab'");
    target.mMsgTab = Utils.findRequiredView(source, R.id.msgTab, "field 'mMsgTab'");
    target.mMyTab = Utils.findRequiredView(source, R.id.myTab, "field 'mMyTab'");
    target.iv_red = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'iv_red'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFt = null;
    target.mHomeTab = null;
    target.mBookcaseTab = null;
    target.mMsgTab = null;
    target.mMyTab = null;
    target.iv_red = null;

    this.target = null;
  }
}
