package com.pellebex.pellebex.ui.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.pellebex.databinding.AddImageItemBinding;
import com.pellebex.pellebex.model.bean.AddImage;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Tiles of the publish screens: the picked images, followed by the fixed "add image" (and "add
 * file") tiles. An image tile is one whose path is set; the fixed tiles only have a res path.
 */
public class AddImageAdapter extends BaseAdapter<AddImage, AddImageAdapter.ViewHolder> {

    /**
     * Paths of the images picked so far, handed back to the picker so it shows them as selected.
     */
    public ArrayList<String> selectImages;

    public AddImageAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(AddImageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Adds the fixed tiles, in the order given.
     */
    public void addInitItem(AddImage... items) {
        for (AddImage item : items) {
            mData.add(item);
        }
        notifyDataSetChanged();
    }

    /**
     * Drops the image tiles, so that the picker's full new selection can be inserted in their
     * place; the fixed tiles stay.
     */
    public void clearSelectImages() {
        Iterator<AddImage> iterator = mData.iterator();
        while (iterator.hasNext()) {
            if (!TextUtils.isEmpty(iterator.next().getPath())) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder extends BaseAdapter.ViewHolder<AddImage> {
        private final AddImageItemBinding mBinding;

        ViewHolder(AddImageItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        @Override
        public void update(BaseAdapter adapter, int position, AddImage data) {
            mBinding.image.setImageURI(data.getResPath());
            mBinding.text.setText(data.getText());
        }
    }
}
