/*
 * Lists the web pages the user has collected, each with a title, URL and a radio that shows only
 * in select mode. In select mode a tap toggles the item and redraws just that row; otherwise it
 * opens the page in WebActivity. deleteSelect takes every selected item out of the list and hands
 * them back, so the caller can act on them.
 */
package com.pellebex.pellebex.my.adapter;

import android.content.Context;
import android.ui.adapter.BaseAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.activity.WebActivity;
import com.pellebex.pellebex.dto.WebCollectDto;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class WebCollectionAdapter extends BaseAdapter<WebCollectDto.DataBean, WebCollectionAdapter.ViewHolder> {


    private boolean isSelect;

    private Context mContext;

    public WebCollectionAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Inflated without a parent, and no layout params are set here.
        View view = LayoutInflater.from(context).inflate(R.layout.my_web_collection_item, null);
        return new WebCollectionAdapter.ViewHolder(view);
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * 删除选择的数据，并返回
     */
    public List<WebCollectDto.DataBean> deleteSelect() {
        // For example, with A and C selected among A, B and C, this returns [A, C] and leaves [B].
        // Outside select mode, or with an empty list, it only refreshes and returns null.
        if (isSelect && !isEmpty()) {
            List<WebCollectDto.DataBean> list = new LinkedList<>();
            Iterator<WebCollectDto.DataBean> iterator = mDatas.iterator();
            while (iterator.hasNext()) {
                WebCollectDto.DataBean t = iterator.next();
                if (t.isSelect()) {
                    list.add(t);
                    // Removal goes through the iterator so the list can shrink during the loop
                    // without a ConcurrentModificationException.
                    iterator.remove();
                }
            }
            for (WebCollectDto.DataBean t : mDatas) {
                if (t.isSelect()) {
                    list.add(t);
                }
            }
            notifyDataSetChanged();
            return list;
        } else {
            notifyDataSetChanged();
        }
        return null;
    }

    @Override
    protected void onItemClick(int position) {
        super.onItemClick(position);
        WebCollectDto.DataBean item = getItem(position);
        // Only the tapped row is rebound, not the whole list.
        if (isSelect) {
            item.toggle();
            notifyItemChanged(position);
        } else {
            WebActivity.startActivity(mContext, item.getUrl(), item.getTitle());
        }
    }

    class ViewHolder extends BaseAdapter.ViewHolder<WebCollectDto.DataBean> {

        private TextView title;
        private TextView url;
        private ImageView radioButton;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            url = itemView.findViewById(R.id.url);
            radioButton = itemView.findViewById(R.id.radio);
        }

        @Override
        public void update(BaseAdapter adapter, int position, WebCollectDto.DataBean item) {
            title.setText(item.getTitle());
            url.setText(item.getUrl());
            // The radio reflects the item's flag only in select mode and is hidden otherwise.
            if (isSelect) {
                radioButton.setSelected(item.isSelect());
                radioButton.setVisibility(View.VISIBLE);
            } else {
                radioButton.setVisibility(View.GONE);
            }
        }
    }
}
