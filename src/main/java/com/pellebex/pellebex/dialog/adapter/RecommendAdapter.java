/*
 * Shows AI reading list entries as item_recommend rows. holder() wraps a row in a ViewHolder that
 * looks up its four views once. build() fills those views from the entry each time the row is
 * bound.
 */
package com.pellebex.pellebex.dialog.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.adapter.BaseViewHolder;
import com.pellebex.pellebex.base.adapter.RecyclerAdapter;
import com.pellebex.pellebex.model.dto.AiReadListDto;
import com.pellebex.pellebex.utils.GlideUtils;

import java.util.List;

/**
 * Posts of the AI reading list: picture, subject, type and a part of the content.
 */
public class RecommendAdapter extends RecyclerAdapter<AiReadListDto> {

    public RecommendAdapter(List<AiReadListDto> datas) {
        super(datas, R.layout.item_recommend);
    }

    /**
     * The view type is ignored; every row uses one layout and one holder.
     */
    @Override
    public BaseViewHolder holder(View v, int type) {
        return new ViewHolder(v);
    }

    static class ViewHolder extends BaseViewHolder<AiReadListDto> {
        ImageView mIvImage;
        TextView mTvTitle;
        TextView mTvType;
        TextView mTvDescription;

        ViewHolder(View itemView) {
            super(itemView);
            mIvImage = itemView.findViewById(R.id.iv_image);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvType = itemView.findViewById(R.id.tv_type);
            mTvDescription = itemView.findViewById(R.id.tv_description);
        }

        @Override
        public void build(AiReadListDto item, int position) {
            mTvTitle.setText(item.getSubject());
            mTvType.setText(item.getType_name());
            mTvDescription.setText(item.getContent());
            // The image view is passed on every bind, so a recycled row gets a load request for
            // the new entry's picture. The row's own context is used for that load.
            GlideUtils.loadImage(itemView.getContext(), item.getPic(), mIvImage);
        }
    }
}
