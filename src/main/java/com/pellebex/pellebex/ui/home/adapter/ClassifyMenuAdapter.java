/*
 * Recycler adapter for the category menu: each row shows the category name, styled by that
 * record's selected flag. Selection lives on the data objects. To move the highlight, callers
 * change isSelect on the records and then notify the adapter. Rows inflate from
 * item_classify_menu.
 */
package com.pellebex.pellebex.ui.home.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.adapter.BaseViewHolder;
import com.pellebex.pellebex.base.adapter.RecyclerAdapter;
import com.pellebex.pellebex.model.dto.ClassifyTagDto;

import java.util.List;

public class ClassifyMenuAdapter extends RecyclerAdapter<ClassifyTagDto.DataBean> {
    public ClassifyMenuAdapter(List<ClassifyTagDto.DataBean> data) {
        super(data, R.layout.item_classify_menu);
    }

    @Override
    public BaseViewHolder holder(View v, int viewType) {
        return new ViewHolder(v);
    }

    static class ViewHolder extends BaseViewHolder<ClassifyTagDto.DataBean> {
        @BindView(R.id.tv_option)
        TextView mTvOption;

        ViewHolder(View view) {
            super(view);
            // Binding here in the constructor fills mTvOption before build() ever runs.
            ButterKnife.bind(this, view);
        }

        @Override
        public void build(ClassifyTagDto.DataBean dataBean, int position) {
            mTvOption.setText(dataBean.getTagcname());
            // A selected row gets the selected background and opaque white text (ARGB 0xFFFFFFFF).
            // Any other row gets the normal background and the color parsed from the hex string.
            // Both branches set both properties, so a recycled row never keeps the other state's
            // look.
            if (dataBean.isSelect()){
                mTvOption.setBackgroundResource(R.drawable.shape_classify_menu_s);
                mTvOption.setTextColor(0xFFFFFFFF);
            } else {
                mTvOption.setBackgroundResource(R.drawable.shape_classify_menu_n);
                mTvOption.setTextColor(Color.parseColor("#FB7299"));
            }
        }
    }

}
