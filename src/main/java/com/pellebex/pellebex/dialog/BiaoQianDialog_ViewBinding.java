/*
 * Binds BiaoQianDialog's fields to views found by id, by default under the dialog's decor view.
 * unbind undoes every binding exactly once.
 */
package com.pellebex.pellebex.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

/**
 * Binds the dialog's input and its two buttons; both buttons call onViewClicked.
 */
public class BiaoQianDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private BiaoQianDialog target;

  /**
   * Kept here so unbind can remove the listener after the target's fields are cleared.
   */
  private View viewTvCancle;
  private View viewTvConfirm;

  @UiThread
  public BiaoQianDialog_ViewBinding(BiaoQianDialog target) {
    // Searching the decor view requires setContentView to have run already; otherwise the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BiaoQianDialog_ViewBinding(final BiaoQianDialog target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing or the view is not an EditText.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    viewTvCancle = view;
    // DebouncingOnClickListener drops further taps on any debounced view until its posted reset
    // runs on the main thread. A fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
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
    BiaoQianDialog target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvCancle = null;
    target.tvConfirm = null;

    // Clearing the listeners stops the views from holding the dialog through the anonymous
    // classes.
    viewTvCancle.setOnClickListener(null);
    viewTvCancle = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
