/*
 * Lists topic categories with their name and logo and lets the user select one. bid holds the
 * chosen id as a string, and rows whose id matches it show the ivSelect marker. A tap stores that
 * row's id and rebinds every row. Incoming batches drop the entry named 全部 before the parent
 * appends them.
 */
package com.pellebex.ewhale.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.topic.bean.TopicType;
import com.pellebex.pellebex.utils.GlideUtils;

import java.util.List;

public class FbCategoryAdapter extends BaseRecyclerAdapter<TopicType> {
    public String bid;

    public FbCategoryAdapter(Context mContext) {
       super(mContext,null);
    }

    public String getBid() {
        return bid;
    }

    @Override
    public void addNotify(List<TopicType> beans) {
        if (beans != null) {
            // Only the first entry named 全部 is removed, and the removal changes the caller's list
            // in place.
            int position = -1;
            for (int i = 0; i < beans.size(); i++) {
                if ("全部".equals(beans.get(i).getName())){
                    position = i;
                    break;
                }
            }
            if (position != -1){
                beans.remove(position);
            }
        }
        super.addNotify(beans);
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerHolder(inflater.inflate(R.layout.item_fb_category, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, int position) {
        final TopicType bean = getItem(position);
        holder.setText(R.id.tvName, bean.getName());
        GlideUtils.loadImage(mContext, bean.getLogo(), (ImageView) holder.getView(R.id.ivIcon));
        // The ids are compared as text, so bean.getId() + "" turns 12 into "12". A null bid means
        // no row is selected.
        boolean isCheck = bid != null && bid.equals(bean.getId() + "");
        holder.setVisibility(R.id.ivSelect, isCheck ? View.VISIBLE : View.GONE);
        holder.setOnClickListener(R.id.itmeLayout,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is single: once the new id is stored, notifying rebinds all rows and
                // the previously selected row hides its marker.
                bid = bean.getId() + "";
                notifyDataSetChanged();
            }
        });
    }
}
