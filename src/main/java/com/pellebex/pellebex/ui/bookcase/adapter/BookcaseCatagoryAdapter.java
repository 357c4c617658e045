/*
 * Shows bookcase categories as cells that alternate between a left layout and a right layout, each
 * a fixed 71 dp tall and as wide as the list. Tapping a cell opens the topic screen with that
 * category's id and name. Each cell is filled straight from its category bean and loads nothing
 * itself.
 */
package com.pellebex.pellebex.ui.bookcase.adapter;

import android.content.Context;
import android.utils.UIUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.bean.BookcaseCatagory;
import com.pellebex.pellebex.topic.TopicActivity;

/**
 * 书架分类适配器
 */

public class BookcaseCatagoryAdapter extends BaseAdapter<BookcaseCatagory, BaseAdapter.ViewHolder> {

    private static final int TYPE_LEFT = 0;
    private static final int TYPE_RIGHT = 1;

    public BookcaseCatagoryAdapter(Context context) {
        super(context);
    }

    /**
     * 跳转话题详情
     */
    @Override
    protected void onItemClick(int position) {
        super.onItemClick(position);
        // The parent's click handling runs first; then the tapped category's id and name are
        // passed to TopicActivity.
        BookcaseCatagory topicBean = getItem(position);
        TopicActivity.startActivity(mContext, topicBean.getId(), topicBean.getName());
    }

    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        int resId = viewType == TYPE_LEFT ? R.layout.home_topic_left_layout : R.layout.home_topic_right_layout;
        // The height is converted from 71 dp to pixels on each creation; the params are set by
        // hand because the view is inflated without a parent.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(context, 71));
        View view = LayoutInflater.from(context).inflate(resId, null);
        view.setLayoutParams(params);
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the lowest bit of the position, so even positions such as 4 get TYPE_LEFT (0) and
        // odd positions such as 3 get TYPE_RIGHT (1).
        return position & 1;
    }

    class ViewHolder extends BaseAdapter.ViewHolder<BookcaseCatagory> {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.sub)
        TextView desc;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(BaseAdapter adapter, int position, BookcaseCatagory catagory) {
            icon.setImageDrawable(catagory.getIcon());
            name.setText(catagory.getName());
            name.setTextColor(catagory.getNameColor());
            desc.setText(catagory.getDesc());
        }
    }
}
