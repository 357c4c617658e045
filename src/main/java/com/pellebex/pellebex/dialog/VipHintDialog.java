/*
 * The dialog's texts and close-icon flag are kept in fields, so they can be set before the views
 * exist. applyTexts copies them to the views whenever views and values are both present. Builder
 * collects the same values, then creates and shows the dialog in one step. The shown dialog runs
 * onCreate, which binds the views and applies whatever was stored.
 */
package com.pellebex.pellebex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pellebex.pellebex.R;

/**
 * Prompt that leads to buying VIP: a title, a content text, a left and a right button and a close
 * icon (hidden unless asked for). Any of the three closes the dialog; left and right then reach
 * the listener.
 */
public class VipHintDialog extends Dialog {

    /**
     * Null until onCreate binds the views. applyTexts treats a null mTvContent as meaning no views
     * are bound yet.
     */
    TextView mTvContent;
    Button mBtnLeft;
    Button mBtnRight;
    TextView mTvTitle;
    ImageView ivClose;

    private OnVipHintDialogListener mListener;
    private CharSequence mContent;
    private CharSequence mTitle;
    private CharSequence mLeftText;
    private CharSequence mRightText;
    /**
     * Defaults to false, so the close icon stays hidden unless it is asked for.
     */
    private boolean mShowClose;

    public VipHintDialog(Context context) {
        super(context, R.style.Dialog);
    }

    /**
     * Views are bound here, so texts set before the first show are kept and applied now.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, so the ids can be found.
        setContentView(R.layout.dialog_vip_hint);
        ButterKnife.bind(this);
        applyTexts();
    }

    /**
     * An empty title or content keeps the layout's own text.
     */
    public void setData(String title, String content) {
        mTitle = title;
        mContent = content;
        applyTexts();
    }

    public void setShowClose(boolean showClose) {
        mShowClose = showClose;
        applyTexts();
    }

    public void setButtonTexts(String left, String right) {
        mLeftText = left;
        mRightText = right;
        applyTexts();
    }

    public void setOnVipHintDialogListener(OnVipHintDialogListener listener) {
        mListener = listener;
    }

    private void applyTexts() {
        if (mTvContent == null) {
            return;
        }
        // Null or empty keeps the layout's text, so setData(null, null) changes nothing.
        if (!TextUtils.isEmpty(mContent)) {
            mTvContent.setText(mContent);
        }
        if (!TextUtils.isEmpty(mTitle)) {
            mTvTitle.setText(mTitle);
        }
        // Buttons only skip null: an empty string blanks the button, unlike the title and content.
        if (mLeftText != null) {
            mBtnLeft.setText(mLeftText);
        }
        if (mRightText != null) {
            mBtnRight.setText(mRightText);
        }
        ivClose.setVisibility(mShowClose ? View.VISIBLE : View.GONE);
    }

    /**
     * Dismisses before looking at the listener. Any id other than the two buttons only closes the
     * dialog.
     */
    void onViewClicked(View view) {
        dismiss();
        if (mListener == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.btn_left) {
            mListener.onLeftClicked();
        } else if (id == R.id.btn_right) {
            mListener.onRightClicked();
        }
    }

    public interface OnVipHintDialogListener {
        void onLeftClicked();

        void onRightClicked();
    }

    /**
     * Collects the texts and the listener; create() builds the dialog and shows it.
     */
    public static class Builder {
        private final Context mContext;
        private String mTitle;
        private String mContent;
        private String mLeftText;
        private String mRightText;
        private OnVipHintDialogListener mListener;
        /**
         * Boxed, so not calling setCancel leaves the Dialog's default cancelable setting in place.
         */
        private Boolean mCancel;
        private boolean mShowClose;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setData(String title, String content) {
            mTitle = title;
            mContent = content;
            return this;
        }

        public Builder showClose(boolean showClose) {
            mShowClose = showClose;
            return this;
        }

        public Builder setButtonTexts(String left, String right) {
            mLeftText = left;
            mRightText = right;
            return this;
        }

        public Builder setOnVipHintDialogListener(OnVipHintDialogListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setCancel(boolean cancel) {
            mCancel = cancel;
            return this;
        }

        /**
         * Returns a dialog that is already showing.
         */
        public VipHintDialog create() {
            VipHintDialog dialog = new VipHintDialog(mContext);
            if (mCancel != null) {
                dialog.setCancelable(mCancel);
            }
            // Called before the views exist, so the values are only stored here. show() below
            // triggers onCreate, which applies them.
            dialog.setData(mTitle, mContent);
            dialog.setShowClose(mShowClose);
            // When both button texts are null, the layout's button labels stay as they are.
            if (mLeftText != null || mRightText != null) {
                dialog.setButtonTexts(mLeftText, mRightText);
            }
            dialog.setOnVipHintDialogListener(mListener);
            dialog.show();
            return dialog;
        }
    }
}
