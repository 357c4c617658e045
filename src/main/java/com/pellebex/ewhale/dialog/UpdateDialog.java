/*
 * Update prompt built on BaseDialog that shows the update text as HTML and an install button, with
 * an optional close link. When forced, the dialog cannot be cancelled by back key or outside touch
 * and the close link is hidden. Either button dismisses the dialog first, and only install calls
 * the listener.
 */
package com.pellebex.ewhale.dialog;

import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellebex.qmlibrary.utils.StringUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseDialog;

/**
 * 更新提示dialog
 */
public class UpdateDialog extends BaseDialog {
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_close)
    TextView mTvClose;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.btn_install)
    Button mBtnInstall;
    private boolean mForce;
    private OnUpdateListener mOnUpdateListener;
    private String mContent;

    /**
     * With this constructor mContent is null and mForce is false, so no text is set and the dialog
     * can be closed.
     */
    public UpdateDialog() {
    }

    public UpdateDialog(FragmentManager fm, String text, boolean force) {
        super(fm);
        mContent = text;
        mForce = force;
    }

    public UpdateDialog(FragmentManager fm, boolean force) {
        super(fm);
        mForce = force;
    }

    @Override
    protected void init() {
        mWindow.setGravity(Gravity.CENTER);
        mWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The text is only applied when StringUtil.checkStr accepts it; otherwise the layout's own
        // text stays.
        if (StringUtil.checkStr(mContent)) {
            mTvDesc.setText(Html.fromHtml(mContent));
        }
        mDialog.setCancelable(!mForce);
        mDialog.setCanceledOnTouchOutside(!mForce);
        mTvClose.setVisibility(mForce ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update;
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.btn_install, R.id.tv_close})
    public void onViewClicked(View v) {
        // Dismissal happens before the listener check, so both buttons close the dialog even
        // without a listener.
        dismiss();
        if (mOnUpdateListener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_install:
                mOnUpdateListener.onInstall();
                break;
            case R.id.tv_close:
                // Close needs nothing beyond the dismiss done above.
                break;
        }
    }

    public OnUpdateListener getOnUpdateListener() {
        return mOnUpdateListener;
    }

    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        mOnUpdateListener = onUpdateListener;
    }

    public interface OnUpdateListener {
        void onInstall();
    }
}
