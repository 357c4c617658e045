/*
 * Binds ShoppingListFragment's mPageList for ButterKnife: the constructor looks up the required
 * PageListLayout with id page_list in the source view, and unbind releases it.
 */
package com.pellebex.pellebex.ui.mine.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.PageListLayout;

public class ShoppingListFragment_ViewBinding implements Unbinder {
    private ShoppingListFragment target;

    @UiThread
    public ShoppingListFragment_ViewBinding(ShoppingListFragment target, View source) {
        this.target = target;

        target.mPageList = Utils.findRequiredViewAsType(source, R.id.page_list, "field 'mPageList'", PageListLayout.class);
    }

    @Override
    public void unbind() {
        ShoppingListFragment target = this.target;
        // unbind may run only once, because the first call nulls target and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPageList = null;
    }
}
