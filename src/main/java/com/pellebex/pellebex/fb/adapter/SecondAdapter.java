/*
 * Shows topic sub-types as a single-choice list of rows with a fixed height. Tapping a row sets
 * the select flag on that TopicType alone and rebinds all rows, and update shows the selection
 * marker from that flag.
 */
package com.pellebex.pellebex.fb.adapter;

import android.content.Context;
import android.utils.UIUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.topic.bean.TopicType;

public class SecondAdapter extends BaseAdapter<TopicType, SecondAdapter.ViewHolder> {

    public SecondAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.select_topic_second_item, null);
        // Inflated with no parent, the row gets no layout params from its XML, so full width and a
        // height of 60 dp converted to pixels are set here.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, UIUtil.dip2px(context, 60f)));
        return new ViewHolder(view);
    }


    @Override
    protected void onItemClick(int position) {
        super.onItemClick(position);
        // Index counts in list order, so only the item at the tapped position stays selected.
        int index = 0;
        for(TopicType category : getAll()) {
            category.setSelect(index == position);
            index ++;
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder extends BaseAdapter.ViewHolder<TopicType> {
        TextView textView;
        View select;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.name);
            select = itemView.findViewById(R.id.selelct);
        }

        @Override
        public void update(BaseAdapter adapter, int pos, TopicType data) {
            textView.setText(data.getName());
            // Passing 0 for all four slots sets no compound drawable on the name text.
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(textView, 0, 0,0,0);
            select.setVisibility(data.isSelect() ? View.VISIBLE : View.GONE);
        }
    }
}
