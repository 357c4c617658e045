/*
 * Offers three choices in a dialog (make a new list, pick an existing one, or confirm) and reports
 * the tapped choice to a listener before closing. Both constructors build the views the same way;
 * the three-argument one can swap the hint and two labels for an album variant. Whichever button
 * is tapped, the dialog dismisses itself, even when no listener was given.
 */
package com.pellebex.pellebex.tiezi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.utils.UIUtil;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.pellebex.R;

import rx.functions.Action1;

public class AddBookTipDialog extends Dialog {
    private Context mContext;
    @BindView(R.id.new_book_list)
    Button newBookList;
    @BindView(R.id.select)
    TextView select;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.tvHint)
    TextView tvHint;
    OnItemClickListener mOnClickListener;

    public AddBookTipDialog(Context context, OnItemClickListener onClickListener) {
        super(context);
        init(context);
        this.mOnClickListener = onClickListener;
    }

    public AddBookTipDialog(Context context,boolean isAlbumTip, OnItemClickListener onClickListener) {
        super(context);
        // init must run first: the views relabelled below are bound by ButterKnife there and are
        // null until then.
        init(context);
        this.mOnClickListener = onClickListener;
        // When false the layout's own texts stay; when true the hint, the new-list button and the
        // select text get fixed replacement strings.
        if(isAlbumTip){
            tvHint.setText("确定要加入专辑吗");
            newBookList.setText("新增专辑");
            select.setText("选择您要加入的专辑");
        }
    }

    private void init(Context context) {
        this.mContext = context;
        setContentView(R.layout.add_book_list_tip_layout);
        ButterKnife.bind(this);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Same 97% width rule as the other dialogs here, e.g. a 720 px screen gives 698 px after
        // truncation.
        lp.width = (int) (UIUtil.getScreenWidth(mContext)*0.97f);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        RxView.clicks(newBookList)   .subscribe(new Action1<Void>() {
            @Override
            public void call(Void s) {
                if(mOnClickListener!=null){
                    mOnClickListener.onAddNewBookList();
                }
                dismiss();
            }
        });

        RxView.clicks(select)   .subscribe(new Action1<Void>() {
            @Override
            public void call(Void s) {
                if(mOnClickListener!=null){
                    mOnClickListener.onSelectBookList();
                }
                dismiss();
            }
        });
        RxView.clicks(sure)   .subscribe(new Action1<Void>() {
            @Override
            public void call(Void s) {
                if(mOnClickListener!=null){
                    mOnClickListener.onSure();
                }
                dismiss();
            }
        });
    }


    public interface OnItemClickListener{
        void onAddNewBookList();
        void onSelectBookList();
        void onSure();
    }
}
