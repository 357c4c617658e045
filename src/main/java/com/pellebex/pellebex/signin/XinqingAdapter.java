/*
 * Shows the mood items as fixed-height cells with a label, an icon above it and a checkbox. A
 * single selection is kept in mCheckPosition, which onItemClick moves and getCheckItem reads back.
 */
package com.pellebex.pellebex.signin;

import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.RecyclerView;
import android.ui.adapter.BaseAdapter;
import android.utils.UIUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.bean.XinQingItem;

public class XinqingAdapter extends BaseAdapter<XinQingItem, XinqingAdapter.ViewHolder> {
    /**
     * Starts at 0 so the first item is checked before any tap.
     */
    private int mCheckPosition = 0;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, UIUtil.dip2px(parent.getContext(), 121));
        // Because no parent is passed to inflate, the root's own layout params are dropped, hence
        // the explicit 121dp-high params set above.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.signin_face_layout, null);
        view.setLayoutParams(params);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    protected void onItemClick(int position) {
        super.onItemClick(position);
        // Rebinds both the old and new rows so only one checkbox looks checked, e.g. moving from 0
        // to 3 refreshes rows 0 and 3.
        int oldPosition = mCheckPosition;
        mCheckPosition = position;
        if (oldPosition >= 0) {
            notifyItemChanged(oldPosition);
        }
        notifyItemChanged(mCheckPosition);
    }

    class ViewHolder extends BaseAdapter.ViewHolder<XinQingItem> {

        TextView textView;
        CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.text);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
            // The checkbox takes no clicks, so taps reach the row and go through onItemClick.
            checkBox.setClickable(false);
            checkBox.setLongClickable(false);
            checkBox.setOnClickListener(null);
        }


        @Override
        public void update(BaseAdapter adapter, int position, XinQingItem xinQingItem) {
            textView.setText(xinQingItem.getText());
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(textView, 0, xinQingItem.getIcon(), 0, 0);
            // The checked state comes from mCheckPosition, not from the item's select flag.
            checkBox.setChecked(position == mCheckPosition ? true : false);
            checkBox.setClickable(false);
            checkBox.setLongClickable(false);
        }
    }

    public XinQingItem getCheckItem() {
        return getItem(mCheckPosition);
    }


}
