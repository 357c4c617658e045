/*
 * Connects SelectPathActivity's annotated view fields and its tv_pre click handler to views found
 * under a source view, and clears them again in unbind. The constructor must run before the
 * activity touches those fields, and unbind may run only once.
 */
package com.pellebex.pellebex.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;

public class SelectPathActivity_ViewBinding<T extends SelectPathActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener installed here.
     */
    private View tvPreView;

    @UiThread
    public SelectPathActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mActionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'mActionBar'", HeadView.class);
        target.mTvPath = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'mTvPath'", TextView.class);
        // One lookup serves both the field and the click handler; the view is found once and then
        // cast.
        View view = Utils.findRequiredView(source, R.id.tv_pre, "field 'mTvPre' and method 'onViewClicked'");
        target.mTvPre = Utils.castView(view, R.id.tv_pre, "field 'mTvPre'", TextView.class);
        tvPreView = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before calling
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mLlPath = Utils.findRequiredViewAsType(source, R.id.ll_path, "field 'mLlPath'", LinearLayout.class);
        target.mRecyclerViewDir = Utils.findRequiredViewAsType(source, R.id.recycler_view_dir, "field 'mRecyclerViewDir'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws, because the first one ends by setting target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mActionBar = null;
        target.mTvPath = null;
        target.mTvPre = null;
        target.mLlPath = null;
        target.mRecyclerViewDir = null;

        tvPreView.setOnClickListener(null);
        tvPreView = null;

        this.target = null;
    }
}
