/*
 * Lists shopping categories as fixed-height rows, each showing the category name with its icon at
 * the start edge. onCreateViewHolder inflates shopping_head_item, whose root must be a TextView
 * because the holder casts it, and sizes it to full width and 62dp. Tapping a row runs the base
 * adapter's click handling first and then opens the shopping list screen for that category's id.
 */
package com.pellebex.pellebex.ui.mine.adapter;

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
import com.pellebex.pellebex.model.bean.ShoppingCategory;
import com.pellebex.pellebex.ui.mine.activity.ShoppingListActivity;

public class ShoppingHeadAdapter extends BaseAdapter<ShoppingCategory, ShoppingHeadAdapter.ViewHolder> {

    public ShoppingHeadAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shopping_head_item, null);
        // Set here because inflating with a null parent leaves the view without RecyclerView
        // layout params.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, UIUtil.dip2px(parent.getContext(), 62)));
        return new ShoppingHeadAdapter.ViewHolder(view);
    }

    static class ViewHolder extends BaseAdapter.ViewHolder<ShoppingCategory> {

        TextView textView;
        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
        }

        @Override
        public void update(BaseAdapter adapter, int position, ShoppingCategory item) {
            textView.setText(item.getName());
            // getResIcon supplies a drawable resource id for the start edge; 0 for the other edges
            // means no drawable there.
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(textView, item.getResIcon(), 0, 0, 0);
        }
    }


    @Override
    protected void onItemClick(int position) {
        super.onItemClick(position);
        ShoppingCategory type = getItem(position);
        ShoppingListActivity.startActivity(mContext, type.getId());
    }
}
