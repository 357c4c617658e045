/*
 * Shows a confirm dialog with an optional title, an optional message and up to two buttons, all
 * set up through the nested Builder. build creates the dialog and stores the Builder on it.
 * initView later reads that Builder back with getBuilder and copies text, colors and visibility
 * onto the DialogConfirmBinding views, and initListener wires the two buttons. A click first
 * dismisses when auto-dismiss is on, then calls that button's own listener, then the combined
 * OnConfirmDialogListener, so both fire if both are set.
 */
package com.cybetix.bubblelib.dialog;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;

import com.cybetix.bubblelib.R;
import com.cybetix.bubblelib.base.dialog.BaseDialog;
import com.cybetix.bubblelib.databinding.DialogConfirmBinding;
import com.cybetix.bubblelib.listener.SingleListener;
import com.cybetix.bubblelib.utils.AppUtils;

public class ConfirmDialog extends BaseDialog<DialogConfirmBinding> {

    private static final String CONFIRM_TAG = "confirm_tag";

    /**
     * Set in initView from getBuilder. The click handlers read it at click time.
     */
    private Builder mBuilder;

    public ConfirmDialog() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_confirm;
    }

    @Override
    protected Class<DialogConfirmBinding> getBindingClass() {
        return DialogConfirmBinding.class;
    }


    @Override
    protected void initView() {
        // If no Builder was set, the views keep their layout defaults and no builder values are
        // applied.
        if ((mBuilder = (Builder) getBuilder()) == null) {
            return;
        }

        mBinding.tvContent.setText(mBuilder.mContent);
        mBinding.tvContent.setTextColor(mBuilder.mContentTextColor);
        // TextUtils.isEmpty treats both null and an empty string as empty, so a message that was
        // never set hides the content view.
        mBinding.tvContent.setVisibility(TextUtils.isEmpty(mBuilder.mContent) ? View.GONE : View.VISIBLE);

        mBinding.tvNegative.setText(mBuilder.mNegativeText);
        mBinding.tvNegative.setTextColor(mBuilder.mNegativeTextColor);
        mBinding.tvNegative.setBackgroundColor(mBuilder.mNegativeBackgroundColor);
        // Button visibility comes only from showButton. An empty button text still leaves the
        // button shown.
        mBinding.tvNegative.setVisibility(mBuilder.mShowNegative ? View.VISIBLE : View.GONE);

        mBinding.tvPositive.setText(mBuilder.mPositiveText);
        mBinding.tvPositive.setTextColor(mBuilder.mPositiveTextColor);
        mBinding.tvPositive.setBackgroundColor(mBuilder.mPositiveBackgroundColor);
        mBinding.tvPositive.setVisibility(mBuilder.mShowPositive ? View.VISIBLE : View.GONE);

        mBinding.tvTitle.setText(mBuilder.mTitle);
        mBinding.tvTitle.setTextColor(mBuilder.mTitleTextColor);
        mBinding.tvTitle.setVisibility(TextUtils.isEmpty(mBuilder.mTitle) ? View.GONE : View.VISIBLE);

        // One line color is shared by all three dividers.
        mBinding.lineContent.setBackgroundColor(mBuilder.mLineColor);
        mBinding.lineTitle.setBackgroundColor(mBuilder.mLineColor);
        mBinding.lineContentV.setBackgroundColor(mBuilder.mLineColor);
        // The divider under the title follows the title's visibility, so with no title neither one
        // shows. lineContent and lineContentV are left visible here.
        mBinding.lineTitle.setVisibility(TextUtils.isEmpty(mBuilder.mTitle) ? View.GONE : View.VISIBLE);

    }

    @Override
    protected void initListener() {
        // Keeps the base class's listener setup before the buttons are wired.
        super.initListener();
        mBinding.tvPositive.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // Dismiss is requested before the callbacks run. With autoDismiss(false), a
                // listener must close the dialog itself.
                if (mBuilder.mAutoDismiss) {
                    dismiss();
                }

                if (mBuilder.mPositiveClickListener != null) {
                    mBuilder.mPositiveClickListener.onPositiveClick(ConfirmDialog.this, view);
                }

                // Runs after the single-purpose listener, so a Builder with both set gets two
                // callbacks for one click.
                if (mBuilder.mOnConfirmDialogListener != null) {
                    mBuilder.mOnConfirmDialogListener.onPositiveClick(ConfirmDialog.this, view);
                }
            }
        });

        mBinding.tvNegative.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // Same order as the positive button: dismiss, then the negative listener, then the
                // combined listener.
                if (mBuilder.mAutoDismiss) {
                    dismiss();
                }
                if (mBuilder.mNegativeClickListener != null) {
                    mBuilder.mNegativeClickListener.onNegativeClick(ConfirmDialog.this, view);
                }

                if (mBuilder.mOnConfirmDialogListener != null) {
                    mBuilder.mOnConfirmDialogListener.onNegativeClick(ConfirmDialog.this, view);
                }
            }
        });
    }

    /**
     * Combined callback for both buttons, for when one object handles either choice.
     */
    public interface OnConfirmDialogListener {
        /**
         * Called when the positive button is clicked
         *
         * @param dialog The dialog that was clicked
         * @param view   The clicked button
         */
        void onPositiveClick(ConfirmDialog dialog, View view);

        /**
         * Called when the negative button is clicked
         *
         * @param dialog The dialog that was clicked
         * @param view   The clicked button
         */
        void onNegativeClick(ConfirmDialog dialog, View view);
    }


    public interface OnNegativeClickListener {
        /**
         * Click event of the negative button
         *
         * @param dialog The dialog that was clicked
         * @param v      The clicked button
         */
        void onNegativeClick(ConfirmDialog dialog, View v);
    }

    public interface OnPositiveClickListener {
        /**
         * Click event of the positive button
         *
         * @param dialog The dialog that was clicked
         * @param v      The clicked button
         */
        void onPositiveClick(ConfirmDialog dialog, View v);
    }

    /**
     * Holds every setting that initView and the click handlers read. The base Builder is
     * parameterised with this class's own type.
     */
    public static class Builder extends BaseDialog.Builder<ConfirmDialog.Builder> {

        private String mTitle;
        /**
         * Color defaults are resolved through AppUtils.getColor when the Builder is constructed,
         * so each new Builder takes them from resources.
         */
        private int mTitleTextColor = AppUtils.getColor(R.color.color333333);

        private int mLineColor = AppUtils.getColor(R.color.colorE4E4E4);
        private String mContent;
        private int mContentTextColor = AppUtils.getColor(R.color.color333333);

        private OnNegativeClickListener mNegativeClickListener;
        private OnPositiveClickListener mPositiveClickListener;
        private OnConfirmDialogListener mOnConfirmDialogListener;

        private String mPositiveText = "取消";
        private int mPositiveTextColor = AppUtils.getColor(R.color.color333333);
        private int mPositiveBackgroundColor = AppUtils.getColor(R.color.colorWhite);

        private String mNegativeText = "确定";
        private int mNegativeTextColor = AppUtils.getColor(R.color.colorPrimary);
        private int mNegativeBackgroundColor = AppUtils.getColor(R.color.colorWhite);
        /**
         * Both buttons start visible; showButton changes both together.
         */
        private boolean mShowNegative = true, mShowPositive = true;
        /**
         * Protected, unlike the other fields. While true, either button click requests dismiss
         * before its listeners run.
         */
        protected boolean mAutoDismiss = true;

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setTitle(@StringRes int titleId) {
            // Resolved to a String at once through AppUtils.getString, so later reads see the
            // text, not the resource id.
            mTitle = AppUtils.getString(titleId);
            return this;
        }

        public Builder setTitleColor(@ColorInt int color) {
            mTitleTextColor = color;
            return this;
        }

        public Builder setContent(String content) {
            mContent = content;
            return this;
        }

        public Builder setContentColor(@ColorInt int color) {
            mContentTextColor = color;
            return this;
        }

        public Builder setContent(@StringRes int contentId) {
            mContent = AppUtils.getString(contentId);
            return this;
        }

        public Builder setPositiveText(String text) {
            mPositiveText = text;
            return this;
        }

        public Builder setPositiveTextColor(@ColorInt int color) {
            mPositiveTextColor = color;
            return this;
        }

        public Builder setPositiveBackgroundColor(@ColorInt int color) {
            mPositiveBackgroundColor = color;
            return this;
        }

        public Builder setNegativeText(String text) {
            mNegativeText = text;
            return this;
        }

        public Builder setNegativeTextColor(@ColorInt int color) {
            mNegativeTextColor = color;
            return this;
        }

        public Builder setNegativeBackgroundColor(@ColorInt int color) {
            mNegativeBackgroundColor = color;
            return this;
        }

        public Builder autoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return this;
        }

        /**
         * The first argument controls tvPositive and the second controls tvNegative. For example,
         * showButton(true, false) leaves only the positive button.
         */
        public Builder showButton(boolean showConfirm, boolean showNegative) {
            mShowPositive = showConfirm;
            mShowNegative = showNegative;
            return this;
        }

        public Builder setLineColor(@ColorInt int color) {
            mLineColor = color;
            return this;
        }

        public Builder setPositiveClickListener(OnPositiveClickListener listener) {
            mPositiveClickListener = listener;
            return this;
        }

        public Builder setNegativeClickListener(OnNegativeClickListener listener) {
            mNegativeClickListener = listener;
            return this;
        }

        /**
         * Can be set alongside the single-button listeners; every listener that is set gets
         * called.
         */
        public Builder setOnConfirmDialogListener(OnConfirmDialogListener listener) {
            mOnConfirmDialogListener = listener;
            return this;
        }

        @Override
        public ConfirmDialog build() {
            // Each call makes a new dialog and passes this Builder to it. initView reads it back
            // through getBuilder.
            ConfirmDialog dialog = new ConfirmDialog();
            dialog.setBuilder(this);
            return dialog;
        }
    }
}
