/*
 * Lists VIP benefit entries from the list given at construction, using the item_vip layout. Each
 * row shows a title and a local drawable. The lock icon is shown or hidden on every row together,
 * based on a single adapter flag.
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

public class VipAdapter extends RecyclerAdapter<VipInterestsDto> {

    /**
     * setLock does not notify the adapter, so the change shows only on rows bound after it.
     */
    private boolean mLock;

    public VipAdapter(List<VipInterestsDto> list) {
        super(list, R.layout.item_vip);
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

    /**
     * Declared as an inner class so that build can read the enclosing adapter's mLock.
     */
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
        public void build(VipInterestsDto data, int position) {
            mIvLock.setVisibility(mLock ? View.VISIBLE : View.GONE);
            mTvTitle.setText(data.getTitle());
            // getImageId is used as a drawable resource id, not as a URL.
            mIvImage.setImageResource(data.getImageId());
        }
    }
}
