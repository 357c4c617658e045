/*
 * A plain Dialog with yes and no buttons that is set up entirely from its constructor. Setup loads
 * the layout, binds both buttons, sizes the window and subscribes to each button's clicks through
 * RxView.
 */
package com.pellebex.pellebex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.utils.UIUtil;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.pellebex.R;

import rx.functions.Action1;

public class HighPraiseDialog extends Dialog {
    public HighPraiseDialog(Context context) {
        super(context);
        // init runs inside the constructor, so every field below is assigned before the
        // constructor returns.
        init(context);
    }

    private Context mContext;
    @BindView(R.id.no)
    Button mNoBtn;
    @BindView(R.id.yes)
    Button mYesBtn;

    private void init(Context context) {
        mContext = context;
        setContentView(R.layout.high_praise_dialog_layout);
        // Binding must follow setContentView, since both buttons are found in that layout.
        ButterKnife.bind(this);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Width is 97% of the screen; for example, a 720 px screen gives (int) 698.4 = 698 px.
        // Height wraps the content.
        layoutParams.width = (int) (UIUtil.getScreenWidth(mContext) * 0.97f);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        RxView.clicks(mYesBtn).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
            }
        });
        RxView.clicks(mNoBtn).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
            }
        });
    }
}
