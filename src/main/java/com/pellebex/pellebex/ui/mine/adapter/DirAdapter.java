/*
 * Lists files by name, each with a selection icon. The icon's visibility follows the adapter-wide
 * select mode, and its image follows the entry's own selected flag.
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
import com.pellebex.pellebex.model.dto.FileDto;

import java.util.List;

public class DirAdapter extends RecyclerAdapter<FileDto> {
    private boolean mSelect = false;

    public DirAdapter(List<FileDto> datas) {
        super(datas, R.layout.item_dir);
    }

    /**
     * Takes effect only when rows are next built, because this setter does not refresh the list
     * itself.
     */
    public void setSelect(boolean select) {
        mSelect = select;
    }

    @Override
    public BaseViewHolder holder(View v, int type) {
        return new ViewHolder(v);
    }

    class ViewHolder extends BaseViewHolder<FileDto> {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void build(FileDto fileDto, int position) {
            mTvTitle.setText(fileDto.getFile().getName());
            mIvSelect.setVisibility(mSelect ? View.VISIBLE : View.GONE);
            // The icon image is set even while it is hidden, so it is already correct when select
            // mode is switched on and rows rebind.
            mIvSelect.setImageResource(fileDto.isSelect() ? R.drawable.icon_choose_s : R.drawable.icon_choose_n);
        }
    }
}
