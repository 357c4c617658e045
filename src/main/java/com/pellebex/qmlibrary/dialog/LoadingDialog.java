/*
 * A small dialog that shows a spinning circular progress indicator and can cancel one Volley
 * request when it closes. onCreate builds the spinner view and its MaterialProgressDrawable. show
 * makes the view visible and starts the animation. dismiss hides the view, stops the animation and
 * cancels the attached request if one was set. Dialog.show runs onCreate the first time the dialog
 * is shown, because super.show() is called before the fields are used.
 */
package com.pellebex.qmlibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.utils.Log;
import android.utils.UIUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.pellebex.qmlibrary.R;
import com.pellebex.qmlibrary.widget.CircleLoadingView;
import com.pellebex.qmlibrary.widget.MaterialProgressDrawable;

public class LoadingDialog extends Dialog {

    private static final String TAG = "LoadingDialog";
    /**
     * Halved to 40 when it is passed to the CircleLoadingView constructor.
     */
    private static final int CIRCLE_DIAMETER = 80;
    /**
     * Optional. It is set through setRequst and cancelled on dismiss; null means there is nothing
     * to cancel.
     */
    private Request request;
    private CircleLoadingView mLoadingImageView;
    private MaterialProgressDrawable mProgress;

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int color = ContextCompat.getColor(context, R.color.colorFFFAFAFA);

        // The view is built here rather than in the constructor, so show() must not run before
        // onCreate or these fields are still null.
        mLoadingImageView = new CircleLoadingView(getContext(), color, CIRCLE_DIAMETER / 2);
        mProgress = new MaterialProgressDrawable(context, mLoadingImageView);
        mProgress.setColorSchemeColors(ContextCompat.getColor(context, R.color.QMLib_colorFB7299));
        mProgress.setBackgroundColor(color);
        mProgress.setAlpha(255);
        mLoadingImageView.setImageDrawable(mProgress);
        // The view starts hidden and only becomes visible in show, together with the animation
        // start.
        mLoadingImageView.setVisibility(View.GONE);

        // A 50dp square, centred in the parent by the rule on the next line.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout
                .LayoutParams(UIUtil.dip2px(context, 50), UIUtil.dip2px(context, 50));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        RelativeLayout frameLayout = new RelativeLayout(context);
        frameLayout.addView(mLoadingImageView, layoutParams);
        // The dialog content is 55dp square, a little larger than the 50dp spinner box, so the
        // spinner has a small margin on each side.
        setContentView(frameLayout, new ViewGroup.MarginLayoutParams(UIUtil.dip2px(context, 55), UIUtil.dip2px(context, 55)));
    }

    /**
     * Returns this so the call can be chained before show(). A later call replaces the earlier
     * request, and only the last one is cancelled.
     */
    public LoadingDialog setRequst(Request request) {
        this.request = request;
        return this;
    }

    @Override
    public void show() {
        super.show();
        mLoadingImageView.setVisibility(View.VISIBLE);
        // The animation starts only after the view is visible and the dialog is on screen.
        mProgress.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (request != null) {
            request.cancel();
        }
        Log.debug(TAG, "dismiss");
        // Both fields are still null if dismiss is called on a dialog that was never shown,
        // because onCreate has not run yet.
        if (mLoadingImageView != null && mProgress != null) {
            mLoadingImageView.setVisibility(View.GONE);
            mProgress.stop();
        }
    }
}
