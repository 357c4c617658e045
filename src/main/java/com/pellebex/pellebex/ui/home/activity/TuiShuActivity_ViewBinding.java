/*
 * Binds TuiShuActivity's header and its two text fields to views under a root view; it attaches no
 * listeners, and unbind only clears the three fields.
 */
package com.pellebex.pellebex.ui.home.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;

public class TuiShuActivity_ViewBinding implements Unbinder {
    private TuiShuActivity target;

    @UiThread
    public TuiShuActivity_ViewBinding(TuiShuActivity target) {
        // Searches the whole decor view, so the ids must be in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TuiShuActivity_ViewBinding(TuiShuActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view type makes the lookup throw, naming the field.
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", HeadView.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    }

    @Override
    public void unbind() {
        TuiShuActivity target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.head = null;
        target.etTitle = null;
        target.etContent = null;
    }
}
