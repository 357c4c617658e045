/*
 * Binds UpdatePassUI's three input fields and its submit button to the views in a layout, and
 * releases them again. The constructor fills each field through findRequiredViewAsType, which
 * fails if a view is missing or has the wrong type. It also routes debounced button clicks to
 * onViewClicked. unbind nulls each field and detaches the click listener, and it may run only once
 * per binding.
 */
package com.pellebex.ewhale.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.ui.account.SignupInputText;

public class UpdatePassUI_ViewBinding implements Unbinder {
    private UpdatePassUI target;

    private View signupBtn;

    @UiThread
    public UpdatePassUI_ViewBinding(UpdatePassUI target) {
        // With no source given, the activity window's decor view is searched, which covers the
        // whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdatePassUI_ViewBinding(final UpdatePassUI target, View source) {
        this.target = target;

        View view;
        target.oldPass = Utils.findRequiredViewAsType(source, R.id.oldPass, "field 'oldPass'", SignupInputText.class);
        target.newPass1 = Utils.findRequiredViewAsType(source, R.id.newPass1, "field 'newPass1'", SignupInputText.class);
        target.newPass2 = Utils.findRequiredViewAsType(source, R.id.newPass2, "field 'newPass2'", SignupInputText.class);
        view = Utils.findRequiredView(source, R.id.signupBtn, "method 'onViewClicked'");
        // The button is kept so that unbind can remove its listener.
        signupBtn = view;
        // DebouncingOnClickListener drops clicks that follow too quickly, so a double tap sends
        // one password change.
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
        UpdatePassUI target = this.target;
        // A second unbind throws, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.oldPass = null;
        target.newPass1 = null;
        target.newPass2 = null;

        signupBtn.setOnClickListener(null);
        signupBtn = null;
    }
}
