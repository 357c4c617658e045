/*
 * Binds AnsweredDialog's title, content and next-button fields from a source view and connects the
 * next button's clicks to onViewClicked through a debouncing listener. Lookups fail at once if an
 * ID is missing or has the wrong type. unbind reverses this once: it nulls the three fields,
 * removes the click listener and clears its own references.
 */
package com.pellebex.pellebex.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class AnsweredDialog_ViewBinding implements Unbinder {
  private AnsweredDialog target;

  private View btnNextView;

  @UiThread
  public AnsweredDialog_ViewBinding(AnsweredDialog target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnsweredDialog target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here instead of touching the
    // dialog again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
    target.mBtnNext = null;

    // Removing the listener also drops its captured reference to the dialog.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
