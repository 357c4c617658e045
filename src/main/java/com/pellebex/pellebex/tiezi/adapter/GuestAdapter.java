/*
 * Shows each string as a text row built in code: a leading bullet drawable, 10dp gap, vertically
 * centred text, 50dp tall, full width with 17dp margins on both sides.
 */
package com.pellebex.pellebex.tiezi.adapter;

import android.content.Context;
import android.utils.UIUtil;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.pellebex.R;

public class GuestAdapter extends BaseAdapter<String, GuestAdapter.ViewHolder> {

    public GuestAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        TextView textView = new TextView(context);
        // A start-relative drawable, so the bullet stays on the leading side in right-to-left
        // layouts too.
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(textView, R.drawable.guest_you_like_point,
                0, 0, 0);
        textView.setCompoundDrawablePadding(UIUtil.dip2px(context, 10));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                UIUtil.dip2px(context, 50));
        // Left and right margins share the same 17dp value.
        layoutParams.rightMargin = layoutParams.leftMargin = UIUtil.dip2px(context, 17);
        textView.setLayoutParams(layoutParams);

        return new ViewHolder(textView);
    }

    static class ViewHolder extends BaseAdapter.ViewHolder<String> {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The cast holds because onCreateViewHolder always creates a TextView as the row.
         */
        @Override
        public void update(BaseAdapter adapter, int position, String model) {
            ((TextView)itemView).setText(model);
        }
    }
}
