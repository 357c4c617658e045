/*
 * A small dialog pinned to the top-end corner of the screen that offers three choices and reports
 * each one as an integer code to a single listener. mX and mY are read only in initView, where
 * they are copied into the window attributes, so setting them after that has run does not move the
 * window. Each choice dismisses the dialog first and then calls onSort with 1, 2 or 3.
 */
package com.pellebex.pellebex.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.cybetix.bubblelib.base.dialog.BaseDialog;
import com.cybetix.bubblelib.listener.SingleListener;
import com.cybetix.bubblelib.utils.UiUtils;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.DialogSortPostBinding;

public class SortPostDialog extends BaseDialog<DialogSortPostBinding> {
    /**
     * Window offsets copied into the layout attributes in initView; with TOP|END gravity, y counts
     * down from the top edge and x inward from the end edge.
     */
    private int mY;
    private int mX;
    private OnSortPostListener mOnSortPostListener;

    @Override
    protected Class<DialogSortPostBinding> getBindingClass() {
        return DialogSortPostBinding.class;
    }

    @Override
    protected void initView() {
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        attributes.x = mX;
        attributes.y = mY;
        mWindow.setAttributes(attributes);
        // Because of END gravity a larger attributes.x moves the dialog away from the end edge
        // rather than toward it.
        mWindow.setGravity(Gravity.TOP | Gravity.END);
        // Fixed size of 86 by 106 dp, converted to pixels before being applied.
        mWindow.setLayout(UiUtils.dip2px(86), UiUtils.dip2px(106));
        // A dim amount of zero leaves the screen behind the dialog undimmed.
        mWindow.setDimAmount(0F);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sort_post;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Codes are grid 1, list 2, read duration 3; callers switch on these numbers, so they must
        // stay stable.
        mBinding.tvGrid.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Dismiss runs before the callback, and the callback is skipped when no listener
                // is set.
                dismiss();
                if (mOnSortPostListener != null) {
                    mOnSortPostListener.onSort(1);
                }
            }
        });
        mBinding.tvList.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
                if (mOnSortPostListener != null) {
                    mOnSortPostListener.onSort(2);
                }

            }
        });
        mBinding.tvReadDuration.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
                if (mOnSortPostListener != null) {
                    mOnSortPostListener.onSort(3);
                }
            }
        });
    }

    public int getY() {
        return mY;
    }

    public void setY(int y) {
        mY = y;
    }

    public int getX() {
        return mX;
    }

    public void setX(int x) {
        mX = x;
    }

    public OnSortPostListener getOnSortPostListener() {
        return mOnSortPostListener;
    }

    public void setOnSortPostListener(OnSortPostListener onSortPostListener) {
        mOnSortPostListener = onSortPostListener;
    }

    public interface OnSortPostListener {
        void onSort(int type);
    }
}
