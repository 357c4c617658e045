/*
 * Binds a MyLabelFragment to its layout: the constructor stores the FlexboxLayout and two buttons
 * in the fragment's fields and routes clicks on both buttons to the fragment's single
 * onViewClicked(View). unbind() can run only once; it nulls the fragment fields, detaches both
 * click listeners and drops the held views.
 */
package com.pellebex.pellebex.ui.mine.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.pellebex.pellebex.R;

public class MyLabelFragment_ViewBinding implements Unbinder {
  private MyLabelFragment target;

  /**
   * Keeps the btn_pre view so unbind() can remove its click listener; view7f0900d6 does the same
   * for btn_next.
   */
  private View view7f0900dc;

  private View view7f0900d6;

  @UiThread
  public MyLabelFragment_ViewBinding(final MyLabelFragment target, View source) {
    this.target = target;

    target.mFlexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexboxLayout, "field 'mFlexboxLayout'", FlexboxLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_pre, "field 'mBtnPre' and method 'onViewClicked'");
    target.mBtnPre = Utils.castView(view, R.id.btn_pre, "field 'mBtnPre'", Button.class);
    view7f0900dc = view;
    // Both buttons share onViewClicked, which receives the clicked view and so must tell them
    // apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    view7f0900d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLabelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlexboxLayout = null;
    target.mBtnPre = null;
    target.mBtnNext = null;

    // Detaching the listeners removes the anonymous classes that hold the fragment as target from
    // the views.
    view7f0900dc.setOnClickListener(null);
    view7f0900dc = null;
    view7f0900d6.setOnClickListener(null);
    view7f0900d6 = null;
  }
}
