/*
 * Small dialog showing a spinning circular progress drawable, optionally tied to a Volley request
 * that is cancelled when the user cancels the dialog. The constructor builds a 50dp loading view
 * centred in a RelativeLayout; show starts the animation and dismiss stops it. setRequst returns
 * the dialog so it can be chained before show.
 */
package com.pellebex.ewhale.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.utils.UIUtil;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.pellebex.ewhale.ui.BaseUI;
import com.pellebex.qmlibrary.widget.CircleLoadingView;
import com.pellebex.qmlibrary.widget.MaterialProgressDrawable;
import com.pellebex.pellebex.R;

public class LoadingDialog extends Dialog {
    private CircleLoadingView mLoadingImageView;
    private Request request;
    private MaterialProgressDrawable mProgress;

    public LoadingDialog(BaseUI context) {
        super(context, R.style.loading_dialog);
        int color = ContextCompat.getColor(context, R.color.colorFFFAFAFA);
        mLoadingImageView = new CircleLoadingView(getContext(), color, 40);

        mProgress = new MaterialProgressDrawable(context, mLoadingImageView);
        mProgress.setColorSchemeColors(ContextCompat.getColor(context, R.color.QMLib_colorFB7299));
        mProgress.setBackgroundColor(color);
        mProgress.setAlpha(255);
        mLoadingImageView.setImageDrawable(mProgress);

        // The loader is 50dp square and centred inside a 55dp parent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UIUtil.dip2px(context, 50), UIUtil.dip2px(context, 50));
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        RelativeLayout parent = new RelativeLayout(context);
        parent.addView(mLoadingImageView, params);
        ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(UIUtil.dip2px(context, 55), UIUtil.dip2px(context, 55));
        parent.setLayoutParams(marginParams);

        setCancelListener();

        setContentView(parent);
    }

    private void setCancelListener() {
        // Only a cancel (such as the back key) reaches this listener; a plain dismiss leaves the
        // request running.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (request != null) {
                    request.cancel();
                    // Cleared so a second cancel does not act on the same request again.
                    request = null;
                }
            }
        });
    }

    public LoadingDialog setRequst(Request request) {
        this.request = request;
        return this;
    }

    @Override
    public void show() {
        super.show();
        mProgress.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        mProgress.stop();
    }
}
