/*
 * Shows a reward book offered to the user, with cover image, subject and content, and reports the
 * user's choice by the book's tid. setRewordBookDto has to be called before the dialog is laid
 * out, since init reads it only once. The three taps are get, cancel and detail. Get and cancel
 * close the dialog; tapping the description opens details and leaves the dialog showing.
 */
package com.pellebex.pellebex.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseDialog;
import com.pellebex.pellebex.model.dto.QuestionDto;
import com.pellebex.pellebex.model.dto.RewordBookDto;
import com.pellebex.pellebex.utils.GlideUtils;

public class RewordBookDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ivImage)
    ImageView mIvImage;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.btn_next)
    Button mBtnNext;

    /**
     * Read once in init to fill the views, and again on every tap for its tid.
     */
    private RewordBookDto mRewordBookDto;
    private QuestionDto mQuestion;
    private OnBookListener mOnBookListener;

    public RewordBookDto getRewordBookDto() {
        return mRewordBookDto;
    }

    public void setRewordBookDto(RewordBookDto rewordBookDto) {
        mRewordBookDto = rewordBookDto;
    }

    public RewordBookDialog() {
    }

    public RewordBookDialog(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_reward_book;
    }

    @Override
    protected void init() {
        mWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setGravity(Gravity.CENTER);
        // Without a book the dialog still shows, but the name, description and image keep whatever
        // the layout sets.
        if (mRewordBookDto != null) {
            mTvName.setText(mRewordBookDto.getSubject());
            mTvDesc.setText(mRewordBookDto.getContent());
            GlideUtils.loadImage(mContext, mRewordBookDto.getAttachurl(), mIvImage);
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * All three ids share this handler, and the clicked view's id selects the branch.
     */
    @OnClick({R.id.btn_next, R.id.tv_desc, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Closes before notifying, so the listener can open another screen without this
                // dialog on top.
                dismiss();
                if (mOnBookListener != null) {
                    // getTid is read on a tap only when a listener is set, and it needs
                    // mRewordBookDto to be non-null.
                    mOnBookListener.onGet(mRewordBookDto.getTid());
                }
                break;
            case R.id.btn_cancel:
                dismiss();
                if (mOnBookListener != null) {
                    mOnBookListener.onCancel(mRewordBookDto.getTid());
                }
                break;
            // Only the listener is told; the dialog stays open so the user can still get or cancel
            // afterwards.
            case R.id.tv_desc:
                if (mOnBookListener != null) {
                    mOnBookListener.onDetail(mRewordBookDto.getTid());
                }
                break;
                default:
                    break;
        }
    }

    public void setOnBookListener(OnBookListener onBookListener) {
        mOnBookListener = onBookListener;
    }

    public interface OnBookListener {
        void onGet(String tid);
        void onCancel(String tid);
        void onDetail(String tid);
    }
}
