/*
 * Binds the one list field of OtherBookListFragment from the layout root by id and clears it on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.pellebex.pellebex.ui.mine.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.PageListLayout;

public class OtherBookListFragment_ViewBinding implements Unbinder {
    private OtherBookListFragment target;

    public OtherBookListFragment_ViewBinding(OtherBookListFragment target, View source) {
        this.target = target;

        // Throws if R.id.page_list is missing or is not a PageListLayout.
        target.mListLayout = Utils.findRequiredViewAsType(source, R.id.page_list, "field 'mListLayout'", PageListLayout.class);
    }

    @Override
    public void unbind() {
        OtherBookListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListLayout = null;
    }
}
