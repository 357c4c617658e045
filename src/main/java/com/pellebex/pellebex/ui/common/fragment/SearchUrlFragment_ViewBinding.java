/*
 * Connects a SearchUrlFragment to its layout. The constructor fetches the recycler list, refresh
 * layout, empty-state frame and tip text from the given root by id, checks each type and writes it
 * into the fragment. unbind nulls the same fields so the fragment no longer references views that
 * outlive it, and a second unbind throws.
 */
package com.pellebex.pellebex.ui.common.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchUrlFragment_ViewBinding implements Unbinder {
    private SearchUrlFragment target;

    @UiThread
    public SearchUrlFragment_ViewBinding(SearchUrlFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
        target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", FrameLayout.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchUrlFragment target = this.target;
        // Throws when unbind is called again, since target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mLayoutRefresh = null;
        target.mLlEmpty = null;
        target.mTvTip = null;
    }
}
