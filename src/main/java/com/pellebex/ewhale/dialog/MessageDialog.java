/*
 * Confirmation dialog with a message, a cancel button that only closes it and a confirm button
 * that runs the caller's click listener and then closes it. The setters return the dialog so
 * message and listener can be chained before show.
 */
package com.pellebex.ewhale.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.pellebex.pellebex.R;

public class MessageDialog extends Dialog{
    private TextView textView;
    private View.OnClickListener listener;

    public MessageDialog(Activity activity) {
        super(activity, R.style.dialogBase);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_message, null);
        textView = view.findViewById(R.id.tvMsg);

        view.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        view.findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, confirm just closes the dialog.
                if (listener != null){
                    listener.onClick(v);
                }
                dismiss();
            }
        });

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Outside touches do not close it, so only the two buttons end it.
        setCanceledOnTouchOutside(false);
        setContentView(view);

    }

    public MessageDialog setMessage(String msg){
        if (textView != null){
            textView.setText(msg);
        }
        return this;
    }

    public MessageDialog setMessage(int msgId){
        if (textView != null){
            textView.setText(msgId);
        }
        return this;
    }

    public MessageDialog setComfirmClick(View.OnClickListener l){
        this.listener = l;
        return this;
    }
}
