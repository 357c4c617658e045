/*
 * A dialog that shows one message from the dialog_toast layout and closes itself about one second
 * after it is shown. show posts an empty delayed message to the handler, and the handler's
 * callback calls dismiss.
 */
package com.pellebex.qmlibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.pellebex.qmlibrary.R;

/**
 * 吐司对话框，显示一秒后自动消失
 */
public class ToastDialog extends Dialog {

    private Context context;
    private TextView tv_content;

    /**
     * The callback dismisses only when a context was stored. Returning false lets the Handler's
     * own handleMessage run after it.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (context != null) {
                dismiss();
            }
            return false;
        }
    });

    public ToastDialog(Context context, String message) {
        super(context, R.style.loading_dialog);
        setContentView(R.layout.dialog_toast);
        this.context = context;
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_content.setText(message);
    }

    @Override
    public void show() {
        super.show();
        // Each call to show queues another message, so showing twice schedules two dismiss calls,
        // each one second after its show.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

}
