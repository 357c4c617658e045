/*
 * Shows a confirmation dialog built from the dialog_hint layout that closes on an outside touch.
 * Only the confirm view reaches the optional Callback; confirm and cancel both close the dialog.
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

public class HintDialog extends Dialog {

    private Callback callback;
    private Context activity;

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;

    /**
     * Views are bound right after setContentView, which is what lets the second constructor set
     * tvContent. This constructor keeps the layout's own text.
     */
    public HintDialog(Context context) {
        super(context, R.style.Dialog);
        activity = context;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_hint);
        ButterKnife.bind(this);
    }

    public HintDialog(Context context, String content) {
        super(context, R.style.Dialog);
        activity = context;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_hint);
        ButterKnife.bind(this);
        tvContent.setText(content);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Confirm notifies the callback before dismissing, and a null callback means it only closes.
     * Cancel falls to the default branch and only dismisses.
     */
    @OnClick({R.id.tv_confirm, R.id.tv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                if (callback != null) {
                    callback.onComfirm();
                }
                break;

            default:
                break;
        }
        dismiss();
    }

    public interface Callback {
        void onComfirm();
    }
}
