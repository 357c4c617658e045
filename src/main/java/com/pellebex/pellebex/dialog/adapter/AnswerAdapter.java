/*
 * Shows the answers of a question as item_answer rows. holder() wraps each row view in a
 * ViewHolder, and build() writes the answer text and its selected state into that row.
 */
package com.pellebex.pellebex.dialog.adapter;

import android.view.View;
import android.widget.TextView;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.adapter.BaseViewHolder;
import com.pellebex.pellebex.base.adapter.RecyclerAdapter;
import com.pellebex.pellebex.model.dto.QuestionDto;

import java.util.List;

/**
 * Answers of one quiz question; a chosen answer shows as selected.
 */
public class AnswerAdapter extends RecyclerAdapter<QuestionDto.AnswerBean> {

    public AnswerAdapter(List<QuestionDto.AnswerBean> datas) {
        super(datas, R.layout.item_answer);
    }

    /**
     * The view type is ignored, so every row uses the same holder.
     */
    @Override
    public BaseViewHolder holder(View v, int type) {
        return new ViewHolder(v);
    }

    static class ViewHolder extends BaseViewHolder<QuestionDto.AnswerBean> {
        TextView mTvValue;

        ViewHolder(View itemView) {
            super(itemView);
            mTvValue = itemView.findViewById(R.id.tv_value);
        }

        @Override
        public void build(QuestionDto.AnswerBean answer, int position) {
            mTvValue.setText(answer.getAnswer());
            mTvValue.setSelected(answer.isSelect());
        }
    }
}
