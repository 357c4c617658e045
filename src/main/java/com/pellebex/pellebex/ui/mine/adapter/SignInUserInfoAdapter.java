/*
 * Shows a list of InfoBean entries given at construction, each row setting a title and a count
 * text in the item_sign_in_user_info layout.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.adapter.BaseViewHolder;
import com.pellebex.pellebex.base.adapter.RecyclerAdapter;
import com.pellebex.pellebex.model.dto.InfoBean;

import java.util.List;

public class SignInUserInfoAdapter extends RecyclerAdapter<InfoBean> {

    public SignInUserInfoAdapter(List<InfoBean> data) {
        super(data, R.layout.item_sign_in_user_info);
    }

    @Override
    public BaseViewHolder holder(View view, int layout) {
        return new ViewHolder(view);
    }

    static class ViewHolder extends BaseViewHolder<InfoBean> {

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_count)
        TextView mTvCount;

        ViewHolder(View view) {
            super(view);
            // Binding here fills mTvTitle and mTvCount before build runs.
            ButterKnife.bind(this, view);
        }

        @Override
        public void build(InfoBean object, int layout) {
            // Each bind sets both views anew, so recycled rows never keep values from an earlier
            // entry.
            mTvCount.setText(object.getCount());
            mTvTitle.setText(object.getTitle());
        }
    }
}
