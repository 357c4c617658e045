/*
 * Bottom panel for automatic page reading: a seek bar sets the speed and three buttons slow down,
 * speed up or stop, each reported through AutoReadListener. The bar starts from the speed stored
 * in CacheHelper, and this class does not write the speed back, so storing it is left to the
 * listener. Closing the dialog by any path also calls the listener's onDismiss.
 */
package com.pellebex.ewhale.reader.dialog;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseDialog;
import com.pellebex.pellebex.model.CacheHelper;

public class AutoReadDialog extends BaseDialog {

    @BindView(R.id.tv_slow)
    TextView mTvSlow;
    @BindView(R.id.seek_bar)
    SeekBar mSeekBar;
    @BindView(R.id.tv_fast)
    TextView mTvFast;
    @BindView(R.id.tv_stop)
    TextView mTvStop;
    private AutoReadListener mAutoReadListener;

    public AutoReadDialog() {
    }

    public AutoReadDialog(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_auto_read;
    }

    @Override
    protected void init() {
        // Full width at the bottom with no dimming, so the page behind stays fully visible while
        // it scrolls.
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setDimAmount(0.0f);
        mSeekBar.setProgress(CacheHelper.getReadSpeed());
    }

    @Override
    protected void initListener() {
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user are forwarded; the setProgress calls in onViewClicked
                // arrive with fromUser false and so never reach onSeekChanged.
                if (fromUser && mAutoReadListener != null) {
                    mAutoReadListener.onSeekChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mAutoReadListener != null) {
            mAutoReadListener.onDismiss();
        }
    }

    public interface AutoReadListener {
        void onSeekChanged(int progress);

        void onStop();

        void onSlow();

        void onFast();

        void onDismiss();
    }

    public void setAutoReadListener(AutoReadListener autoReadListener) {
        mAutoReadListener = autoReadListener;
    }

    @OnClick({R.id.tv_slow, R.id.tv_fast, R.id.tv_stop})
    public void onViewClicked(View view) {
        // With no listener the buttons do nothing, not even move the bar.
        if (mAutoReadListener == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_slow:
                // SeekBar clamps progress to its range, so at 0 the bar stays put while onSlow is
                // still called.
                mSeekBar.setProgress(mSeekBar.getProgress() - 1);
                mAutoReadListener.onSlow();
                break;
            case R.id.tv_fast:
                mSeekBar.setProgress(mSeekBar.getProgress() + 1);
                mAutoReadListener.onFast();
                break;
            case R.id.tv_stop:
                mAutoReadListener.onStop();
                // onStop runs before dismiss, so the listener then also receives onDismiss.
                dismiss();
                break;
            default:
                break;
        }
    }
}
