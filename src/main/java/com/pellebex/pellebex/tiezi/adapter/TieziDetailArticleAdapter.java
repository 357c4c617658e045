/*
 * Wraps the article list of ArticleAdapter with a header row at position 0 and a footer row at the
 * end, both built from the same item layout with fixed text. getItemCount, getItemViewType and
 * getItem shift positions by one so that the rows in between map onto the parent's items.
 * onItemClick routes taps: the footer opens the full article directory and an article opens the
 * reader, both for the stored tid and title, which the setters can change after construction.
 */
package com.pellebex.pellebex.tiezi.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.ewhale.reader.female.FemaleReaderUI;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.tiezi.ArticleMuluActvitity;
import com.pellebex.pellebex.tiezi.bean.Article;

/**
 * 文章目录
 * 现在里面根据所给的文章集合进行页面适配，这里的按照页面类型设置为适配不同类型的页面。
 */

public class TieziDetailArticleAdapter extends ArticleAdapter {

    private static final int TYPE_HEAD = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    private int mTid;
    private String mTitle;

    public TieziDetailArticleAdapter(Context context, int tid, String title) {
        super(context);
        mTid = tid;
        mTitle = title;
    }

    public void setTid(int mTid) {
        this.mTid = mTid;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    /**
     * Position 0 is the header and the last position the footer; for example, 3 articles give
     * positions 0 to 4, with 4 as the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (position <= 0) {
            return TYPE_HEAD;
        }
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        final int count = super.getItemCount();
        // An empty list shows no header or footer either.
        if (count <= 0) {
            return 0;
        }
        return 2 + count;
    }

    @Override
    public Article getItem(int position) {
        // Header and footer have no article; other positions are shifted back by one, so position
        // 2 returns the parent's item 1.
        if (position == 0 || position == getItemCount() - 1) {
            return null;
        }
        return super.getItem(position - 1);
    }

    @Override
    protected void onItemClick(int position) {
        // The parent handler runs first for every position, header and footer included.
        super.onItemClick(position);
        if (position == 0) {
            return;
        }

        if (position == getItemCount() - 1) {
            ArticleMuluActvitity.startActivity(mContext, mTid, mTitle);
            return;
        }

        // Only positions between header and footer reach here, so getItem returns a real article.
        Article article = getItem(position);
        Intent intent = new Intent(mContext, FemaleReaderUI.class);
        // The reader receives tid and pid as strings, built by concatenating with an empty string.
        intent.putExtra("tid", "" + mTid);
        intent.putExtra("pid", "" + article.getPid());
        intent.putExtra("title", mTitle);
        mContext.startActivity(intent);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            return onCreateHeadViewHolder(parent, viewType);
        } else if (viewType == TYPE_FOOTER) {
            return onCreateFooterViewHolder(parent, viewType);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    private ViewHolder onCreateHeadViewHolder(final ViewGroup parent, final int viewType) {
        // Inflated with a null root, so the layout parameters declared on the XML root element are
        // not applied.
        final View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.article_item_layout, null);
        return new HeadViewHolder(view);
    }

    private ViewHolder onCreateFooterViewHolder(final ViewGroup parent,
                                                final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.article_item_layout, null);
        return new FooterViewHolder(view);
    }

    class HeadViewHolder extends ViewHolder<Article> {
        TextView textView;

        public HeadViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.name);
            // The label is set once when the holder is created, so update has nothing to rebind.
            textView.setText(R.string.xiaoshuo_zhang_jie);
        }

        @Override
        public void update(BaseAdapter adapter, int position, Article obj) {

        }
    }

    class FooterViewHolder extends ViewHolder<Article> {
        TextView textView;

        public FooterViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.name);
            // The footer label is likewise fixed at creation; taps on this row open the directory
            // through onItemClick.
            textView.setText(R.string.look_more_zhang_jie);
        }

        @Override
        public void update(BaseAdapter adapter, int position, Article obj) {

        }
    }


}
