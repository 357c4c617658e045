/*
 * Shows topics as a single-choice list in which the selected topic expands to show its sub-types
 * in a nested list. Tapping a row marks only that topic selected and rebinds every row; each row's
 * update then fills its own nested SecondAdapter from the topic's type list when selected, or
 * hides the nested list otherwise. Selection is stored on the Topic objects themselves, so it
 * survives view recycling.
 */
package com.pellebex.pellebex.fb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.topic.bean.Topic;

public class FirstAdapter extends BaseAdapter<Topic, FirstAdapter.ViewHolder> {

    public FirstAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_topic_item, null);
        return new ViewHolder(view);
    }


    @Override
    protected void onItemClick(int position) {
        super.onItemClick(position);
        // Walks all items in order so index matches the adapter position; tapping row 1 of three
        // leaves only item 1 selected.
        int index = 0;
        for(Topic category : getAll()) {
            category.setSelect(index == position);
            index ++;
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder extends BaseAdapter.ViewHolder<Topic> {
        TextView textView;
        View select;
        RecyclerView list;
        SecondAdapter adapter;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.name);
            select = itemView.findViewById(R.id.selelct);
            list = itemView.findViewById(R.id.sub_list);
            // Each holder owns its own nested adapter and layout manager, created once and reused
            // as the holder is rebound to other topics.
            adapter = new SecondAdapter(itemView.getContext());
            list.setAdapter(adapter);
            list.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        }

        @Override
        public void update(BaseAdapter adapter, int pos, Topic data) {
            textView.setText(data.getName());
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(textView, data.getIcon(), 0,0,0);
            select.setVisibility(data.isSelect() ? View.VISIBLE : View.GONE);

            if(data.isSelect()) {
                // Clearing first stops a recycled holder from showing the sub-types of the topic
                // it was bound to before.
                this.adapter.clear();
                this.adapter.addAll(data.getTypeList());
                list.setVisibility(View.VISIBLE);
            }else{
                list.setVisibility(View.GONE);
            }
        }
    }
}
