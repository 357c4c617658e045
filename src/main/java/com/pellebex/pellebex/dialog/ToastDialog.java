/*
 * Shows a short text message in a dialog that dismisses itself one second after each show.
 */
package com.pellebex.pellebex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.pellebex.qmlibrary.R;

public class ToastDialog extends Dialog{

    private Context context;
    private TextView tv_content;
    /**
     * A Handler built this way binds to the Looper of the thread that creates the dialog, so the
     * dialog must be built on a thread with a Looper.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (context != null && ToastDialog.this != null) {
                dismiss();
            }
            return false;
        }
    });

    public ToastDialog(Context context, String content) {

        super(context, R.style.loading_dialog);
        // The layout is set in the constructor so tv_content can be found and filled before show
        // is ever called.
        setContentView(R.layout.dialog_toast);
        this.context = context;

        tv_content = (TextView)findViewById(R.id.tv_content);

        tv_content.setText(content);
    }

    @Override
    public void show() {
        super.show();
        // Each call queues its own dismiss 1000 ms later; messages queued by earlier shows are not
        // removed.
        handler.sendEmptyMessageDelayed(0, 1000);
    }
}
