/*
 * Plain Dialog with one input field and a confirm view. Clicking confirm passes the dialog and the
 * field's current text to the OnInputDonwListener given at construction. All setup happens in the
 * constructor, so the views and the click subscription are ready once it returns. Nothing here
 * dismisses the dialog or validates the text; the listener gets the dialog so it can close it.
 */
package com.pellebex.pellebex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.utils.UIUtil;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.pellebex.R;

import rx.functions.Action1;

public class CreateZhuanjiDailog extends Dialog {

    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.sure)
    View sure;

    OnInputDonwListener mOnInputDonwListener;

    private Context mContext;

    public CreateZhuanjiDailog(Context context, OnInputDonwListener onInputDonwListener) {
        super(context);
        mOnInputDonwListener = onInputDonwListener;
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        setContentView(R.layout.create_zhuanji_dialog);
        ButterKnife.bind(this);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width is 97% of the screen width, truncated to an int; e.g. 1080px gives 1047, because
        // 1047.6 is cast down.
        lp.width = (int) (UIUtil.getScreenWidth(mContext) * 0.97f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        RxView.clicks(sure).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onDone();
            }
        });
    }

    private void onDone() {
        // A null listener from the constructor makes clicks do nothing.
        if (mOnInputDonwListener != null) {
            mOnInputDonwListener.onDonw(this, input.getText());
        }
    }

    public interface OnInputDonwListener {
        void onDonw(Dialog dialog, CharSequence text);
    }
}
