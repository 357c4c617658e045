/*
 * Connects BindPhoneActivity's annotated fields to views in its layout by id, and clears them
 * again. The constructor looks up each view by id and type and stores it in the matching field.
 * unbind sets the same fields to null.
 */
package com.pellebex.pellebex.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BindPhoneActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.sourceAccoutInputLayout = Utils.findRequiredViewAsType(source, R.id.sourceAccoutInputLayout, "field 'sourceAccoutInputLayout'", SignupInputText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phoneInputLayout, "field 'mPhone'", SignupInputText.class);
    target.mVefyCode = Utils.findRequiredViewAsType(source, R.id.vefyCode, "field 'mVefyCode'", SignupInputText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.passwordInputLayout, "field 'mPassword'", SignupInputText.class);
    target.mGetVefyCode = Utils.findRequiredViewAsType(source, R.id.getVefyCode, "field 'mGetVefyCode'", TextView.class);
    target.mSignupBtn = Utils.findRequiredViewAsType(source, R.id.signupBtn, "field 'mSignupBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sourceAccoutInputLayout = null;
    target.mPhone = null;
    target.mVefyCode = null;
    target.mPassword = null;
    target.mGetVefyCode = null;
    target.mSignupBtn = null;
    this.target = null;
  }
}
