/*
 * A dialog anchored to the bottom of the screen that shows a price and lets the user pick one of
 * two payment options. The choice is reported as an integer through OnPayDialogListener. Views are
 * bound only in onCreate, so mPrice carries a price given by setData before the dialog is first
 * created.
 */
package com.pellebex.pellebex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.pellebex.R;

public class PayDialog extends Dialog {
    @BindView(R.id.btn_buy)
    Button mBtnBuy;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.cb_select_we_chat)
    CheckBox mCbSelectWeChat;
    @BindView(R.id.cb_select_ali)
    CheckBox mCbSelectAli;
    @BindView(R.id.ll_we_chat)
    LinearLayout mLlWeChat;
    @BindView(R.id.ll_ali_pay)
    LinearLayout mLlAliPay;
    /**
     * The last price passed to setData. While it is null, onCreate leaves the layout's text in
     * place.
     */
    private OnPayDialogListener mListener;
    private String mPrice;

    public PayDialog(Context context) {
        super(context);
    }

    /**
     * Binding and window setup happen in onCreate; a price given to setData before the dialog is
     * first shown is applied here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);
        ButterKnife.bind(this);
        if (mPrice != null) mTvMoney.setText(mPrice);
        getWindow().setBackgroundDrawableResource(R.drawable.shape_ffffff_radius_top_24dp);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @OnClick({R.id.btn_buy, R.id.ll_we_chat, R.id.ll_ali_pay, R.id.cb_select_we_chat, R.id.cb_select_ali})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Dismisses first; then, if a listener is set, calls onPay(2) when mCbSelectWeChat is
            // checked and onPay(1) when mCbSelectAli is checked. With neither box checked nothing
            // is reported.
            case R.id.btn_buy:
                dismiss();
                if (mListener == null) return;
                if (mCbSelectWeChat.isChecked()) {
                    mListener.onPay(2);
                }
                if (mCbSelectAli.isChecked()) {
                    mListener.onPay(1);
                }
                break;
            // A CheckBox toggles itself before its click listener runs. Setting both states here
            // keeps the pair exclusive and stops a tap on the already-checked box from unchecking
            // it.
            case R.id.cb_select_ali:
                mCbSelectWeChat.setChecked(false);
                mCbSelectAli.setChecked(true);
                break;
            case R.id.cb_select_we_chat:
                mCbSelectWeChat.setChecked(true);
                mCbSelectAli.setChecked(false);
                break;
            // Tapping a row selects the same option as tapping its checkbox.
            case R.id.ll_ali_pay:
                mCbSelectWeChat.setChecked(false);
                mCbSelectAli.setChecked(true);
                break;
            case R.id.ll_we_chat:
                mCbSelectWeChat.setChecked(true);
                mCbSelectAli.setChecked(false);
                break;
        }
    }


    public void setOnPayDialogListener(OnPayDialogListener listener) {
        mListener = listener;
    }

    /**
     * Before onCreate, mTvMoney is still null, so the price is only stored here and onCreate
     * applies it.
     */
    public void setData(String price) {
        mPrice = price;
        if (mTvMoney != null) mTvMoney.setText(price);
    }

    public interface OnPayDialogListener {
        void onPay(int type);
    }
}
