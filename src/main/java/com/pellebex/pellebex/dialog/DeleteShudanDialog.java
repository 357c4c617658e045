/*
 * A confirm/cancel dialog whose confirm button calls Callback.onComfirm. Either button closes it,
 * and a tap outside also cancels it.
 */
package com.pellebex.pellebex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.pellebex.R;

//删除书单
public class DeleteShudanDialog extends Dialog {
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    private Context activity;

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public DeleteShudanDialog(Context context) {
        super(context, R.style.Dialog);
        this.activity = context;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_deleete_shudan);
        // Binding follows setContentView because the annotated views are looked up in that layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_confirm, R.id.tv_cancle})
    public void onViewClicked(View view) {
        // Only confirm has a case, and only when a callback is set. Cancel goes straight to
        // dismiss, which runs for both buttons.
        switch (view.getId()) {
            case R.id.tv_confirm:
                if (callback != null) {
                    callback.onComfirm();
                }
                break;
        }
        dismiss();
    }

    public interface Callback {
        void onComfirm();
    }
}
