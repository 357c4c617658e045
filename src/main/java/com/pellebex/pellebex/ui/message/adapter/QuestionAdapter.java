/*
 * Shows a quiz as a flat list in which each QuestionListDto's type picks both the row layout and
 * the text format: a numbered question, a lettered option, or a correct-answer line.
 * getItemViewType returns the DTO's type, onCreateViewHolder inflates the matching layout, and
 * bindData switches on the holder's view type to fill tvContent. Any other type value gets the
 * answer layout and no text.
 */
package com.pellebex.pellebex.ui.message.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.ewhale.adapter.RecyclerHolder;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.dto.QuestionListDto;

public class QuestionAdapter extends BaseAdapter<QuestionListDto, QuestionAdapter.QuestionViewHolder> {

    /**
     * Values that QuestionListDto.getType must return for a row to get text; they double as
     * RecyclerView view types.
     */
    public static final int TYPE_QUESTION = 1;
    public static final int TYPE_OPTION = 2;
    public static final int TYPE_ANSWER = 3;

    public QuestionAdapter(Context context) {
        super(context);
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_QUESTION:
                return new QuestionViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.item_question, parent, false));
            case TYPE_OPTION:
                return new QuestionViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.item_option, parent, false));
            case TYPE_ANSWER:
                return new QuestionViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.item_mine_answer, parent, false));
            default:
                break;
        }
        // Fallback for unknown types; bindData's default branch leaves such rows without text.
        return new QuestionViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_answer, parent, false));
    }

    /**
     * One shared span that underlines text and colors it colorFB7299, reused for every option row
     * that has a linked tid.
     */
    private UnderlineSpan mSpan = new UnderlineSpan() {
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(ContextCompat.getColor(mContext,R.color.colorFB7299));
        }
    };

    @Override
    protected void bindData(QuestionViewHolder holder, int position) {
        QuestionListDto dto = mData.get(position);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        switch (holder.getItemViewType()) {
            case TYPE_QUESTION:
                // Gives text such as "3." followed by the content for question number 3.
                builder.append(dto.getQuestionNo()).append(".").append(dto.getContent());
                TextView textView = holder.getView(R.id.tvContent);
                textView.setText(builder);
                break;
            case TYPE_OPTION:
                TextView tvContent = holder.getView(R.id.tvContent);
                builder.append(dto.getAnswerNo());
                // An option with empty content shows only its answer number, with no trailing ".".
                if (!TextUtils.isEmpty(dto.getContent())){
                    builder.append(".").append(dto.getContent());
                }
                // A tid that is empty or "0" means no styling, so plain text is shown.
                if (TextUtils.isEmpty(dto.getTid()) || "0".equals(dto.getTid())){
                    tvContent.setText(builder.toString());
                }else {
                    // Styling starts at index 2, after an answer number and "." such as "A.", or at
                    // the end of the text when it is shorter than that.
                    builder.setSpan(mSpan, Math.min(2, builder.length()), builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvContent.setText(builder);
                }
                break;
            case TYPE_ANSWER:
                // The answer row is the content after a fixed label.
                holder.setText(R.id.tvContent, "正确答案：" + dto.getContent());
                break;
            default:
                break;
        }
    }
    @Override
    public int getItemViewType(int position) {
        // The DTO's type drives both the layout choice and the binding branch.
        return mData.get(position).getType();
    }

    /**
     * Declared static, so the holder keeps no reference to the adapter; the ButterKnife-bound
     * field is the same tvContent view that getView returns.
     */
    static class QuestionViewHolder extends RecyclerHolder {
        @BindView(R.id.tvContent)
        TextView mTvContent;

        QuestionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
