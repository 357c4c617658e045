/*
 * Shows a centred circular progress spinner while a request runs. The views are built in onCreate,
 * which Dialog runs on the first show. After that, show reveals the spinner and starts its
 * animation, and dismiss hides and stops it. A Volley request attached with setRequst is cancelled
 * each time the dialog is dismissed, so closing the dialog abandons that request.
 */
package com.pellebex.pellebex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.utils.Log;
import android.utils.UIUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.pellebex.qmlibrary.R;
import com.pellebex.pellebex.widget.CircleLoadingView;
import com.pellebex.pellebex.widget.MaterialProgressDrawable;

/**
 * 可以取消的加载屏
 */
public class LoadingDialog extends Dialog {
    private static final String TAG = "LoadingDialog";
    private CircleLoadingView mLoadingImageView; //自定义的圆形控件
    private MaterialProgressDrawable mProgress; //这里用刷新的进度条控件
    /**
     * Diameter in dp: half of it (40) is the radius given to CircleLoadingView, the spinner view
     * is 80-30 = 50dp square and the dialog content 80-25 = 55dp square.
     */
    private static final int CIRCLE_DIAMETER = 80;
    private Request request;

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context ctx = getContext();
        // 初始化控件大小
        int backgroundColor = ContextCompat.getColor(ctx, R.color.colorFFFAFAFA);
        mLoadingImageView = new CircleLoadingView(getContext(), backgroundColor, CIRCLE_DIAMETER / 2);
        mProgress = new MaterialProgressDrawable(ctx, mLoadingImageView);
        mProgress.setColorSchemeColors(ContextCompat.getColor(ctx, R.color.QMLib_colorFB7299));
        mProgress.setBackgroundColor(backgroundColor);
        // 255 is full opacity on the Drawable 0 to 255 alpha scale.
        mProgress.setAlpha(255);
        mLoadingImageView.setImageDrawable(mProgress);
        mLoadingImageView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                UIUtil.dip2px(ctx, CIRCLE_DIAMETER - 30),
                UIUtil.dip2px(ctx, CIRCLE_DIAMETER - 30));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        RelativeLayout relativeLayout = new RelativeLayout(ctx);
        relativeLayout.addView(mLoadingImageView, layoutParams);
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(
                UIUtil.dip2px(ctx, CIRCLE_DIAMETER - 25),
                UIUtil.dip2px(ctx, CIRCLE_DIAMETER - 25));
        setContentView(relativeLayout, marginLayoutParams);
    }

    /**
     * Returns this so the request can be attached in the same expression that creates or shows the
     * dialog.
     */
    public LoadingDialog setRequst(Request request) {
        this.request = request;
        return this;
    }

    @Override
    public void show() {
        // super.show() must come first: on the first show it triggers onCreate, which creates the
        // two fields used on the next lines.
        super.show();
        mLoadingImageView.setVisibility(View.VISIBLE);
        mProgress.start();
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Runs on every dismiss, including one caused by the user cancelling the dialog, since
        // Dialog's cancel ends in dismiss.
        if (request != null) {
            request.cancel();
        }
        Log.debug(TAG, "dismiss");
        // dismiss can run before onCreate has built the views, e.g. when the dialog was never
        // shown, so both fields may still be null.
        if (mLoadingImageView == null || mProgress == null) {
            return;
        }
        mLoadingImageView.setVisibility(View.GONE);
        mProgress.stop();
    }

}
