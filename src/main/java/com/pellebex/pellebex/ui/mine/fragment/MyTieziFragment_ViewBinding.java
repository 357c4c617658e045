/*
 * Binds the four view fields of MyTieziFragment from a layout root by id, and clears them again on
 * unbind.
 */
package com.pellebex.pellebex.ui.mine.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.PageListLayout;
import com.pellebex.pellebex.widget.recycleview.RefreshRecyclerView;

public class MyTieziFragment_ViewBinding implements Unbinder {
    private MyTieziFragment target;

    public MyTieziFragment_ViewBinding(MyTieziFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // fragment's layout must contain all four ids.
        target.mListLayout = Utils.findRequiredViewAsType(source, R.id.page_list, "field 'mListLayout'", PageListLayout.class);
        target.mRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.pageList, "field 'mRefreshRecyclerView'", RefreshRecyclerView.class);
        target.mDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mDelete'", Button.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyTieziFragment target = this.target;
        // target is nulled on the first call, so a second unbind fails with this exception instead
        // of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListLayout = null;
        target.mRefreshRecyclerView = null;
        target.mDelete = null;
        target.llSearch = null;
    }
}
