/*
 * Fills FilterDialog's six view fields from the source view by id and expected type, and unbind
 * sets them all back to null. A binding can be unbound only once.
 */
package com.pellebex.pellebex.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class FilterDialog_ViewBinding implements Unbinder {
    private FilterDialog target;

    /**
     * Each required lookup throws, naming the quoted field, when its id is absent or its view is
     * not of the given class. For example, this happens if the view with id cb_filter1 is not a
     * CheckBox.
     */
    @UiThread
    public FilterDialog_ViewBinding(FilterDialog target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mCbFilter1 = Utils.findRequiredViewAsType(source, R.id.cb_filter1, "field 'mCbFilter1'", CheckBox.class);
        target.mCbFilter2 = Utils.findRequiredViewAsType(source, R.id.cb_filter2, "field 'mCbFilter2'", CheckBox.class);
        target.mLlFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'mLlFilter'", LinearLayout.class);
        target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw. The fields are then cleared so the
        // dialog no longer holds its views.
        this.target = null;

        target.mTvTitle = null;
        target.mCbFilter1 = null;
        target.mCbFilter2 = null;
        target.mLlFilter = null;
        target.mBtnConfirm = null;
        target.mTvTips = null;
    }
}
