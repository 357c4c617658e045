/*
 * Connects a SearchTieZiFragment to its layout: a tip text, a no-data container, a pull-to-refresh
 * list and a confirm button are each found by id under the root view and assigned to the fragment.
 * unbind sets those four fields back to null and detaches the binding from the fragment. Only one
 * unbind is allowed per binding.
 */
package com.pellebex.pellebex.ui.common.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pellebex.pellebex.R;

public class SearchTieZiFragment_ViewBinding implements Unbinder {
    private SearchTieZiFragment target;

    @UiThread
    public SearchTieZiFragment_ViewBinding(SearchTieZiFragment target, View source) {
        this.target = target;

        target.mTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'mTip'", TextView.class);
        target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mLlNodata'", LinearLayout.class);
        target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", PullToRefreshListView.class);
        target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchTieZiFragment target = this.target;
        // The first unbind clears target, so reaching here with null means unbind was already
        // called.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTip = null;
        target.mLlNodata = null;
        target.mListview = null;
        target.mBtnConfirm = null;
    }
}
