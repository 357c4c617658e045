/*
 * Shows bookmarked books with cover, title, read chapter and latest chapter, plus an optional
 * radio per row. Selection mode is a static flag that setSelect changes and the static ViewHolder
 * reads when it binds. getAllSelect collects the items whose check flag the radios have toggled.
 */
package com.pellebex.pellebex.my.adapter;

import android.utils.ImageUtil;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.baseadapter.BaseViewHolder;
import com.pellebex.pellebex.baseadapter.RecyclerAdapter;
import com.pellebex.pellebex.dto.ShuQianDto;

import config.HttpConfig;

import java.util.ArrayList;
import java.util.List;

public class ShuQianAdapter extends RecyclerAdapter<ShuQianDto.DataBean> {

    private boolean isEdit;
    /**
     * Being static, this flag is shared by every ShuQianAdapter instance, and the static nested
     * ViewHolder can read it.
     */
    private static boolean isSelect = false;

    public ShuQianAdapter(List<ShuQianDto.DataBean> list) {
        super(list, R.layout.item_shuqian);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    public List<ShuQianDto.DataBean> getAllSelect() {
        // Returns null when not in selection mode or when the data is null or empty. Otherwise it
        // returns a new list of checked items, which may be empty.
        if (isSelect && mData != null && mData.size() > 0) {
            List<ShuQianDto.DataBean> list = new ArrayList<>();
            for (ShuQianDto.DataBean t : mData) {
                if (t.isCheck()) {
                    list.add(t);
                }
            }
            return list;
        }
        return null;
    }

    static class ViewHolder extends BaseViewHolder<ShuQianDto.DataBean> {
        @BindView(R.id.radio)
        ImageView mRadio;
        @BindView(R.id.iv_image)
        SimpleDraweeView mIvImage;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_has_read)
        TextView mTvHasRead;
        @BindView(R.id.tv_newest)
        TextView mTvNewest;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(ShuQianDto.DataBean object, int position) {
            // The cover URL is BASE_URL, a slash, and then the item's attachurl.
            ImageUtil.loadImage(mIvImage, HttpConfig.BASE_URL + "/" + object.getAttachurl());
            mTvTitle.setText(object.getName());
            mTvHasRead.setText("已读：" + object.getNowtitle());
            mTvNewest.setText("全部：" + object.getLasttitle());

            if (isSelect) {
                mRadio.setVisibility(View.VISIBLE);
                mRadio.setSelected(object.isCheck());
            } else {
                mRadio.setVisibility(View.GONE);
            }
            // Both the view and the item get the negated old value: setSelected runs before
            // setCheck, so each reads the same isCheck. The radio stays tappable only while it is
            // visible in selection mode.
            mRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mRadio.setSelected(!object.isCheck());
                    object.setCheck(!object.isCheck());
                }
            });
        }
    }

    /**
     * Writes the static flag through the instance and does not refresh, so rows change only when
     * they are next bound.
     */
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
