/*
 * Binds SingleItemDto items to item_select_bankuai rows through data binding. createDataViewHolder
 * inflates a row and wraps its binding, and bindSingleData fills the icon, the title and the
 * selection state from the item at the given position.
 */
package com.pellebex.pellebex.fb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.bubblelib.base.adapter.SingleAdapter;
import com.cybetix.bubblelib.base.adapter.ViewHolder;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ItemSelectBankuaiBinding;
import com.pellebex.pellebex.model.dto.SingleItemDto;

import java.util.List;

public class SelectBanKuaiAdapter extends SingleAdapter<SingleItemDto, ItemSelectBankuaiBinding> {
    public SelectBanKuaiAdapter(Context context, Object listener) {
        super(context, listener);
    }

    @Override
    protected ViewHolder<ItemSelectBankuaiBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        View item = getItemView(parent, R.layout.item_select_bankuai);
        return new ViewHolder<>(ItemSelectBankuaiBinding.bind(item));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemSelectBankuaiBinding> holder, int position, List<Object> payloads) {
        SingleItemDto dto = mData.get(position);
        holder.mBinding.ivImage.setImageResource(dto.getResId());
        holder.mBinding.tvTitle.setText(dto.getTitle());
        holder.mBinding.tvTitle.setSelected(dto.isSelect());
        // The title's selected state and the check icon both follow the item's select flag.
        // payloads are not read, so every bind redraws the whole row.
        holder.mBinding.ivSelect.setVisibility(dto.isSelect() ? View.VISIBLE : View.GONE);
    }
}
