/*
 * Lists medals, showing each medal's icon loaded from its URL and its name. A tag view is shown
 * only for medals whose isGet() is true. Views are looked up once per holder with findViewById and
 * filled on each bind.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.content.Context;
import android.utils.ImageUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.bean.Medal;

public class MedalAdapter extends BaseAdapter<Medal, MedalAdapter.ViewHolder> {

    public MedalAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.meal_item_layout, null);
        return new ViewHolder(view);
    }

    static class ViewHolder extends BaseAdapter.ViewHolder<Medal> {

        SimpleDraweeView icon;
        TextView tag;
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            tag = itemView.findViewById(R.id.tag);
            name = itemView.findViewById(R.id.name);
        }

        @Override
        public void update(BaseAdapter adapter, int position, Medal medal) {
            ImageUtil.loadImage(icon, medal.getUrl());
            name.setText(medal.getName());
            // GONE removes the tag's space entirely. Setting visibility in both branches keeps a
            // recycled row from keeping the previous medal's tag state.
            tag.setVisibility(medal.isGet() ? View.VISIBLE : View.GONE);
        }
    }
}
