/*
 * Plain Dialog that asks for one line of text and returns it through Callback. The constructor
 * applies the Dialog style, sets the content view and binds fields, so the views exist as soon as
 * the object is built. Cancel just closes the dialog. Confirm trims the input and, if it is
 * non-empty, passes it to the callback and closes.
 */
package com.pellebex.pellebex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.qmlibrary.utils.CheckUtil;
import com.pellebex.pellebex.R;

public class BiaoQianDialog extends Dialog {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private Context activity;
    private Callback callback;

    public BiaoQianDialog(Context context) {
        super(context, R.style.Dialog);
        // Tapping outside dismisses the dialog without calling the callback.
        setCanceledOnTouchOutside(true);
        activity = context;
        setContentView(R.layout.dialog_biaoqian);
        // Must follow setContentView, because ButterKnife looks the views up in the dialog's
        // content.
        ButterKnife.bind(this);
    }

    public void setCallback(Callback callback){
        this.callback = callback;
    }

    @OnClick({R.id.tv_cancle, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                break;
            case R.id.tv_confirm:
                String content = etContent.getText().toString().trim();
                // Empty input shows a toast and returns early, so the dialog stays open for
                // correction instead of reaching dismiss below.
                if (CheckUtil.isNull(content)) {
                    Toast.makeText(activity, "内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(callback != null){
                    callback.onConfirm(content);
                }
                break;
        }
        dismiss();
    }

    public interface Callback{
        void onConfirm(String content);
    }
}
