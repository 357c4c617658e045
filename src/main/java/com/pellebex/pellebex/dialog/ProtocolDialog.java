/*
 * Shows a non-cancelable, centered dialog with agreement text in which the two document titles
 * form one clickable link. The Cancel and Agree buttons dismiss the dialog and notify
 * OnProtocolListener. BaseDialog supplies mDialog, mWindow, mContext and mBinding and calls
 * initView and initListener. Every callback reads the listener at tap time, so the listener can be
 * set at any point before a tap.
 */
package com.pellebex.pellebex.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.utils.UIUtil;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.cybetix.bubblelib.base.dialog.BaseDialog;
import com.cybetix.bubblelib.utils.UiUtils;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.DialogProtocolBinding;

public class ProtocolDialog extends BaseDialog<DialogProtocolBinding> {

    private OnProtocolListener mOnProtocolListener;

    @Override
    protected Class<DialogProtocolBinding> getBindingClass() {
        return DialogProtocolBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_protocol;
    }

    @Override
    protected void initView() {
        mDialog.setCancelable(false);
        mWindow.setGravity(Gravity.CENTER);
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        // Without a WindowManager this returns before sizing the window and before setting up the
        // text and the link.
        if (wm == null) {
            return;
        }
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Compares the display's reported height with 80% of UiUtils.getScreenHeight; on a 2000 px
        // screen the threshold is 1600. Below it, the height is fixed at 80% of the screen height;
        // otherwise it wraps the content. The width is 80% of the screen width in both cases.
        if (outMetrics.heightPixels < (int)(UiUtils.getScreenHeight() * 0.8f)) {
            mWindow.setLayout((int) (UIUtil.getScreenWidth(mContext) * 0.8f), (int) (UIUtil.getScreenHeight(mContext) * 0.8f));
        } else {
            mWindow.setLayout((int) (UIUtil.getScreenWidth(mContext) * 0.8f), WindowManager.LayoutParams.WRAP_CONTENT);
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("请务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括单不限于：我们为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。")
                .append("\n\n")
                .append("你可阅读《服务协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。");

        // One span runs from the 《服务协议》 title through the end of 《隐私政策》, so both titles and the
        // text between them form a single link that calls onClick. The first paragraph quotes
        // these names with different marks, so lastIndexOf finds them in the second paragraph.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in colorFFB8D1 with no underline.
                ds.setColor(ContextCompat.getColor(mContext, R.color.colorFFB8D1));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                if (mOnProtocolListener == null) return;
                mOnProtocolListener.onClick();
            }
        }, builder.toString().lastIndexOf("《服务协议》"), builder.toString().lastIndexOf("《隐私政策》") + "《隐私政策》".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        mBinding.tvContent.setText(builder);
        // LinkMovementMethod is what lets the ClickableSpan receive taps, and the transparent
        // highlight hides the tap background.
        mBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.tvContent.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    protected void initListener() {
        // Both buttons dismiss before notifying, so the dialog closes even when no listener is
        // set.
        mBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnProtocolListener == null) return;
                mOnProtocolListener.onCancel();
            }
        });
        mBinding.btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnProtocolListener == null) return;
                mOnProtocolListener.onAgree();
            }
        });
    }

    public void setOnProtocolListener(OnProtocolListener onProtocolListener) {
        mOnProtocolListener = onProtocolListener;
    }

    public interface OnProtocolListener {
        void onClick();
        void onCancel();
        void onAgree();
    }
}
