/*
 * A BaseDialog with a single delete button. A click closes the dialog and then forwards the click
 * to the listener set with setOnListner.
 */
package com.pellebex.pellebex.dialog;

import android.utils.UIUtil;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseDialog;

public class DeleteCloudDialog extends BaseDialog {
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    private View.OnClickListener mListener;

    public DeleteCloudDialog() {
    }

    public DeleteCloudDialog(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_delete_cloud;
    }

    @Override
    protected void init() {
        mWindow.setGravity(Gravity.CENTER);
        // Width is 72% of the screen; for example, a 1080 px screen gives (int) 777.6 = 777 px.
        // Height follows the content.
        mWindow.setLayout((int) (UIUtil.getScreenWidth(mContext) * 0.72f), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.tv_delete)
    public void onViewClicked(View view) {
        // The dialog is dismissed before the listener runs, so the listener sees a dialog that is
        // already closing.
        dismiss();
        if (mListener != null) {
            mListener.onClick(view);
        }
    }

    public void setOnListner(View.OnClickListener listner) {
        this.mListener = listner;
    }
}
