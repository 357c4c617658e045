package com.pellebex.pellebex.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.pellebex.databinding.HomeWebItemLayoutBinding;
import com.pellebex.pellebex.model.bean.HomeBBSItem;
import com.pellebex.pellebex.topic.TopicActivity;
import com.pellebex.pellebex.ui.common.activity.WebActivity;

/**
 * Row of board shortcuts on the community page. A web item opens its page in WebActivity, any
 * other item opens the board (fid) in TopicActivity.
 */
public class BBSAdapter extends BaseAdapter<HomeBBSItem, BBSAdapter.ViewHolder> {

    public BBSAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(HomeWebItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void onItemClick(int position) {
        super.onItemClick(position);
        HomeBBSItem item = getItem(position);
        if (item == null) {
            return;
        }
        if (item.isWeb()) {
            WebActivity.startActivity(mContext, item.getWebUrl(), item.getName());
        } else {
            TopicActivity.startActivity(mContext, item.getFid(), item.getName());
        }
    }

    public static class ViewHolder extends BaseAdapter.ViewHolder<HomeBBSItem> {
        private final HomeWebItemLayoutBinding mBinding;

        ViewHolder(HomeWebItemLayoutBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        @Override
        public void update(BaseAdapter adapter, int position, HomeBBSItem data) {
            mBinding.icon.setImageURI(data.getIconUrl());
            mBinding.name.setText(data.getName());
        }
    }
}
