/*
 * Shows bookmarked books with cover, title, read and latest chapter, plus a select mode for
 * picking several. setSelect turns the mode on, each row then shows a marker that toggles the
 * item's check flag, and getAllSelect gathers the checked items.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.utils.ImageUtil;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.qmlibrary.http.HttpConfig;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.adapter.BaseViewHolder;
import com.pellebex.pellebex.base.adapter.RecyclerAdapter;
import com.pellebex.pellebex.model.dto.ShuQianDto;

import java.util.ArrayList;
import java.util.List;

public class ShuQianAdapter extends RecyclerAdapter<ShuQianDto.DataBean> {

    /**
     * Static, so every ShuQianAdapter instance shares one select mode; the static ViewHolder reads
     * it directly when binding.
     */
    private static boolean isSelect;
    private boolean isEdit;

    public ShuQianAdapter(List<ShuQianDto.DataBean> data) {
        super(data, R.layout.item_shuqian);
    }

    @Override
    public BaseViewHolder holder(View view, int layout) {
        return new ViewHolder(view);
    }

    /**
     * Returns null when select mode is off or there is no data, and an empty list when the mode is
     * on but nothing is checked; callers must handle both.
     */
    public List<ShuQianDto.DataBean> getAllSelect() {
        if (isSelect && mData != null && mData.size() > 0) {
            List<ShuQianDto.DataBean> delete = new ArrayList<>();
            for (ShuQianDto.DataBean datum : mData) {
                if (datum.isCheck()) {
                    delete.add(datum);
                }
            }
            return delete;
        }
        return null;
    }

    /**
     * Does not refresh rows; markers appear or vanish only when rows are bound again.
     */
    public void setSelect(boolean select) {
        isSelect = select;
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

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void build(ShuQianDto.DataBean object, int layout) {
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

            mRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The marker and the flag both flip from the old check value, so they stay in
                    // step; a hidden marker cannot be tapped.
                    mRadio.setSelected(!object.isCheck());
                    object.setCheck(!object.isCheck());
                }
            });
        }
    }
}
