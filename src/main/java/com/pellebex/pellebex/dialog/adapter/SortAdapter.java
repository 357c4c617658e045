/*
 * Shows SortBean items as item_sort_list rows. newView attaches a ViewHolder to each new row as
 * its tag, and holderView reads that tag back to fill in the sort type and selection. newView must
 * run on a row before holderView, or the tag cast finds no holder.
 */
package com.pellebex.pellebex.dialog.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.adapter.MBaseAdapter;
import com.pellebex.pellebex.model.bean.SortBean;

import java.util.List;

public class SortAdapter extends MBaseAdapter<SortBean> {

    public SortAdapter(Context context, List<SortBean> datas) {
        super(context, datas, R.layout.item_sort_list);
    }

    @Override
    protected void newView(View view, int i) {
        view.setTag(new ViewHolder(view));
    }

    class ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void holderView(View convertView, SortBean sortBean, int position) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.mTvName.setText(sortBean.getSortType());
        holder.mTvName.setSelected(sortBean.isSelect());
        // Resource id 0 clears the image, so unselected rows show an empty icon slot, while the
        // text's selected state still follows the bean.
        holder.mIvSelect.setImageResource(sortBean.isSelect() ? R.drawable.a_icon_right : 0);
    }
}
