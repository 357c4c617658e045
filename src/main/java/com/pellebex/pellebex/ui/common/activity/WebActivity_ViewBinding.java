/*
 * Connects a WebActivity to its layout: each view is found by id, cast to its expected type and
 * stored in the activity's fields, and the read button's clicks are sent to the activity's
 * onViewClicked. The constructor must run after the layout is set, because a required view that is
 * missing makes the lookup throw. unbind undoes this by nulling every field and removing the click
 * listener, and it works only once per binding.
 */
package com.pellebex.pellebex.ui.common.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.qmlibrary.widget.AlphaTextView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.LollipopFixedWebView;

public class WebActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; it becomes null after unbind, which is how a second unbind
     * is detected.
     */
    private WebActivity target;

    /**
     * Holds the read button so unbind can remove the click listener set in the constructor.
     */
    private View view7f0900df;

    @UiThread
    public WebActivity_ViewBinding(WebActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebActivity_ViewBinding(final WebActivity target, View source) {
        this.target = target;

        View view;
        target.mBackIcon = Utils.findRequiredViewAsType(source, R.id.back_icon, "field 'mBackIcon'", AlphaTextView.class);
        target.mTvFind = Utils.findRequiredViewAsType(source, R.id.tv_find, "field 'mTvFind'", TextView.class);
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", SimpleDraweeView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", RelativeLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", LollipopFixedWebView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
        target.mIvCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
        target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
        // The button is first fetched as a plain View because it serves both a field and a click
        // handler; the description names both so a lookup failure reports each use.
        view = Utils.findRequiredView(source, R.id.btn_readed, "field 'mBtnReaded' and method 'onViewClicked'");
        target.mBtnReaded = Utils.castView(view, R.id.btn_readed, "field 'mBtnReaded'", Button.class);
        view7f0900df = view;
        // DebouncingOnClickListener ignores further clicks until its reset runs on the main
        // thread, so a rapid double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mRlGoRead = Utils.findRequiredViewAsType(source, R.id.rl_go_read, "field 'mRlGoRead'", RelativeLayout.class);
        target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebActivity target = this.target;
        // target is cleared on the first unbind, so calling unbind again throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackIcon = null;
        target.mTvFind = null;
        target.mIcon = null;
        target.mName = null;
        target.mHead = null;
        target.mWebView = null;
        target.mProgressBar = null;
        target.mIvCollect = null;
        target.mIvShare = null;
        target.mBtnReaded = null;
        target.mRlGoRead = null;
        target.mTvError = null;

        // Clearing the listener drops the anonymous class's reference to the activity, so the
        // button no longer keeps it reachable.
        view7f0900df.setOnClickListener(null);
        view7f0900df = null;
    }
}
