/*
 * Binds SignInActivity's RecyclerView to mList and wires the sign-in button to a debounced call of
 * the activity's no-argument onClick(). unbind() undoes both and may run only once.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  /**
   * Kept only so unbind() can remove the sign-in button's listener.
   */
  private View view7f090392;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sign_in_btn, "method 'onClick'");
    view7f090392 = view;
    // Debounced, so a quick double tap on the button calls onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is not passed on, since this button is the only source of the call.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;

    // Detaching the listener drops the button's reference to the activity held through the
    // captured target.
    view7f090392.setOnClickListener(null);
    view7f090392 = null;
  }
}
