/*
 * Shows a list of rank permission entries, each row with an image, a name and a lock marker. The
 * constructor hands the list and the row layout to the base adapter. holder wraps each row view in
 * a ViewHolder, whose build fills that row from one entry.
 */
package com.pellebex.pellebex.ui.bookcase.adapter;

import android.text.TextUtils;
import android.utils.ImageUtil;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cybetix.bubblelib.utils.glide.GlideUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.qmlibrary.http.HttpConfig;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.adapter.BaseViewHolder;
import com.pellebex.pellebex.base.adapter.RecyclerAdapter;
import com.pellebex.pellebex.model.dto.RankPermissionDto;

import java.util.List;

public class BookcasePermissonAdapter extends RecyclerAdapter<RankPermissionDto>{

    /**
     * Flag kept for callers through setFixed and isFixed only; build never reads it.
     */
    private boolean mFixed = false;

    public BookcasePermissonAdapter(List<RankPermissionDto> list) {
        super(list, R.layout.item_bookcase_permission);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    public void setFixed(boolean fixed) {
        mFixed = fixed;
    }

    public boolean isFixed() {
        return mFixed;
    }

    class ViewHolder extends BaseViewHolder<RankPermissionDto> {
        @BindView(R.id.iv_image)
        SimpleDraweeView ivImage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_lock)
        ImageView mIvLock;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(final RankPermissionDto bean, int position) {


            // The lock icon shows for locked entries and is removed from the layout otherwise, so
            // a reused row never keeps the previous entry's lock.
            mIvLock.setVisibility(bean.isLock()?View.VISIBLE:View.GONE);

            // An entry with a null or empty logo falls back to its local resource image. Otherwise
            // the logo is fetched from the attachment path, e.g. logo "a.png" gives BASE_IMAGE_URL
            // + "/attachment/a.png".
            if(TextUtils.isEmpty(bean.getLogo())) {
                GlideUtil.loadImage(bean.getResId(),ivImage);
            } else {
                String url = HttpConfig.BASE_IMAGE_URL + "/attachment/"+ bean.getLogo();
                ImageUtil.loadImage(ivImage,url);
            }

            tvName.setText(bean.getName());
        }
    }
}
