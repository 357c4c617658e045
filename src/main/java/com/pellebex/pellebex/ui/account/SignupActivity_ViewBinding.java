/*
 * Binds the sign-up screen's eight views, from the user name through the submit button, to that
 * activity's fields, and clears them on unbind. Passing only the activity uses its window's decor
 * view as the search root. Each lookup throws if the id is absent or the view's class does not
 * match, with the quoted field name in the message. A layout missing one of these ids therefore
 * fails when the views are bound rather than later.
 */
package com.pellebex.pellebex.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class SignupActivity_ViewBinding implements Unbinder {
    private SignupActivity target;

    public SignupActivity_ViewBinding(SignupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SignupActivity_ViewBinding(SignupActivity target, View source) {
        this.target = target;

        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", SignupInputText.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.phoneInputLayout, "field 'mPhone'", SignupInputText.class);
        target.mVefyCode = Utils.findRequiredViewAsType(source, R.id.vefyCode, "field 'mVefyCode'", SignupInputText.class);
        target.mPassword = Utils.findRequiredViewAsType(source, R.id.passwordInputLayout, "field 'mPassword'", SignupInputText.class);
        target.mRepeatPassword = Utils.findRequiredViewAsType(source, R.id.repeatPasswordInputLayout, "field 'mRepeatPassword'", SignupInputText.class);
        target.mGetVefyCode = Utils.findRequiredViewAsType(source, R.id.getVefyCode, "field 'mGetVefyCode'", TextView.class);
        target.mTermsOfService = Utils.findRequiredViewAsType(source, R.id.termsOfService, "field 'mTermsOfService'", TextView.class);
        target.mSignupBtn = Utils.findRequiredViewAsType(source, R.id.signupBtn, "field 'mSignupBtn'", Button.class);
    }

    @Override
    public void unbind() {
        SignupActivity target = this.target;
        // A second unbind throws, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is reset here, so the activity keeps no references to
        // its views.
        target.userName = null;
        target.mPhone = null;
        target.mVefyCode = null;
        target.mPassword = null;
        target.mRepeatPassword = null;
        target.mGetVefyCode = null;
        target.mTermsOfService = null;
        target.mSignupBtn = null;
    }
}
