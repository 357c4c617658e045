/*
 * Wraps the parent adapter's Article list with a header row showing the title and a footer row
 * holding a view supplied by the caller, so every article sits one position later than in the
 * underlying list. Row types are worked out from getItemCount, which adds the two extra rows only
 * when there is at least one article. Clicking an article row opens the reader screen for that
 * article, passing the tid and title given to the constructor.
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
import com.pellebex.pellebex.tiezi.bean.Article;

public class ArticleMuluAdapter extends ArticleAdapter {

    private static final int TYPE_HEAD = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    private int mTid;
    private String mTitle;
    private View footView;

    public ArticleMuluAdapter(Context context, int tid, String title, View footView) {
        super(context);
        mTid = tid;
        mTitle = title;
        this.footView = footView;
    }

    @Override
    public int getItemViewType(int position) {

        // Position 0 is the header and the last position is the footer. With 3 articles the count
        // is 5: position 0 is the header, 1 to 3 are articles, 4 is the footer.
        if (position > 0) {
            if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            return TYPE_ITEM;
        }
        return TYPE_HEAD;
    }


    @Override
    public int getItemCount() {
        int size = super.getItemCount();
        // An empty list gives 0 rows, so the header and footer are not shown either.
        if (size <= 0) return 0;
        // one extra row for the header and one for the footer
        return size+2;
    }

    @Override
    public Article getItem(int position) {
        if(position == 0) return null;
        // Shifts back by one to skip the header; position 1 maps to the first article.
        return super.getItem(position - 1);
    }

    @Override
    protected void onItemClick(int position) {
        super.onItemClick(position);
        // The header and footer rows carry no article, so they open nothing. The parent's click
        // handling still runs first.
        if (position == 0 || position == getItemCount() - 1) {
            return;
        }
        Article article = getItem(position);
        Intent intent = new Intent(mContext, FemaleReaderUI.class);
        // The tid goes out as a string; 42 becomes "42".
        intent.putExtra("tid", "" + mTid);
        intent.putExtra("pid", article.getPid());
        intent.putExtra("title", mTitle);
        mContext.startActivity(intent);
    }

    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            return onCreateHeadViewHolder(parent, viewType);
        } else if (viewType == TYPE_FOOTER) {

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The caller's footer view is reused as the footer row itself and is stretched to full
            // width.
            footView.setLayoutParams(layoutParams);

            return new BaseAdapter.ViewHolder<Article>(footView) {
                @Override
                public void update(BaseAdapter adapter, int position, Article model) {

                }
            };
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    private BaseAdapter.ViewHolder onCreateHeadViewHolder(ViewGroup parent, int viewType) {
        // The header reuses the article row layout. With a null root, the layout's own root
        // layout_ attributes are not applied.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_item_layout, null);
        return new HeadViewHolder(inflate);
    }

    class HeadViewHolder extends BaseAdapter.ViewHolder<Article> {

        TextView textView;

        public HeadViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.name);
            // The title is set once when the holder is built; update does nothing, so the header
            // keeps the constructor's title.
            textView.setText(mTitle);
        }

        @Override
        public void update(BaseAdapter adapter, int position, Article model) {

        }
    }
}
