/*
 * Shows an announcement in a centered dialog. setData stores the item, and initView renders its
 * message as HTML and sizes the window. initListener wires a detail button that closes the dialog
 * and passes the item to an OnAnnouncementListener, plus a close button that only closes it.
 */
package com.pellebex.pellebex.ui.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.utils.UIUtil;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.cybetix.bubblelib.base.dialog.BaseDialog;
import com.cybetix.bubblelib.listener.SingleListener;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.DialogAnnouncementBinding;
import com.pellebex.pellebex.model.dto.AnnouncementDialogDto;
import com.pellebex.pellebex.utils.CheckUtils;

public class AnnouncementDialog extends BaseDialog<DialogAnnouncementBinding> {
    /**
     * Set through setData and read in initView for the text and again on each detail click, so it
     * is null there if setData was never called.
     */
    private AnnouncementDialogDto.DataBean mData;
    private OnAnnouncementListener mOnAnnouncementListener;

    @Override
    protected Class<DialogAnnouncementBinding> getBindingClass() {
        return DialogAnnouncementBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_announcement;
    }

    @Override
    protected void initView() {
        // Without data the message view keeps its layout text, but the window is still centered
        // and sized below.
        if(mData != null){
            mBinding.tvContent.setText(CheckUtils.getHtmlSpan(mData.getMessage()));
        }
        mWindow.setGravity(Gravity.CENTER);
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Width is 80% of the screen width in both branches. When the display height is below half
        // the screen height the height wraps the content, otherwise it is fixed at half the screen
        // height; e.g. a 1080×2000 screen whose display reports 2000 gives a window of 864 by
        // 1000.
        if (metrics.heightPixels < (int)(UIUtil.getScreenHeight(mContext) *  0.5f)) {
            mWindow.setLayout((int) (UIUtil.getScreenWidth(mContext) * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            mWindow.setLayout((int) (UIUtil.getScreenWidth(mContext) * 0.8f), (int)(UIUtil.getScreenHeight(mContext)*0.5f));
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvDetail.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Dismisses first, then calls the listener with the stored item, which may be
                // null.
                dismiss();
                if(mOnAnnouncementListener != null){
                    mOnAnnouncementListener.onDetail(mData);
                }
            }
        });
        mBinding.ivClose.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });
    }

    public void setData(AnnouncementDialogDto.DataBean dataBean){
        mData = dataBean;
    }

    public OnAnnouncementListener getOnAnnouncementListener() {
        return mOnAnnouncementListener;
    }

    public void setOnAnnouncementListener(OnAnnouncementListener onAnnouncementListener) {
        mOnAnnouncementListener = onAnnouncementListener;
    }

    public interface OnAnnouncementListener{
        void onDetail(AnnouncementDialogDto.DataBean data);
    }
}
