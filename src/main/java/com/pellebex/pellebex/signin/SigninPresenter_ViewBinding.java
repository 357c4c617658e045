/*
 * Fills SigninPresenter's two bound fields from the source view passed to ButterKnife.bind, and
 * clears them again on unbind.
 */
package com.pellebex.pellebex.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class SigninPresenter_ViewBinding<T extends SigninPresenter> implements Unbinder {
  protected T target;

  @UiThread
  public SigninPresenter_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the view or the view is not of the
    // stated class.
    target.mFaceList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mFaceList'", RecyclerView.class);
      target.signinBtn = Utils.findRequiredViewAsType(source, R.id.sign_in_btn, "field 'signinBtn'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFaceList = null;
      target.signinBtn = null;

    this.target = null;
  }
}
