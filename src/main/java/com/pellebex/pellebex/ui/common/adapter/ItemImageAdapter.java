/*
 * Binds each ImageDto to a grid image cell. The image is loaded from the item's URL when one is
 * present, and otherwise from its resource id.
 */
package com.pellebex.pellebex.ui.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.cybetix.bubblelib.base.adapter.SingleAdapter;
import com.cybetix.bubblelib.base.adapter.ViewHolder;
import com.cybetix.bubblelib.utils.glide.GlideUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ItemGridImageBinding;
import com.pellebex.pellebex.model.dto.ImageDto;

import java.util.List;

public class ItemImageAdapter extends SingleAdapter<ImageDto, ItemGridImageBinding> {
    public ItemImageAdapter(Context context, Object data) {
        super(context, data);
    }

    @Override
    protected ViewHolder<ItemGridImageBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemGridImageBinding.bind(getItemView(parent, R.layout.item_grid_image)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemGridImageBinding> holder, int position, List<Object> payloads) {
        ImageDto imageDto = mData.get(position);
        // TextUtils.isEmpty treats both null and "" as empty. Either case falls back to the
        // resource id.
        if (!TextUtils.isEmpty(imageDto.getUrl())) {
            GlideUtil.loadImage(imageDto.getUrl(), holder.mBinding.image);
        } else {
            GlideUtil.loadImage(imageDto.getResId(), holder.mBinding.image);
        }
    }
}
