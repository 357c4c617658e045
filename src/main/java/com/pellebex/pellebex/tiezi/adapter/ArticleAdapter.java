package com.pellebex.pellebex.tiezi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.tiezi.bean.Article;

/**
 * Chapter (article) list of a serialized post: one row per article showing its subject. The
 * subclasses add their heading and footer rows and open the reader on a tap.
 */
public class ArticleAdapter extends BaseAdapter<Article, BaseAdapter.ViewHolder> {

    public ArticleAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root's layout_width and layout_height from the XML
        // are dropped and the RecyclerView's default params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_item_layout, null);
        return new ArticleViewHolder(view);
    }

    static class ArticleViewHolder extends BaseAdapter.ViewHolder<Article> {
        TextView textView;

        ArticleViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.name);
        }

        @Override
        public void update(BaseAdapter adapter, int position, Article article) {
            // article must not be null, because getSubject is called on it directly.
            textView.setText(article.getSubject());
        }
    }
}
