/*
 * Shows local books one per row: each holder inflates item_books, and each bind writes only the
 * book's name into its text view.
 */
package com.pellebex.pellebex.ui.common.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.cybetix.bubblelib.base.adapter.SingleAdapter;
import com.cybetix.bubblelib.base.adapter.ViewHolder;
import com.pellebex.ewhale.bean.LocalBook;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ItemBooksBinding;

import java.util.List;

public class BooksAdapter extends SingleAdapter<LocalBook, ItemBooksBinding> {

    public BooksAdapter(Context context, Object obj) {
        super(context, obj);
    }

    @Override
    protected ViewHolder<ItemBooksBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemBooksBinding.bind(getItemView(parent, R.layout.item_books)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemBooksBinding> holder, int position, List<Object> payloads) {
        // Payloads are ignored, so a partial update rewrites the name exactly as a full bind does.
        holder.mBinding.tvBookName.setText(mData.get(position).bookName);
    }
}
