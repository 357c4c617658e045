/*
 * Shows the pictures of one book-list entry in a grid, capped at three. Each picture is loaded
 * from its image URL through GlideUtils.
 */
package com.pellebex.pellebex.ui.common.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.dto.SearchBookListDto;
import com.pellebex.pellebex.utils.GlideUtils;

import java.util.List;

public class PicAdapter extends CommontAdapter<SearchBookListDto.PicBean> {

    public PicAdapter(Context context, List<SearchBookListDto.PicBean> picBeans) {
        super(context, picBeans, R.layout.item_grid_image);
    }

    @Override
    public int getCount() {
        if (beans != null && beans.size() > 3) {
            return 3;
        }
        return super.getCount();
    }

    @Override
    public void setConvertView(ViewHolder holder, SearchBookListDto.PicBean data) {
        ImageView imageView = (ImageView) holder.getView(R.id.image);
        Log.i("imageLoad", "img:" + data.getImgurl());
        GlideUtils.loadImage(mContext, data.getImgurl(), imageView);
    }

}
