/*
 * Shows users as fixed-height rows with an avatar, a name and a check box, and keeps at most one
 * of them chosen. A click stores its position in mSelectPosition and redraws both the old row and
 * the new one. update ticks only the row whose position matches. getCheckUser returns the last
 * clicked user, or null before any click.
 */
package com.pellebex.pellebex.fb.adapter;

import android.content.Context;
import android.utils.ImageUtil;
import android.utils.UIUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.bean.User;

/**
 * 功能：添加@的adapter
 **/
public class AddFriendAdapter extends BaseAdapter<User, AddFriendAdapter.ViewHolder> {
    /**
     * -1 means no user has been chosen yet.
     */
    private int mSelectPosition = -1;

    public AddFriendAdapter(Context context) {
        super(context);
    }

    @Override
    public AddFriendAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_friend_item_layout, null);
        // The row height is fixed at 65 dp, converted to pixels for the current display, and the
        // width fills the list.
        convertView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(parent
                .getContext(), 65)));
        return new ViewHolder(convertView);
    }

    @Override
    protected void onItemClick(int position) {
        super.onItemClick(position);
        // Both rows are redrawn: moving from row 2 to row 5 redraws row 2 to clear its box and row
        // 5 to tick it.
        int oldPos = mSelectPosition;
        mSelectPosition = position;
        notifyItemChanged(oldPos);
        notifyItemChanged(mSelectPosition);
    }

    public User getCheckUser() {
        // The item is looked up at call time, so the stored position refers to whatever the data
        // list holds now.
        return mSelectPosition != -1 ? getItem(mSelectPosition) : null;
    }

    public class ViewHolder<T extends User> extends BaseAdapter.ViewHolder<T> {

        @BindView(R.id.face)
        SimpleDraweeView face;
        @BindView(R.id.name)
        protected TextView name;
        @BindView(R.id.checkbox)
        CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(BaseAdapter adapter, int position, T data) {
            ImageUtil.loadImage(face, data.getUrl());
            name.setText(data.getName());
            checkBox.setChecked(position == mSelectPosition);
        }
    }
}
