/*
 * Binds the password-reset screen's views from a root view into its fields, and clears them again
 * on unbind. The one-argument constructor uses the activity window's decor view as that root. Each
 * lookup throws an exception naming the field if the id is missing or the view has another type.
 */
package com.pellebex.pellebex.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
    private ModifyPasswordActivity target;

    public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target, View source) {
        this.target = target;

        target.mPhone = Utils.findRequiredViewAsType(source, R.id.phoneInputLayout, "field 'mPhone'", SignupInputText.class);
        target.mVefyCode = Utils.findRequiredViewAsType(source, R.id.vefyCode, "field 'mVefyCode'", SignupInputText.class);
        target.mPassword = Utils.findRequiredViewAsType(source, R.id.passwordInputLayout, "field 'mPassword'", SignupInputText.class);
        target.mGetVefyCode = Utils.findRequiredViewAsType(source, R.id.getVefyCode, "field 'mGetVefyCode'", TextView.class);
        target.mSignupBtn = Utils.findRequiredViewAsType(source, R.id.signupBtn, "field 'mSignupBtn'", Button.class);
    }

    @Override
    public void unbind() {
        ModifyPasswordActivity target = this.target;
        // Unbinding a second time throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.mPhone = null;
        target.mVefyCode = null;
        target.mPassword = null;
        target.mGetVefyCode = null;
        target.mSignupBtn = null;
    }
}
