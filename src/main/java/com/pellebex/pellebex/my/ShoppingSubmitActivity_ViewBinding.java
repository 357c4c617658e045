/*
 * Fills ShoppingSubmitActivity's seven @BindView fields from a source view and sets them back to
 * null in unbind. The name, phone, region and address inputs are not bound here; the activity
 * looks them up itself in init.
 */
package com.pellebex.pellebex.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class ShoppingSubmitActivity_ViewBinding<T extends ShoppingSubmitActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ShoppingSubmitActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredView fails if an id is missing, so every id here must exist in the bound
        // layout.
        target.add = Utils.findRequiredView(source, R.id.add, "field 'add'");
        target.reduce = Utils.findRequiredView(source, R.id.reduce, "field 'reduce'");
        target.countText = Utils.findRequiredViewAsType(source, R.id.count, "field 'countText'", TextView.class);
        target.location = Utils.findRequiredView(source, R.id.location, "field 'location'");
        target.sure = Utils.findRequiredView(source, R.id.sure_btn, "field 'sure'");
        target.totalText = Utils.findRequiredViewAsType(source, R.id.total, "field 'totalText'", TextView.class);
        target.feedback = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedback'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.add = null;
        target.reduce = null;
        target.countText = null;
        target.location = null;
        target.sure = null;
        target.totalText = null;
        target.feedback = null;

        this.target = null;
    }
}
