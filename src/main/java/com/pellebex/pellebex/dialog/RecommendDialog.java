/*
 * A centered dialog that collects a book name and a written review and passes both to
 * OnRecommendListener when confirm is pressed. Taps reach onViewClicked through the view binding,
 * so initListener has nothing to set up. The review has to reach a minimum length before the
 * dialog closes.
 */
package com.pellebex.pellebex.dialog;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseDialog;

public class RecommendDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_book)
    EditText mEtBook;
    @BindView(R.id.et_review)
    EditText mEtReview;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    private OnRecommendListener mOnRecommendListener;


    public RecommendDialog() {
    }

    public RecommendDialog(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_recommend;
    }

    @Override
    protected void init() {
        // Centered and sized to its content, the same as the other BaseDialog subclasses.
        mWindow.setGravity(Gravity.CENTER);
        mWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initListener() {

    }

    public OnRecommendListener getOnRecommendListener() {
        return mOnRecommendListener;
    }

    public void setOnRecommendListener(OnRecommendListener onRecommendListener) {
        mOnRecommendListener = onRecommendListener;
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // A review of 69 characters is rejected with a toast and the dialog stays open; 70 is
        // accepted. Only the review is checked, so the book name may be empty.
        if (mEtReview.getText().toString().length() < 70) {
            showToast("书评不能少于70字");
            return;
        }
        // The dialog is dismissed before the listener is called, and it closes even when no
        // listener is set.
        dismiss();
        if (mOnRecommendListener != null) {
            mOnRecommendListener.onConfirm(mEtBook.getText().toString(), mEtReview.getText().toString());
        }
    }

    public interface OnRecommendListener {
        void onConfirm(String bookName, String review);
    }
}
