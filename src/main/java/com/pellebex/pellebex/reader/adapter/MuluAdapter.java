/*
 * Lists the table-of-contents entries of an FBReader book as fixed-height rows in a RecyclerView,
 * and tapping a row moves the open book to that entry's paragraph.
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

import org.geometerplus.fbreader.bookmodel.TOCTree;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;

public class MuluAdapter extends BaseAdapter<TOCTree, BaseAdapter.ViewHolder> {

    public MuluAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        // The row is inflated without a parent, so its layout params are set here instead: full
        // width and 40 dp converted to pixels.
        View view = LayoutInflater.from(context).inflate(R.layout.mulu_item_layout, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(context, 40)));
        return new ViewHolder(view);
    }


    @Override
    protected void onItemClick(int position) {
        super.onItemClick(position);
        // The base adapter's click handling runs first, then the reader jumps to the tapped entry.
        openBookText(getItem(position));
    }

    void openBookText(TOCTree treeitem) {
        final TOCTree.Reference reference = treeitem.getReference();
        // Entries without a reference have no target paragraph and are ignored on tap.
        if (reference != null) {
            final FBReaderApp fbreader = (FBReaderApp) ZLApplication.Instance();
            // The current position is kept as an invisible bookmark before the jump. The view then
            // moves to the start of the referenced paragraph (element 0, character 0) and is
            // brought to the front.
            fbreader.addInvisibleBookmark();
            fbreader.BookTextView.gotoPosition(reference.ParagraphIndex, 0, 0);
            fbreader.showBookTextView();
        }
    }

    class ViewHolder extends BaseAdapter.ViewHolder<TOCTree> {

        TextView name;
        View divider;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            divider = view.findViewById(R.id.divider);
        }

        @Override
        public void update(BaseAdapter adapter, int position, TOCTree data) {
            name.setText(data.getText());
            divider.setVisibility(position == adapter.getItemCount() ? View.VISIBLE : View.GONE);
        }
    }
}
