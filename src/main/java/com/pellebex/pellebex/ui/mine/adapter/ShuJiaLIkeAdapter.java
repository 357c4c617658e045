package com.pellebex.pellebex.ui.mine.adapter;

import android.content.Context;
import android.utils.ImageUtil;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.cybetix.bubblelib.base.adapter.BaseAdapter;
import com.cybetix.bubblelib.base.adapter.ViewHolder;
import com.pellebex.qmlibrary.http.HttpConfig;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ItemShujiaLikeBinding;
import com.pellebex.pellebex.model.dto.ShujiaLikeDto;

import java.util.List;

/**
 * Users who liked a bookshelf: avatar and name; a tap is handled by the item click listener.
 * The tag argument is accepted like the other list adapters take it and is not used.
 */
public class ShuJiaLIkeAdapter extends BaseAdapter<ShujiaLikeDto.DataBean> {

    public ShuJiaLIkeAdapter(Context context, Object tag) {
        super(context);
    }

    @Override
    protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemShujiaLikeBinding.bind(getItemView(parent, R.layout.item_shujia_like)));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void bindData(ViewHolder holder, int position, @Nullable List<Object> payloads) {
        ItemShujiaLikeBinding binding = ((ViewHolder<ItemShujiaLikeBinding>) holder).mBinding;
        ShujiaLikeDto.DataBean dataBean = mData.get(position);
        ImageUtil.loadImage(binding.ivHead, HttpConfig.BASE_URL + "/" + dataBean.getIcon());
        binding.tvName.setText(dataBean.getUsername());
    }
}
