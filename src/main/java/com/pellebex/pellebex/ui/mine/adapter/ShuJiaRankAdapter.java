/*
 * Lists ranked users, binding each item's icon, username, honor text and a place number through
 * the item_shujia_rank view binding.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.content.Context;
import android.utils.ImageUtil;
import android.view.ViewGroup;

import com.cybetix.bubblelib.base.adapter.SingleAdapter;
import com.cybetix.bubblelib.base.adapter.ViewHolder;
import com.pellebex.qmlibrary.http.HttpConfig;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ItemShujiaRankBinding;
import com.pellebex.pellebex.model.dto.ShujiaRankDto;

import java.util.List;

public class ShuJiaRankAdapter extends SingleAdapter<ShujiaRankDto.DataBean, ItemShujiaRankBinding> {

    public ShuJiaRankAdapter(Context context, Object object) {
        super(context, object);
    }

    @Override
    protected ViewHolder<ItemShujiaRankBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemShujiaRankBinding.bind(getItemView(parent, R.layout.item_shujia_rank)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemShujiaRankBinding> holder, int i, List<Object> list) {
        ShujiaRankDto.DataBean dataBean = mData.get(i);
        // The icon value is a path on the server, so it is joined to HttpConfig.BASE_URL with a
        // slash.
        ImageUtil.loadImage(holder.mBinding.ivHead, HttpConfig.BASE_URL + "/" + dataBean.getIcon());
        holder.mBinding.tvName.setText(dataBean.getUsername());
        // The rank comes from the list position, so the list must already be in rank order;
        // position 0 shows 1.
        holder.mBinding.tvRank.setText((i + 1) + ".");
        holder.mBinding.tvDesc.setText(dataBean.getHonor());
    }
}
