/*
 * Shows a ranking list with one fixed header row above the RankUser rows. Adapter position 0 is
 * the header, and every later position p maps to data index p-1. getItemCount, getItem,
 * getItemViewType and onItemClick all apply the same one-row shift. onCreateViewHolder picks the
 * header layout or the item layout from the view type, and tapping a user row opens that user's
 * profile by id.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.content.Context;
import android.utils.ImageUtil;
import android.utils.UIUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.bean.RankUser;
import com.pellebex.pellebex.ui.account.UserInfoMainActivity;

import java.util.Locale;

public class SingnedAdapter extends com.pellebex.ewhale.adapter.BaseAdapter<RankUser, com.pellebex.ewhale.adapter.BaseAdapter.ViewHolder> {
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_ITEM = 1;
    public SingnedAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // one extra row for the header when there is data
        int size = super.getItemCount();
        // An empty list yields 0 rather than 1, so the header never shows on its own; for example,
        // 3 users give 4 rows.
        if (size>0)
            return size+1;
        return 0;
    }

    @Override
    public RankUser getItem(int position) {
        // The header has no RankUser, so position 0 returns null, while position 3 reads data
        // index 2.
        if (position==0){
            return null;
        }
        return super.getItem(position-1);
    }

    @Override
    protected void onItemClick(int position) {
        super.onItemClick(position);
        // Position 0 is skipped because getItem returns null there and getId would throw.
        if (position>0) {
            RankUser rankUser = getItem(position);
            UserInfoMainActivity.startActivity(mContext,rankUser.getId());
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position==0?TYPE_HEAD:TYPE_ITEM;
    }

    @Override
    public com.pellebex.ewhale.adapter.BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        com.pellebex.ewhale.adapter.BaseAdapter.ViewHolder holder;
        if (viewType==TYPE_HEAD)
        {
            // Inflating with a null parent drops the layout root's size attributes, which is why
            // each holder constructor sets its own LayoutParams.
            View view = LayoutInflater.from(context).inflate(R.layout.signin_category_head_layout, null);
            holder = new SingnedAdapter.HeadViewHolder(view);
        }
        else {
            View view = LayoutInflater.from(context).inflate(R.layout.singnin_rank_item_layout, null);
            holder = new ViewHolder(view);
        }
        return holder;
    }

    class ViewHolder extends com.pellebex.ewhale.adapter.BaseAdapter.ViewHolder<RankUser>{

        @BindView(R.id.icon)
        SimpleDraweeView icon;
        @BindView(R.id.rank)
        TextView rank;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.desc)
        TextView desc;

        public ViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            // The width -1 is MATCH_PARENT; the height comes from UIUtil.dip2px with 81.3.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(-1,UIUtil.dip2px(context,81.3f)));
            ButterKnife.bind(this,itemView);
            rank.getPaint().setFakeBoldText(true);
        }

        @Override
        public void update(com.pellebex.ewhale.adapter.BaseAdapter adapter, int position, RankUser data) {
            ImageUtil.loadImage(icon,data.getUrl());
            // Locale.US keeps the output independent of the device locale; an order of 5 shows as
            // N5.
            rank.setText(String.format(Locale.US,"N%s",data.getOrder()));
            name.setText(data.getName());
            desc.setText(data.getDesc());
        }
    }

    class HeadViewHolder extends com.pellebex.ewhale.adapter.BaseAdapter.ViewHolder<RankUser>{


        TextView text;
        public HeadViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            // The header uses the same full-width params, with 61 passed to dip2px.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(-1,UIUtil.dip2px(context,61f)));
            text = itemView.findViewById(R.id.text);
            text.setText(R.string.my_jifen_rank);
        }

        /**
         * The header text is fixed once in the constructor, so there is no RankUser to bind here.
         */
        @Override
        public void update(com.pellebex.ewhale.adapter.BaseAdapter adapter, int position, RankUser data) {

        }
    }
}
