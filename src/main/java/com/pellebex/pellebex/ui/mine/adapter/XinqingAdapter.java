/*
 * Offers a single choice among mood items, each in a 121dp row with its icon above its text and a
 * checkbox. mCheckPosition holds the chosen row. A tap moves the choice and rebinds both the old
 * and the new row, and getCheckItem returns the item at the chosen position.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.content.Context;
import android.utils.UIUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.bean.XinQingItem;

public class XinqingAdapter extends BaseAdapter<XinQingItem, XinqingAdapter.ViewHolder> {

    /**
     * Starts at 0, so the first item is checked before any tap.
     */
    private int mCheckPosition = 0;

    public XinqingAdapter(Context context) {
        super(context);
    }

    @Override
    public XinqingAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams
                .MATCH_PARENT, UIUtil.dip2px(viewGroup.getContext(), 121));
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.signin_face_layout, null);
        view.setLayoutParams(layoutParams);
        return new ViewHolder(view);
    }

    @Override
    protected void onItemClick(int position) {
        super.onItemClick(position);
        // Saves the old position first so both rows can be rebound. For example, moving from 0 to
        // 2 refreshes row 0, then row 2. Tapping the current row refreshes it twice.
        int p = mCheckPosition;
        mCheckPosition = position;
        if (p >= 0) {
            notifyItemChanged(p);
        }
        notifyItemChanged(mCheckPosition);
    }

    public XinQingItem getCheckItem() {
        return getItem(mCheckPosition);
    }

    class ViewHolder extends BaseAdapter.ViewHolder<XinQingItem> {

        TextView textView;
        CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.text);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
            // The checkbox cannot be clicked or long-clicked, so its checked state is set only in
            // update, from mCheckPosition.
            checkBox.setClickable(false);
            checkBox.setLongClickable(false);
            checkBox.setOnClickListener(null);
        }

        @Override
        public void update(BaseAdapter baseAdapter, int i, XinQingItem xinQingItem) {
            textView.setText(xinQingItem.getText());
            // Sets the item's icon as the top compound drawable. A 0 in the other positions means
            // no drawable there.
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(textView, 0, xinQingItem.getIcon(), 0, 0);
            checkBox.setChecked(i == mCheckPosition);
            checkBox.setClickable(false);
            checkBox.setLongClickable(false);
        }

    }
}
