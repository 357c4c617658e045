/*
 * Binds DeleteShudanDialog's confirm and cancel texts to views found by id, by default under the
 * decor view. Each text sends its taps through a debounced listener to onViewClicked, where the
 * clicked view tells them apart.
 */
package com.pellebex.pellebex.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

/**
 * Binds the two buttons; both call onViewClicked.
 */
public class DeleteShudanDialog_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private DeleteShudanDialog target;

  /**
   * Held so unbind can detach the listener even after target.tvConfirm is nulled.
   */
  private View viewTvConfirm;
  private View viewTvCancle;

  @UiThread
  public DeleteShudanDialog_ViewBinding(DeleteShudanDialog target) {
    // Must be called after the dialog's content is set, or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeleteShudanDialog_ViewBinding(final DeleteShudanDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException when the id is absent or the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    // Repeat taps are dropped until the debounce reset posted to the main thread runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    viewTvCancle = view;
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
    DeleteShudanDialog target = this.target;
    // A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirm = null;
    target.tvCancle = null;

    // Removing the listeners drops the views' references to the dialog.
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewTvCancle.setOnClickListener(null);
    viewTvCancle = null;
  }
}
