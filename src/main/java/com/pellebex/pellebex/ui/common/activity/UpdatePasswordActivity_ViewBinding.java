/*
 * Wires an UpdatePasswordActivity to its layout: the constructor looks up the three password
 * inputs and the submit button, then routes button clicks to the activity's onViewClicked. unbind
 * releases those references and may run only once.
 */
package com.pellebex.pellebex.ui.common.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.ui.account.SignupInputText;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
    private UpdatePasswordActivity target;

    private View signupBtnView;

    public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content must already
        // be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
        this.target = target;

        target.oldPass = Utils.findRequiredViewAsType(source, R.id.oldPass, "field 'oldPass'", SignupInputText.class);
        target.newPass1 = Utils.findRequiredViewAsType(source, R.id.newPass1, "field 'newPass1'", SignupInputText.class);
        target.newPass2 = Utils.findRequiredViewAsType(source, R.id.newPass2, "field 'newPass2'", SignupInputText.class);
        // The button is kept in a field, unlike the inputs, so unbind can detach its listener
        // later.
        signupBtnView = Utils.findRequiredView(source, R.id.signupBtn, "method 'onViewClicked'");
        // The debouncing listener suppresses repeated clicks delivered close together, so one tap
        // reaches onViewClicked once.
        signupBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        UpdatePasswordActivity target = this.target;
        // A second unbind call fails here because the first one nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.oldPass = null;
        target.newPass1 = null;
        target.newPass2 = null;

        // Clearing the listener drops the anonymous listener that captures target, so it no longer
        // holds the activity.
        signupBtnView.setOnClickListener(null);
        signupBtnView = null;
    }
}
