/*
 * Shows one quiz question in a centered dialog, with its answers in a RecyclerView and a button to
 * move on. The caller passes the question to showData before layout. init then fills the title,
 * the button label and the list, and initListener adds tap handling to the adapter that init made.
 * Taps set select flags on the AnswerBean objects in mData, and the button reports the question to
 * OnAnswerListener only when at least one answer is flagged.
 */
package com.pellebex.pellebex.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellebex.qmlibrary.listener.OnItemListener;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseDialog;
import com.pellebex.pellebex.dialog.adapter.AnswerAdapter;
import com.pellebex.pellebex.model.dto.QuestionDto;

import java.util.ArrayList;
import java.util.List;

public class QuestionDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_next)
    Button mBtnNext;

    /**
     * Layout modes for the answer list: TYPE_SELECT stacks the answers vertically and TYPE_JUDGE
     * lays them side by side.
     */
    public static final int TYPE_SELECT = 1;
    public static final int TYPE_JUDGE = 2;

    private int mType = TYPE_SELECT;
    private QuestionDto mQuestion;
    private AnswerAdapter mAdapter;
    private List<QuestionDto.AnswerBean> mData;
    private OnAnswerListener mOnAnswerListener;

    public QuestionDialog() {
    }

    public QuestionDialog(FragmentManager fragmentManager, int type) {
        super(fragmentManager);
        // Only this constructor creates mData; the no-argument one leaves it null, and showData
        // appends to it.
        mData = new ArrayList<>();
        mType = type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_answer;
    }

    @Override
    protected void init() {
        mWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setGravity(Gravity.CENTER);
        // A getQuestionNum of -1 shows the bare question text; any other value puts
        // getQuestionNumber and a dot in front, so number 3 gives "3." before the text.
        if (mQuestion.getQuestionNum() == -1) {
            mTvTitle.setText(mQuestion.getQuestion());
        } else {
            mTvTitle.setText(mQuestion.getQuestionNumber() + "." + mQuestion.getQuestion());
        }
        // Numbers below 10 get the next-question label and 10 or more get the submit label, so
        // question 9 reads "next" and question 10 reads "submit".
        mBtnNext.setText(mQuestion.getQuestionNumber() < 10 ? "下一题" : "提交答案");

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        switch (mType) {
            case TYPE_SELECT:
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                break;
            case TYPE_JUDGE:
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                break;
            default:
                break;
        }
        mRecyclerView.setLayoutManager(manager);
        // The adapter is given mData, the same list that onViewClicked scans for a selected
        // answer.
        mAdapter = new AnswerAdapter(mData);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new OnItemListener<QuestionDto.AnswerBean>() {
            @Override
            public void onItem(View view, List<QuestionDto.AnswerBean> data, int position) {
                // For single-choice questions all answers are cleared first, so one stays
                // selected. Otherwise a click toggles the clicked answer on or off.
                boolean select = mQuestion.isSingle() || !data.get(position).isSelect();
                if (mQuestion.isSingle()) {
                    for (QuestionDto.AnswerBean bean : mData) {
                        bean.setSelect(false);
                    }
                }
                data.get(position).setSelect(select);
                // The whole list is refreshed because a single-choice tap can change two rows: the
                // one cleared and the one newly selected.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Must run before init, which reads mQuestion for the title. Answers are appended, so a second
     * call adds the same answers again.
     */
    public void showData(QuestionDto question) {
        mQuestion = question;
        mData.addAll(question.getAnswers());
    }

    public OnAnswerListener getOnAnswerListener() {
        return mOnAnswerListener;
    }

    public void setOnAnswerListener(OnAnswerListener onAnswerListener) {
        mOnAnswerListener = onAnswerListener;
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        // One flagged answer is enough. With none, a toast asks for a choice and the listener is
        // not called. The dialog is not dismissed here; the listener gets this dialog to do so.
        boolean select = false;
        for (QuestionDto.AnswerBean bean : mData) {
            if (bean.isSelect()) {
                select = true;
            }
        }
        if (!select) {
            showToast("请选择答案");
            return;
        }
        if (mOnAnswerListener != null) {
            mOnAnswerListener.onAnswer(this, mQuestion);
        }
    }

    public interface OnAnswerListener {
        void onAnswer(QuestionDialog dialog, QuestionDto questionDto);
    }
}
