/*
 * Shows hot topics as a ranked list. Each row has a rounded, center-cropped cover, a title with a
 * tag drawable span, a description, a discussion count and a rank badge counted from 1. The first
 * two ranks get their own badge backgrounds and every later rank shares the third one.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.cybetix.bubblelib.base.adapter.SingleAdapter;
import com.cybetix.bubblelib.base.adapter.ViewHolder;
import com.cybetix.bubblelib.utils.glide.GlideUtil;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ItemHotTopicBinding;
import com.pellebex.pellebex.model.dto.HotTopicDto;
import com.pellebex.pellebex.widget.spannable.SpanTextView;

import java.util.List;

public class HotTopicAdapter extends SingleAdapter<HotTopicDto.DataBean, ItemHotTopicBinding> {

    public HotTopicAdapter(Context context, Object listener) {
        super(context, listener);
    }

    @Override
    protected ViewHolder<ItemHotTopicBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemHotTopicBinding.bind(getItemView(parent, R.layout.item_hot_topic)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemHotTopicBinding> holder, int position, List<Object> payloads) {
        HotTopicDto.DataBean dataBean = mData.get(position);
        GlideUtil.loadRoundImage(dataBean.getImg(), holder.mBinding.ivCover, 1, new CenterCrop());
        holder.mBinding.tvTitle.setText(dataBean.getCname());
        holder.mBinding.tvTitle.setSpan(new SpanTextView.Span().setResId(R.drawable.bg_hot_topic_tag).setBefore(true));
        holder.mBinding.tvDesc.setText(dataBean.getDescx());
        // The count is followed by the word for discussion.
        holder.mBinding.tvCount.setText(dataBean.getNums() + "讨论");
        // Rank counts from 1, so position 0 shows 1.
        holder.mBinding.tvRank.setText(String.valueOf(position + 1));
        // A background is set in every branch, so a recycled row never keeps an old badge.
        if (position == 0) {
            holder.mBinding.tvRank.setBackgroundResource(R.drawable.ic_hot_topic_rank1);
        } else if (position == 1) {
            holder.mBinding.tvRank.setBackgroundResource(R.drawable.ic_hot_topic_rank2);
        } else {
            holder.mBinding.tvRank.setBackgroundResource(R.drawable.ic_hot_topic_rank3);
        }
    }
}
