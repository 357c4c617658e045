/*
 * Lists recommend-data rows as compact entries with a title and a rounded cover. Each bind sets
 * the subject as the book name, then either loads the first read_img entry into the cover view or
 * clears it, so a reused holder does not keep a cover from an earlier row.
 */
package com.pellebex.pellebex.ui.common.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.cybetix.bubblelib.base.adapter.SingleAdapter;
import com.cybetix.bubblelib.base.adapter.ViewHolder;
import com.cybetix.bubblelib.utils.glide.GlideUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ItemBookstoreDynamicBinding;
import com.pellebex.pellebex.model.dto.BookstoreRecommendDto;

import java.util.List;

public class BookstoreDynamicAdapter extends SingleAdapter<BookstoreRecommendDto.DataBean, ItemBookstoreDynamicBinding> {
    public BookstoreDynamicAdapter(Context context, Object obj) {
        super(context, obj);
    }

    @Override
    protected ViewHolder<ItemBookstoreDynamicBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemBookstoreDynamicBinding.bind(getItemView(parent, R.layout.item_bookstore_dynamic)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemBookstoreDynamicBinding> holder, int position, List<Object> payloads) {
        holder.mBinding.tvBookName.setText(mData.get(position).getSubject());
        // Covers load only when read_img is non-null and non-empty; rows without one are cleared.
        if (mData.get(position).getRead_img() != null && mData.get(position).getRead_img().size() > 0){
            // The first entry is passed on as a String, so a non-string element would throw here.
            GlideUtil.loadRoundImage(mData.get(position).getRead_img().get(0), holder.mBinding.ivBookCover, 1, new CenterCrop());
        } else {
            // Both the pending Glide request and the drawable are cleared; clearing only the
            // drawable could let an earlier row's load still finish into this reused view.
            Glide.with(holder.mBinding.ivBookCover).clear(holder.mBinding.ivBookCover);
            holder.mBinding.ivBookCover.setImageDrawable(null);
        }
    }
}
