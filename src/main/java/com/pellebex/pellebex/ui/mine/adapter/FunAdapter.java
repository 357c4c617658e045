/*
 * Shows a list of VIP-interest entries, each drawn as an image resource and a title in item_fun.
 * When the adapter is locked, every row shows a lock icon. setLock only changes a field, so rows
 * already on screen keep their old lock state until they are bound again.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.adapter.BaseViewHolder;
import com.pellebex.pellebex.base.adapter.RecyclerAdapter;
import com.pellebex.pellebex.model.dto.VipInterestsDto;

import java.util.List;

public class FunAdapter extends RecyclerAdapter<VipInterestsDto> {
    private boolean mLock;

    public FunAdapter(List<VipInterestsDto> list) {
        super(list, R.layout.item_fun);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    public boolean isLock() {
        return mLock;
    }

    public void setLock(boolean lock) {
        mLock = lock;
    }

    class ViewHolder extends BaseViewHolder<VipInterestsDto> {

        @BindView(R.id.iv_lock)
        ImageView mIvLock;
        @BindView(R.id.iv_image)
        ImageView mIvImage;
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void build(VipInterestsDto vipInterestsDto, int position) {
            // Read on each bind, so the lock applies to the whole adapter, not to a single entry.
            mIvLock.setVisibility(mLock ? View.VISIBLE : View.GONE);
            mTvTitle.setText(vipInterestsDto.getTitle());
            mIvImage.setImageResource(vipInterestsDto.getImageId());
        }
    }
}
