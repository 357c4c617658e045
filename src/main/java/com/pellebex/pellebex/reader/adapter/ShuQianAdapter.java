/*
 * Shows FBReader bookmarks as rows in a RecyclerView, reusing the table-of-contents row layout and
 * its 40 dp height. There is no click handling here, so tapping a bookmark row does nothing beyond
 * what the base adapter does.
 */
package com.pellebex.pellebex.reader.adapter;

import android.content.Context;
import android.ui.adapter.BaseAdapter;
import android.utils.UIUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellebex.pellebex.R;

import org.geometerplus.fbreader.book.Bookmark;

public class ShuQianAdapter extends BaseAdapter<Bookmark, BaseAdapter.ViewHolder> {

    public ShuQianAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        // The row is inflated with no parent, so width and height are given explicitly as layout
        // params.
        View view = LayoutInflater.from(context).inflate(R.layout.mulu_item_layout, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(context, 40)));
        return new ViewHolder(view);
    }


    class ViewHolder extends BaseAdapter.ViewHolder<Bookmark> {

        TextView name;
        View divider;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            divider = view.findViewById(R.id.divider);
        }

        @Override
        public void update(BaseAdapter adapter, int position, Bookmark data) {
            // Each row shows the bookmark's stored text. The divider follows the same
            // position-against-count test as the table-of-contents rows.
            name.setText(data.getText());
            divider.setVisibility(position == adapter.getItemCount() ? View.VISIBLE : View.GONE);
        }
    }
}
