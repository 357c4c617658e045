/*
 * Shows a spinning indicator in a small centered dialog with no dimmed backdrop. initView styles
 * the inherited window and starts the indicator, and onRelease stops it. The nested Builder adds
 * no options and only creates the dialog.
 */
package com.cybetix.bubblelib.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.cybetix.bubblelib.R;
import com.cybetix.bubblelib.base.dialog.BaseDialog;
import com.cybetix.bubblelib.databinding.DialogLoadingBinding;

/**
 * 加载框
 */
public class LoadingDialog extends BaseDialog<DialogLoadingBinding> {

    public LoadingDialog() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    protected Class<DialogLoadingBinding> getBindingClass() {
        return DialogLoadingBinding.class;
    }

    @Override
    protected void initView() {
        mWindow.setGravity(Gravity.CENTER);
        // A transparent window background, wrap-content size and zero dim leave only the indicator
        // visible.
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mBinding.ivLoading.setBackgroundColor(Color.TRANSPARENT);
        mWindow.setDimAmount(0f);
        // The indicator is chosen by name and started right away, so it animates as soon as the
        // dialog shows.
        mBinding.ivLoading.setIndicator("BallClipRotateIndicator");
        mBinding.ivLoading.show();

        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog,
                                 int keyCode, KeyEvent event) {
                // Returning false leaves every key, back included, to the dialog's default
                // handling.
                return false;
            }
        });
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // Stops the animation started in initView, after the base release runs.
        mBinding.ivLoading.hide();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    public static class Builder extends BaseDialog.Builder<LoadingDialog.Builder> {

        public Builder() {
        }

        @Override
        public LoadingDialog build() {
            LoadingDialog dialog = new LoadingDialog();
            dialog.setBuilder(this);
            return dialog;
        }

    }
}
