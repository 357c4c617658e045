/*
 * Binds DeleteCloudDialog's delete view and sends its clicks to onViewClicked. Unbind clears the
 * field and removes the click listener, and a second unbind throws.
 */
package com.pellebex.pellebex.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class DeleteCloudDialog_ViewBinding implements Unbinder {
    private DeleteCloudDialog target;

    private View viewTvDelete;

    @UiThread
    public DeleteCloudDialog_ViewBinding(DeleteCloudDialog target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler. The view is kept so that unbind
        // can detach the listener later.
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onViewClicked'");
        target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
        viewTvDelete = view;
        // The debouncing listener ignores clicks that arrive before the previous one has been
        // handled, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DeleteCloudDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDelete = null;

        // Detaching the listener keeps the view from holding the anonymous class, which captures
        // target.
        viewTvDelete.setOnClickListener(null);
        viewTvDelete = null;
    }
}
