/*
 * Grid adapter that shows up to three Pic images, loading each imgurl through GlideUtils into the
 * image view of item_grid_image.
 */
package com.pellebex.ewhale.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.pellebex.ewhale.bean.Pic;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.ui.common.adapter.CommontAdapter;
import com.pellebex.pellebex.ui.common.adapter.ViewHolder;
import com.pellebex.pellebex.utils.GlideUtils;

import java.util.List;

public class PicAdapter extends CommontAdapter<Pic> {
    public PicAdapter(Context mContext, List<Pic> beans) {
        super(mContext,beans, R.layout.item_grid_image);
    }

    @Override
    public int getCount() {
        // Lists longer than three are cut to three, and shorter or null lists use the parent's
        // count.
        if (beans != null && beans.size() > 3){
            return 3;
        }
        return super.getCount();
    }

    @Override
    public void setConvertView(ViewHolder holder, final Pic img) {
        ImageView imageView = holder.getView(R.id.image);
        Log.i("imageLoad", "img:" + img.imgurl);
        GlideUtils.loadImage(mContext, img.imgurl, imageView);
    }

}
