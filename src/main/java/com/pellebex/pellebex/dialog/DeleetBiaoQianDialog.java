/*
 * Asks the user to confirm or cancel, optionally with caller-supplied message text. A tap on
 * either button closes the dialog, and only the confirm button reaches the caller's Callback.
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

//删除标签
public class DeleetBiaoQianDialog extends Dialog {
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private Context activity;

    private Callback callback;

    /**
     * The callback may stay null, in which case confirm simply closes the dialog like cancel.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public DeleetBiaoQianDialog(Context context) {
        super(context, R.style.Dialog);
        this.activity = context;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_delete_biaoqian);
        ButterKnife.bind(this);
    }
    /**
     * Setup matches the one-argument constructor, then the message is replaced. ButterKnife.bind
     * must run first, or tvContent is still null.
     */
    public DeleetBiaoQianDialog(Context context, String content) {
        super(context, R.style.Dialog);
        this.activity = context;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_delete_biaoqian);
        ButterKnife.bind(this);
        tvContent.setText(content);
    }

    @OnClick({R.id.tv_confirm, R.id.tv_cancle})
    public void onViewClicked(View view) {
        // Cancel has no case of its own, so it falls through to the shared dismiss below.
        switch (view.getId()) {
            case R.id.tv_confirm:
                if (callback != null) {
                    callback.onConfirm();
                }
                break;
        }
        dismiss();
    }

    public interface Callback {
        void onConfirm();
    }
}
