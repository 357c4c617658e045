/*
 * Shows image URLs as square SimpleDraweeView cells of one fixed width and caps the list at three
 * cells.
 */
package com.pellebex.pellebex.tiezi.adapter;

import android.content.Context;
import android.utils.ImageUtil;
import android.utils.UIUtil;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.ewhale.adapter.BaseAdapter;

public class ImageAdapter extends BaseAdapter<String, ImageAdapter.ViewHolder> {
    private int mImageWidth;
    public ImageAdapter(Context context) {
        super(context);
        // One third of the screen width after taking off a 30dp value. With a 1080px screen and
        // dip2px returning 90, each cell is (1080 - 90) / 3 = 330px.
        mImageWidth = (UIUtil.getScreenWidth(context) - UIUtil.dip2px(context, 30)) / 3;
    }

    public ImageAdapter(Context context, int imageWidth) {
        super(context);
        mImageWidth = imageWidth;
    }

    @Override
    public int getItemCount() {
        // show at most three images
        return super.getItemCount() <= 3 ? super.getItemCount() : 3;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleDraweeView imageView = new SimpleDraweeView(parent.getContext());
        // Width and height are equal, so every cell is square.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(mImageWidth, mImageWidth);
        imageView.setLayoutParams(layoutParams);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    static class ViewHolder extends BaseAdapter.ViewHolder<String> {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void update(BaseAdapter adapter, int position, String model) {
            // The cast holds because onCreateViewHolder always creates a SimpleDraweeView as the
            // cell.
            ImageUtil.loadImage((SimpleDraweeView)itemView, model);
        }
    }
}
