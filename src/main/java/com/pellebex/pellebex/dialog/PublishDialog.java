/*
 * Shows a small popup anchored to the bottom of the screen that offers four publish options. Each
 * option dismisses the popup and then calls the matching OnPublishListener method if one is set.
 * initView sets the window's vertical offset from the value given to setY, turns off background
 * dimming and lets the popup close on an outside touch.
 */
package com.pellebex.pellebex.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.cybetix.bubblelib.base.dialog.BaseDialog;
import com.cybetix.bubblelib.listener.SingleListener;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.DialogPublishBinding;

public class PublishDialog extends BaseDialog<DialogPublishBinding> {
    /**
     * mY becomes the window's y offset. mX is only stored and returned by getX.
     */
    private int mX, mY;
    private OnPublishListener mOnPublishListener;


    public int getX() {
        return mX;
    }

    public void setX(int x) {
        mX = x;
    }

    public int getY() {
        return mY;
    }

    /**
     * The value is read only in initView, so a change made after initView has run does not move
     * the window.
     */
    public void setY(int y) {
        mY = y;
    }

    @Override
    protected Class<DialogPublishBinding> getBindingClass() {
        return DialogPublishBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_publish;
    }

    @Override
    protected void initListener() {
        // Keeps whatever listener setup BaseDialog does.
        super.initListener();
        // Dismisses before notifying; with no listener set, the tap only closes the popup.
        mBinding.rlFile.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
                if (mOnPublishListener != null) {
                    mOnPublishListener.onFile();
                }
            }
        });
        mBinding.tiezi.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
                if (mOnPublishListener != null) {
                    mOnPublishListener.onPost();
                }
            }
        });
        mBinding.dongtai.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
                if (mOnPublishListener != null) {
                    mOnPublishListener.onDynamic();
                }
            }
        });
        mBinding.rlTuishu.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
                if (mOnPublishListener != null) {
                    mOnPublishListener.onRecommend();
                }
            }
        });
    }

    @Override
    protected void initView() {

        mWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        // With BOTTOM gravity, params.y counts upward from the bottom edge, so an mY of 200 places
        // the popup 200 px above the bottom.
        mWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.y = mY;
        // A dimAmount of 0 leaves the screen behind the popup undimmed.
        params.dimAmount = 0;
        mWindow.setAttributes(params);
    }

    public OnPublishListener getOnPublishListener() {
        return mOnPublishListener;
    }

    public void setOnPublishListener(OnPublishListener onPublishListener) {
        mOnPublishListener = onPublishListener;
    }

    public interface OnPublishListener {
        void onFile();

        void onPost();

        void onDynamic();

        void onRecommend();
    }
}
