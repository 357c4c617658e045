/*
 * A centred dialog showing a user's avatar, current level, credits still needed and next level,
 * closed by its confirm button. init reads only the UserInfo given to setData(UserInfo), so that
 * call has to happen before init runs; without it the labels keep their layout text and no avatar
 * loads.
 */
package com.pellebex.pellebex.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseDialog;
import com.pellebex.pellebex.user.bean.UserInfo;
import com.pellebex.pellebex.utils.GlideUtils;

public class UpdateLevelDialog extends BaseDialog {
    @BindView(R.id.face)
    SimpleDraweeView mFace;
    @BindView(R.id.seekBar)
    AppCompatSeekBar mSeekBar;
    @BindView(R.id.tv_level1)
    TextView mTvLevel1;
    @BindView(R.id.tv_level2)
    TextView mTvLevel2;
    @BindView(R.id.tv_level3)
    TextView mTvLevel3;
    @BindView(R.id.ll_level)
    LinearLayout mLlLevel;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    private UserInfo mUserInfo;
    private String mSubject;
    private String mContent;
    private String mCurrentLevel;
    private String mNextLevel;


    public UpdateLevelDialog(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update_level;
    }

    @Override
    protected void init() {
        mWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setGravity(Gravity.CENTER);
        if (mUserInfo != null) {
            // The avatar is loaded with the face view's own context rather than a stored one.
            GlideUtils.loadAvatar(mFace.getContext(), mUserInfo.getUrl(), mFace);
            // Left label shows getMylevel2, the middle one the credits sentence, the right one
            // getNextlevel.
            mTvLevel1.setText(mUserInfo.getMylevel2());
            // The credit count is joined by string concatenation between a fixed prefix and
            // suffix, e.g. a count of 120 sits between the two.
            mTvLevel2.setText("还需" + mUserInfo.getNextneedcredit() + "积分");
            mTvLevel3.setText(mUserInfo.getNextlevel());
        }
    }

    @Override
    protected void initListener() {
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm only closes the dialog; nothing is reported back.
                dismiss();
            }
        });
    }

    public void setData(UserInfo userInfo) {
        mUserInfo = userInfo;
    }

    /**
     * Stores the four strings in their fields without touching any view.
     */
    public void setData(String subject, String content, String currentLevel, String nextLevel) {
        mSubject = subject;
        mContent = content;
        mCurrentLevel = currentLevel;
        mNextLevel = nextLevel;
    }
}
