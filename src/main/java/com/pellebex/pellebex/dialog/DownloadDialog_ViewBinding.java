/*
 * Looks up the five views DownloadDialog uses for its progress display and stores them in the
 * dialog's fields. unbind sets those fields back to null and can run only once for each binding.
 */
package com.pellebex.pellebex.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;
import com.zhy.autolayout.AutoLinearLayout;

public class DownloadDialog_ViewBinding implements Unbinder {
    private DownloadDialog target;

    /**
     * Each lookup throws if its id is missing or its view has a different type, so the layout must
     * contain all five views with these types.
     */
    @UiThread
    public DownloadDialog_ViewBinding(DownloadDialog target, View source) {
        this.target = target;

        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
        target.mSizeLayout = Utils.findRequiredViewAsType(source, R.id.sizeLayout, "field 'mSizeLayout'", AutoLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadDialog target = this.target;
        // Clearing target first means a second unbind fails at this check instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDesc = null;
        target.mProgressBar = null;
        target.mTvProgress = null;
        target.mTvTotal = null;
        target.mSizeLayout = null;
    }
}
