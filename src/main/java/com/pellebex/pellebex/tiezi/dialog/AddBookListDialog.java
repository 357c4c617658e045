/*
 * Shows a dialog with a name field, a description field and a confirm button, sized to nearly the
 * full screen width. A confirm tap checks that a name was typed: if so it hands both texts to the
 * listener and closes, otherwise it shows a toast and stays open.
 */
package com.pellebex.pellebex.tiezi.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.utils.UIUtil;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.ui.account.login.LoginEditText;

import rx.functions.Action1;

public class AddBookListDialog extends Dialog {
    private BaseActivity mContext;
    @BindView(R.id.input_name)
    LoginEditText name;
    @BindView(R.id.input_desc)
    LoginEditText desc;
    @BindView(R.id.sure)
    TextView sure;

    OnAddBookTypeListener mOnAddBookTypeListener;

    public AddBookListDialog(BaseActivity context, OnAddBookTypeListener listener) {
        super(context);
        this.mOnAddBookTypeListener = listener;
        init(context);
    }

    private void init(BaseActivity context) {
        this.mContext = context;
        setContentView(R.layout.add_book_list_layout);
        ButterKnife.bind(this);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width is 97% of the screen, truncated to whole pixels: on a 1080 px screen 1047.6
        // becomes 1047.
        lp.width = (int) (UIUtil.getScreenWidth(mContext)*0.97f);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        RxView.clicks(sure)   .subscribe(new Action1<Void>() {
            @Override
            public void call(Void s) {
                String nameStr = name.getText().toString();
                String descStr = desc .getText().toString();
                // Only an empty name is refused; a name made of spaces passes, and the description
                // may be empty.
                if(TextUtils.isEmpty(nameStr)){
                    mContext.showToast(R.string.book_list_name_must_need);
                } else {
                    // With no listener the dialog still closes, and the typed text is dropped.
                    if(mOnAddBookTypeListener!=null){
                        mOnAddBookTypeListener.onAddBookType(nameStr,descStr);
                    }
                    dismiss();
                }
            }
        });
    }


    public interface OnAddBookTypeListener{
       void onAddBookType(String name,String desc);
    }
}
