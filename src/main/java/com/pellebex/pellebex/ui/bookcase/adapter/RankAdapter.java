/*
 * Renders ranking entries (RankDto.DataBean) in the data-bound item_rank layout on top of
 * SingleAdapter, which supplies mData, getItemView and the binding-holding ViewHolder. Each row
 * shows one picture, the HTML-formatted contents and subject, and the type name as a tag.
 */
package com.pellebex.pellebex.ui.bookcase.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.cybetix.bubblelib.base.adapter.SingleAdapter;
import com.cybetix.bubblelib.base.adapter.ViewHolder;
import com.cybetix.bubblelib.utils.glide.GlideUtil;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ItemRankBinding;
import com.pellebex.pellebex.model.dto.RankDto;
import com.pellebex.pellebex.utils.CheckUtils;

import java.util.List;

public class RankAdapter extends SingleAdapter<RankDto.DataBean, ItemRankBinding> {

    public static final int TYPE_DATA = 1;

    public RankAdapter(Context context, Object handler) {
        super(context, handler);
    }

    @Override
    protected ViewHolder<ItemRankBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_rank and wraps its generated binding so bindSingleData can reach the views
        // through mBinding.
        return new ViewHolder<>(ItemRankBinding.bind(getItemView(parent, R.layout.item_rank)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemRankBinding> holder, int position, List<Object> playloads) {
        RankDto.DataBean rankBean = mData.get(position);
        // The picture is only loaded when read_img has at least one entry. With a null or empty
        // list the image view is left as it was.
        if (rankBean.getRead_img() != null && rankBean.getRead_img().size() > 0) {
            GlideUtil.loadRoundImage(rankBean.getRead_img().get(0), holder.mBinding.ivImage, 1, new CenterCrop());
        }
        // Contents and subject are passed through CheckUtils.getHtmlSpan so markup in them is
        // rendered rather than shown literally.
        holder.mBinding.tvDesc.setText(CheckUtils.getHtmlSpan(rankBean.getContents()));
        holder.mBinding.tvTitle.setText(CheckUtils.getHtmlSpan(rankBean.getSubject()));
        holder.mBinding.tvTag.setText(rankBean.getType_name());
    }


}
