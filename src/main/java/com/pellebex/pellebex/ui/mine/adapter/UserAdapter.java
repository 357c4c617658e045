/*
 * Lists users in rows 65dp high. An adapter-wide select mode changes what a row tap does: in
 * select mode it toggles that user's selected flag, and otherwise it opens that user's profile
 * screen. Each holder reads the mode from the adapter on every bind to show or hide the selection
 * indicator.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.content.Context;
import android.utils.ImageUtil;
import android.utils.UIUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.bean.User;
import com.pellebex.pellebex.ui.account.UserInfoMainActivity;

public class UserAdapter extends BaseAdapter<User, UserAdapter.ViewHolder> {

    /**
     * Select mode. setSelect does not notify the adapter, so rows already on screen keep their
     * indicator until they are rebound.
     */
    private boolean mSelect = false;

    public UserAdapter(Context context) {
        super(context);
    }

    public boolean isSelect() {
        return mSelect;
    }

    public void setSelect(boolean select) {
        mSelect = select;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        // The view is inflated without a parent, so the XML root's layout params are lost and
        // explicit full-width, 65dp params are set instead.
        View view = LayoutInflater.from(context).inflate(R.layout.user_item_layout, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, UIUtil.dip2px
                (context, 65)));
        // The select flag passed here is the initial value; holders re-read the adapter's flag on
        // each bind.
        return new ViewHolder(view, mSelect);
    }

    @Override
    protected void onItemClick(int position) {
        super.onItemClick(position);
        if (mSelect) {
            // Flips the clicked user's flag and then rebinds every row, not just the clicked one.
            mData.get(position).setSelect(!mData.get(position).isSelect());
            notifyDataSetChanged();
        } else {
            User item = getItem(position);
            UserInfoMainActivity.startActivity(mContext, item.getId());
        }
    }

    /**
     * Generic over User subtypes, so subclasses can bind richer user types through the same
     * fields.
     */
    public static class ViewHolder<T extends User> extends BaseAdapter.ViewHolder<T> {

        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        @BindView(R.id.face)
        SimpleDraweeView face;
        @BindView(R.id.name)
        protected TextView name;
        @BindView(R.id.desc)
        protected TextView desc;
        private boolean mSelect = false;

        public ViewHolder(View view, boolean select) {
            super(view);
            mSelect = select;
            ButterKnife.bind(this, view);
        }

        @Override
        public void update(BaseAdapter baseAdapter, int i, T t) {
            ImageUtil.loadImage(face, t.getUrl());
            // If the holder is bound by any other BaseAdapter, it keeps the select value given to
            // its constructor.
            if (baseAdapter instanceof UserAdapter) {
                mSelect = ((UserAdapter) baseAdapter).isSelect();
            }
            mIvSelect.setVisibility(mSelect ? View.VISIBLE : View.GONE);
            // The indicator's selected state follows the user's own flag even while the indicator
            // is hidden.
            mIvSelect.setSelected(t.isSelect());
            name.setText(t.getName());
            desc.setText(t.getDesc());
        }
    }
}
