/*
 * Renders permission entries as icon-and-name rows: each holder inflates
 * item_bookstore_permission, and each bind copies the entry's drawable resource id into the image
 * view and its name into the text view.
 */
package com.pellebex.pellebex.ui.common.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.cybetix.bubblelib.base.adapter.SingleAdapter;
import com.cybetix.bubblelib.base.adapter.ViewHolder;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ItemBookstorePermissionBinding;
import com.pellebex.pellebex.model.dto.RankPermissionDto;

import java.util.List;

public class BookstorePermissionAdapter extends SingleAdapter<RankPermissionDto, ItemBookstorePermissionBinding> {
    public BookstorePermissionAdapter(Context context, Object obj) {
        super(context, obj);
    }

    @Override
    protected ViewHolder<ItemBookstorePermissionBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemBookstorePermissionBinding.bind(getItemView(parent, R.layout.item_bookstore_permission)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemBookstorePermissionBinding> holder, int position, List<Object> payloads) {
        // The icon comes from app resources rather than a URL, so nothing loads asynchronously and
        // the row is complete when bind returns.
        holder.mBinding.ivImage.setImageResource(mData.get(position).getResId());
        holder.mBinding.tvName.setText(mData.get(position).getName());
    }
}
