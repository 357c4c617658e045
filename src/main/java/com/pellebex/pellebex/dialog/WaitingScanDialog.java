package com.pellebex.pellebex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.DialogWaitingScanBinding;

/**
 * Shown while the device is scanned for books: a progress text the caller keeps updating and a
 * stop button that closes the dialog and tells the listener.
 */
public class WaitingScanDialog extends Dialog {

    private final DialogWaitingScanBinding mBinding;
    private OnWaitingDialogListener mListener;

    public WaitingScanDialog(Context context) {
        super(context, R.style.Dialog);
        mBinding = DialogWaitingScanBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.btnStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes before onStop runs; stopping the scan itself is up to the listener.
                dismiss();
                if (mListener != null) {
                    mListener.onStop();
                }
            }
        });
    }

    /**
     * Meant to be called repeatedly with progress. It sets a TextView, so it must run on the main
     * thread.
     */
    public void setData(String content) {
        mBinding.tvContent.setText(content);
    }

    public void setOnWaitingDialogListener(OnWaitingDialogListener listener) {
        mListener = listener;
    }

    public interface OnWaitingDialogListener {
        void onStop();
    }
}
