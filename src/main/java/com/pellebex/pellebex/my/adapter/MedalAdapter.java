/*
 * Shows medals in a list: each row loads the medal's image URL into a SimpleDraweeView through
 * ImageUtil, shows its name, and shows the tag view only for medals whose isGet() is true.
 */
package com.pellebex.pellebex.my.adapter;

import android.content.Context;
import android.ui.adapter.BaseAdapter;
import android.utils.ImageUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.my.bean.Medal;

public class MedalAdapter extends BaseAdapter<Medal, MedalAdapter.ViewHolder>{
    @Override
    public MedalAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Inflated with no parent, so the layout's own width and height are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.meal_item_layout, null);
        return new ViewHolder(view);
    }

    static class ViewHolder extends BaseAdapter.ViewHolder<Medal> {
        SimpleDraweeView icon;
        TextView tag;
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = (SimpleDraweeView) itemView.findViewById(R.id.icon);
            tag = (TextView) itemView.findViewById(R.id.tag);
            name = (TextView) itemView.findViewById(R.id.name);
        }

        @Override
        public void update(BaseAdapter adapter, int position, Medal medal) {
            ImageUtil.loadImage(icon, medal.getUrl());
            name.setText(medal.getName());
            // When isGet() is false the tag is set to GONE, so it takes no space in the row.
            tag.setVisibility(medal.isGet() ? View.VISIBLE : View.GONE);
        }
    }
}
