/*
 * Connects a SearchBookListFragment to its list, refresh layout and empty-state container. Each
 * view is looked up by id under the given root, cast to the expected type and assigned to the
 * fragment's field. unbind nulls those fields so the fragment stops holding its views, and it may
 * run only once per binding.
 */
package com.pellebex.pellebex.ui.common.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchBookListFragment_ViewBinding implements Unbinder {
    private SearchBookListFragment target;

    @UiThread
    public SearchBookListFragment_ViewBinding(SearchBookListFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
        target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchBookListFragment target = this.target;
        // target is cleared by the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mLayoutRefresh = null;
        target.mLlEmpty = null;
    }
}
