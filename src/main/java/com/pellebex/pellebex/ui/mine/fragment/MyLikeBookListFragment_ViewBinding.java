/*
 * ButterKnife binder that fills mListLayout from the view with id page_list, failing if that view
 * is absent or is not a PageListLayout. unbind clears the field and the target, and a second
 * unbind throws IllegalStateException.
 */
package com.pellebex.pellebex.ui.mine.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.PageListLayout;

public class MyLikeBookListFragment_ViewBinding implements Unbinder {
    private MyLikeBookListFragment target;

    public MyLikeBookListFragment_ViewBinding(MyLikeBookListFragment target, View source) {
        this.target = target;

        target.mListLayout = Utils.findRequiredViewAsType(source, R.id.page_list, "field 'mListLayout'", PageListLayout.class);
    }

    @Override
    public void unbind() {
        MyLikeBookListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListLayout = null;
    }
}
