/*
 * Fills BindPhoneActivity's six view fields by looking up their ids under a root view, and clears
 * them on unbind. The one-argument constructor uses the activity window's decor view as that root.
 * After unbind the binding cannot be used again.
 */
package com.pellebex.pellebex.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // The decor view is the window's top view, so ids anywhere in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.sourceAccoutInputLayout = Utils.findRequiredViewAsType(source, R.id.sourceAccoutInputLayout, "field 'sourceAccoutInputLayout'", SignupInputText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phoneInputLayout, "field 'mPhone'", SignupInputText.class);
    target.mVefyCode = Utils.findRequiredViewAsType(source, R.id.vefyCode, "field 'mVefyCode'", SignupInputText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.passwordInputLayout, "field 'mPassword'", SignupInputText.class);
    target.mGetVefyCode = Utils.findRequiredViewAsType(source, R.id.getVefyCode, "field 'mGetVefyCode'", TextView.class);
    target.mSignupBtn = Utils.findRequiredViewAsType(source, R.id.signupBtn, "field 'mSignupBtn'", Button.class);
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sourceAccoutInputLayout = null;
    target.mPhone = null;
    target.mVefyCode = null;
    target.mPassword = null;
    target.mGetVefyCode = null;
    target.mSignupBtn = null;
  }
}
