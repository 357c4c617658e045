/*
 * Adapter for the category head rows. Each row is its inflated view used directly as a TextView,
 * fixed at 62 dp high, showing the category name with its icon at the start. Tapping a row opens
 * ShoppingListActivity with that category's id.
 */
package com.pellebex.pellebex.shopping;

import android.content.Context;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.RecyclerView;
import android.ui.adapter.BaseAdapter;
import android.utils.UIUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pellebex.pellebex.R;

/**
 * 分类头部
 */

public class ShoppingHeadAdapter extends BaseAdapter<ShoppingCategory, ShoppingHeadAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The context is kept only for starting ShoppingListActivity from a click.
     */
    public ShoppingHeadAdapter(Context context){
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without a parent, so the RecyclerView layout params are set here
        // explicitly.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shopping_head_item, null);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, UIUtil.dip2px(parent.getContext(), 62));
        view.setLayoutParams(params);
        return new ViewHolder(view);
    }

    @Override
    protected void onItemClick(int position) {
        super.onItemClick(position);
        ShoppingCategory category = getItem(position);
        ShoppingListActivity.startActivity(mContext, category.getId());
    }

    static class ViewHolder extends BaseAdapter.ViewHolder<ShoppingCategory> {

        TextView textView;
        public ViewHolder(View itemView) {
            super(itemView);
            // The root of shopping_head_item has to be a TextView, because it is cast directly.
            textView = (TextView) itemView;
        }

        @Override
        public void update(BaseAdapter adapter, int position, ShoppingCategory shoppingCategory) {
            textView.setText(shoppingCategory.getName());
            // The icon resource goes in the start slot. The zeros leave the top, end and bottom
            // without a drawable.
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(textView, shoppingCategory.getResIcon(), 0, 0, 0);
        }
    }
}
