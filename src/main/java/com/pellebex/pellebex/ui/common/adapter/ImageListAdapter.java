/*
 * Lists images for selection: each row shows a local image file in a SimpleDraweeView, plus a
 * select tag that is visible only for images marked selected. The holder binds its views through
 * ButterKnife in its constructor, and update, overridden from the base holder, fills both views
 * for one Image.
 */
package com.pellebex.pellebex.ui.common.adapter;

import android.content.Context;
import android.utils.ImageUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.bean.Image;

public class ImageListAdapter extends BaseAdapter<Image, ImageListAdapter.ViewHolder> {

    public ImageListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout_ attributes on select_image_item's root view are not
        // applied, so the row gets the default layout params of the list it is placed in.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_image_item, null);
        return new ViewHolder(view);
    }

    static class ViewHolder extends BaseAdapter.ViewHolder<Image>{

        @BindView(R.id.image)
        SimpleDraweeView imageView;
        @BindView(R.id.select_tag)
        View selectTag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(BaseAdapter adapter, int position, Image image) {
            ImageUtil.loadLocalImage(image.getFilePath(), imageView);
            selectTag.setVisibility(image.isSelect() ? View.VISIBLE : View.GONE);
        }
    }
}
