/*
 * Dialog with a message text, a sure button and a cancel button, built from a view-binding layout
 * inflated in the constructor. Content and the positive listener can be set at any time after
 * construction.
 */
package com.pellebex.pellebex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.DialogButtonContentBinding;

/**
 * Confirmation dialog with a message and two buttons. Both buttons close it; the sure button first
 * runs the positive listener when one is set.
 */
public class ButtonDialog extends Dialog {

    private final DialogButtonContentBinding mBinding;
    private View.OnClickListener mPositiveListener;

    public ButtonDialog(Context context) {
        // Uses the app's Dialog style rather than the default theme.
        super(context, R.style.Dialog);
        mBinding = DialogButtonContentBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // dismiss runs before the listener, so anything the listener shows appears after this
        // dialog has closed.
        mBinding.sureBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mPositiveListener != null) {
                    mPositiveListener.onClick(v);
                }
            }
        });
        mBinding.cancleBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * resId must be a string resource id.
     */
    public void setContent(int resId) {
        mBinding.dialogContent.setText(resId);
    }

    public void setContent(CharSequence content) {
        mBinding.dialogContent.setText(content);
    }

    /**
     * Passing null clears it, and the sure button then only closes the dialog.
     */
    public void setPositiveButtonClickListener(View.OnClickListener listener) {
        mPositiveListener = listener;
    }
}
