/*
 * Binds MyBookListFragment's mListLayout to the page_list view in the given root. The constructor
 * throws if that view is missing or has another type. unbind clears the field and may run once; a
 * second call throws IllegalStateException.
 */
package com.pellebex.pellebex.ui.mine.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.PageListLayout;

public class MyBookListFragment_ViewBinding implements Unbinder {

    private MyBookListFragment target;

    public MyBookListFragment_ViewBinding(MyBookListFragment target, View source) {
        this.target = target;
        this.target.mListLayout = Utils.findRequiredViewAsType(source, R.id.page_list, "field 'mListLayout'", PageListLayout.class);
    }

    @Override
    public void unbind() {
        MyBookListFragment target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mListLayout = null;
    }
}
