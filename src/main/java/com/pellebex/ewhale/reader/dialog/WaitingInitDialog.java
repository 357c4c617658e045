/*
 * Shows a centred, non-cancellable dialog with one line of tip text. init sizes and positions the
 * window, blocks dismissal, and copies mTips into the bound text view. Because of that copy,
 * setTips has an effect only if it is called before init runs.
 */
package com.pellebex.ewhale.reader.dialog;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseDialog;

public class WaitingInitDialog extends BaseDialog {

    @BindView(R.id.tv_tips)
    TextView mTvTips;

    private String mTips;

    public WaitingInitDialog() {
    }

    public WaitingInitDialog(FragmentManager manager) {
        super(manager);
    }

    @Override
    protected void init() {
        mWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setBackgroundDrawableResource(R.drawable.bg_dialog_white);
        mWindow.setGravity(Gravity.CENTER);
        // Neither the back key nor a touch outside dismisses the dialog, so the code that shows it
        // must also close it.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mTvTips.setText(mTips);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_waiting_init;
    }

    public void setTips(String tips) {
        this.mTips = tips;
    }
}
