/*
 * Binds ThridBindPhoneActivity's header, text input and signup button. The button is both stored
 * in a field and given a debounced listener that forwards to onViewClicked(View). unbind() nulls
 * the three fields, removes that listener and may run only once.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;

public class ThridBindPhoneActivity_ViewBinding implements Unbinder {
  private ThridBindPhoneActivity target;

  /**
   * Holds the signup button so unbind() can detach its listener after the field itself is nulled.
   */
  private View view7f090395;

  @UiThread
  public ThridBindPhoneActivity_ViewBinding(ThridBindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThridBindPhoneActivity_ViewBinding(final ThridBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", HeadView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // A single lookup serves both the field and the listener, so the error message names both if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.signupBtn, "field 'signupBtn' and method 'onViewClicked'");
    // castView throws IllegalStateException if the view under signupBtn is not a Button.
    target.signupBtn = Utils.castView(view, R.id.signupBtn, "field 'signupBtn'", Button.class);
    view7f090395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on, so onViewClicked can check its id.
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThridBindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.etContent = null;
    target.signupBtn = null;

    // Removing the listener drops the button's reference to the activity held through the final
    // target.
    view7f090395.setOnClickListener(null);
    view7f090395 = null;
  }
}
