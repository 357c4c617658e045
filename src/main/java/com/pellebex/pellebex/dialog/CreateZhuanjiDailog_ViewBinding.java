/*
 * Connects a CreateZhuanjiDailog to the views in its layout. The constructor fills the dialog's
 * input and sure fields from the source view, and unbind sets them back to null.
 */
package com.pellebex.pellebex.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class CreateZhuanjiDailog_ViewBinding implements Unbinder {
    private CreateZhuanjiDailog target;

    @UiThread
    public CreateZhuanjiDailog_ViewBinding(CreateZhuanjiDailog target) {
        // The window's decor view is the lookup root, so the dialog's layout must already be set
        // or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateZhuanjiDailog_ViewBinding(CreateZhuanjiDailog target, View source) {
        this.target = target;

        target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
        target.sure = Utils.findRequiredView(source, R.id.sure, "field 'sure'");
    }

    @CallSuper
    @Override
    public void unbind() {
        CreateZhuanjiDailog target = this.target;
        // Clearing target first makes a second unbind throw here instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.input = null;
        target.sure = null;
    }
}
