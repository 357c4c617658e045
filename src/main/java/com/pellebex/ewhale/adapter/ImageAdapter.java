/*
 * Grid adapter for Img attachments that shows at most the first three images. It loads each
 * attachurl through GlideUtils into the image view of item_grid_image. The tid from the second
 * constructor is only stored.
 */
package com.pellebex.ewhale.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.pellebex.qmlibrary.http.HttpConfig;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.bean.Img;
import com.pellebex.pellebex.ui.common.adapter.CommontAdapter;
import com.pellebex.pellebex.ui.common.adapter.ViewHolder;
import com.pellebex.pellebex.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends CommontAdapter<Img> {
    private String tid;

    public ImageAdapter(Context mContext, List<Img> beans) {
        super(mContext,beans, R.layout.item_grid_image);
    }

    public ImageAdapter(Context mContext, List<Img> beans, String tid) {
        super(mContext,beans, R.layout.item_grid_image);
        this.tid = tid;
    }

    @Override
    public int getCount() {
        // Caps the count. With 5 images getCount returns 3, and with 2 it defers to the parent's
        // count.
        if (beans != null && beans.size() > 3){
            return 3;
        }
        return super.getCount();
    }

    @Override
    public void setConvertView(ViewHolder holder, final Img img) {
        ImageView imageView = holder.getView(R.id.image);
        Log.i("imageLoad", "img:" + img.attachurl);
        GlideUtils.loadImage(mContext, img.attachurl, imageView);
    }

    /**
     * Builds absolute URLs by putting HttpConfig.BASE_URL and "/attachment/" in front of each
     * attachurl, so "a.jpg" becomes BASE_URL + "/attachment/a.jpg".
     */
    private ArrayList<String> getUrls(){
        ArrayList<String> urls = new ArrayList<>();
        for (Img img : beans) {
            urls.add(HttpConfig.BASE_URL + "/attachment/" + img.attachurl);
        }
        return urls;
    }

}
