package com.pellebex.pellebex.ui.mine.adapter;

import android.content.Context;
import android.utils.ImageUtil;
import android.view.ViewGroup;

import com.cybetix.bubblelib.base.adapter.SingleAdapter;
import com.cybetix.bubblelib.base.adapter.ViewHolder;
import com.pellebex.qmlibrary.http.HttpConfig;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ItemShujiaLikeBinding;
import com.pellebex.pellebex.model.dto.ShujiaLikeDto;

import java.util.List;

/**
 * Users who liked a bookshelf: avatar and name; a tap is handled by the item click listener.
 */
public class ShuJiaLIkeAdapter extends SingleAdapter<ShujiaLikeDto.DataBean, ItemShujiaLikeBinding> {

    public ShuJiaLIkeAdapter(Context context, Object object) {
        super(context, object);
    }

    @Override
    protected ViewHolder<ItemShujiaLikeBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemShujiaLikeBinding.bind(getItemView(parent, R.layout.item_shujia_like)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemShujiaLikeBinding> holder, int i, List<Object> list) {
        ShujiaLikeDto.DataBean dataBean = mData.get(i);
        ImageUtil.loadImage(holder.mBinding.ivHead, HttpConfig.BASE_URL + "/" + dataBean.getIcon());
        holder.mBinding.tvName.setText(dataBean.getUsername());
    }
}
