/*
 * Shows a list of strings as titled rows, each with a check icon; only the row at current_position
 * shows the chosen image.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.adapter.BaseViewHolder;
import com.pellebex.pellebex.base.adapter.RecyclerAdapter;

import java.util.List;

public class EditShuJiaAdapter extends RecyclerAdapter<String> {
    /**
     * -1 matches no position, so no row is checked. The field is public, and changing it does not
     * refresh rows until they are built again.
     */
    public int current_position = -1;

    public EditShuJiaAdapter(List<String> datas) { super(datas, R.layout.item_edit_shujia); }

    @Override
    public BaseViewHolder holder(View v, int type) {
        return new ViewHolder(v);
    }

    class ViewHolder extends BaseViewHolder<String> {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public ViewHolder(final View itemView) {
            super(itemView);
        }

        @Override
        public void build(final String bean, final int position) {
            tvTitle.setText(bean);
            // Compares with the bind position, so with current_position 2 only the third row gets
            // the chosen icon.
            if (current_position == position) {
                ivCheck.setImageResource(R.drawable.e_ic_choose_s);
            } else {
                ivCheck.setImageResource(R.drawable.e_ic_choose_n);

            }

        }
    }
}
