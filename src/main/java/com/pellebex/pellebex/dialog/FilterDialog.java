/*
 * A BaseDialog with two filter checkboxes that works in one of two modes, chosen by the
 * constructor flags. With neither flag set, the user must tick at least one filter. With either
 * flag set, a tip is shown and the user must untick both boxes to remove filtering. The confirm
 * button checks the boxes against the mode, then passes both states to OnFilterListener and closes
 * the dialog.
 */
package com.pellebex.pellebex.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseDialog;

public class FilterDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.cb_filter1)
    CheckBox mCbFilter1;
    @BindView(R.id.cb_filter2)
    CheckBox mCbFilter2;
    @BindView(R.id.ll_filter)
    LinearLayout mLlFilter;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.tv_tips)
    TextView mTvTips;

    private OnFilterListener mOnFilterListener;

    /**
     * The caller's current filter state. These flags pick the mode and the starting tick of each
     * box.
     */
    private boolean mYq;
    private boolean mDm;

    public FilterDialog() {
    }

    public FilterDialog(FragmentManager fragmentManager, boolean yq, boolean dm) {
        super(fragmentManager);
        mYq = yq;
        mDm = dm;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_filter;
    }

    @Override
    protected void init() {
        mWindow.setGravity(Gravity.CENTER);
        mWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The mode is fixed here from the constructor flags, not from the boxes, which the user
        // can change afterwards.
        if (mYq || mDm) {
            mBtnConfirm.setText("取消过滤");
            mTvTips.setVisibility(View.VISIBLE);
        } else {
            mBtnConfirm.setText("立即过滤");
            mTvTips.setVisibility(View.GONE);
        }
        mCbFilter1.setChecked(mYq);
        mCbFilter2.setChecked(mDm);
    }

    @Override
    protected void initListener() {
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the button does nothing at all, not even close the dialog.
                if (mOnFilterListener == null) {
                    return;
                }
                if (mYq || mDm) {
                    // In remove mode, any box still ticked blocks the call, so in this mode the
                    // listener only ever receives (false, false).
                    if (mCbFilter1.isChecked() || mCbFilter2.isChecked()) {
                        showToast("请取消勾选");
                        return;
                    }
                } else {
                    // In apply mode, at least one box must be ticked. For example, (true, false)
                    // goes through, while (false, false) shows a toast and keeps the dialog open.
                    if (!mCbFilter1.isChecked() && !mCbFilter2.isChecked()) {
                        showToast("请选择过滤的类型");
                        return;
                    }
                }
                // The listener is told before dismiss, so it runs while the dialog is still
                // showing.
                mOnFilterListener.onFilter(mCbFilter1.isChecked(), mCbFilter2.isChecked());
                dismiss();
            }
        });
        mCbFilter1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            }
        });
        mCbFilter1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

            }
        });

    }

    public OnFilterListener getOnFilterListener() {
        return mOnFilterListener;
    }

    public void setOnFilterListener(OnFilterListener onFilterListener) {
        this.mOnFilterListener = onFilterListener;
    }

    public interface OnFilterListener {
        void onFilter(boolean isFilter1, boolean isFilter2);
    }
}
