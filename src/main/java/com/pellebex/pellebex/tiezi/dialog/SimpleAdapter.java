package com.pellebex.pellebex.tiezi.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.pellebex.databinding.ItemBookTypeLayoutBinding;
import com.pellebex.pellebex.tiezi.bean.BookType;

/**
 * The book lists of BookListDialog, one name per row.
 */
public class SimpleAdapter extends BaseAdapter<BookType, SimpleAdapter.ViewHolder> {

    public SimpleAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemBookTypeLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public static class ViewHolder extends BaseAdapter.ViewHolder<BookType> {
        private final ItemBookTypeLayoutBinding mBinding;

        ViewHolder(ItemBookTypeLayoutBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        @Override
        public void update(BaseAdapter adapter, int position, BookType data) {
            mBinding.name.setText(data.getName());
        }
    }
}
