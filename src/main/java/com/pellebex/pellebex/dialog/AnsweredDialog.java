/*
 * Shows a centered, non-cancelable message dialog with a title, a body and a next button. The body
 * is shown as plain text; when the title equals one fixed string, the body is first parsed as
 * HTML. Pressing next dismisses the dialog and then notifies the optional OnAnswerListener with
 * mQuestion.
 */
package com.pellebex.pellebex.dialog;

import android.text.Html;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseDialog;
import com.pellebex.pellebex.model.dto.QuestionDto;

public class AnsweredDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.btn_next)
    Button mBtnNext;

    private String mTitle,mContent;

    private QuestionDto mQuestion;

    private OnAnswerListener mOnAnswerListener;

    public AnsweredDialog() {
    }

    public AnsweredDialog(FragmentManager manager,String title,String content) {
        super(manager);
        this.mContent = content;
        mTitle = title;
    }

    @Override
    protected void init() {
        mWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setGravity(Gravity.CENTER);
        setCancelable(false);

        // Html.fromHtml(...).toString() keeps only the text and drops tags and styling, so markup
        // in the content is not shown raw.
        if("升级".equals(mTitle)){
            mTvContent.setText(Html.fromHtml(mContent).toString());
        }else{
            mTvContent.setText(mContent);
        }
        mTvTitle.setText(mTitle);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_answered;
    }

    public OnAnswerListener getOnAnswerListener() {
        return mOnAnswerListener;
    }

    public void setOnAnswerListener(OnAnswerListener onAnswerListener) {
        mOnAnswerListener = onAnswerListener;
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        dismiss();
        if(mOnAnswerListener != null){
            mOnAnswerListener.onClose(mQuestion);
        }
    }

    public interface OnAnswerListener{
        void onClose(QuestionDto question);
    }
}
