/*
 * Extends the post list adapter with one header row at position 0 that shows a two-column grid of
 * bookcase categories, and shifts every post row down by one. The view type, count and item
 * lookups all apply the same offset. The header is built through HeadHolder, and all other rows
 * fall through to the parent adapter. The categories are built from resource arrays when a header
 * holder is constructed.
 */
package com.pellebex.pellebex.bookcase.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.ui.adapter.BaseAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.bookcase.bean.BookcaseCatagory;
import com.pellebex.pellebex.home.HomeFragment;
import com.pellebex.pellebex.tiezi.adapter.TieziAdapter;
import com.pellebex.pellebex.topic.bean.Tiezi;

import java.util.ArrayList;
import java.util.List;

public class BookcaseAdapter extends TieziAdapter {

    private static final int TYPE_HEAD = 0;
    private static final int TYPE_ITEM = 1;

    public BookcaseAdapter(Context context, CharSequence from) {
        super(context, from);
    }

    /**
     * Only position 0 is the header; every other position reports the item type, including
     * positions past the data.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        }
        return TYPE_ITEM;
    }

    /**
     * With no posts the count is 0, so the header is hidden too; with 3 posts it returns 4, one
     * header plus three rows.
     */
    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        if (count <= 0) {
            return 0;
        }
        return super.getItemCount() + 1;
    }

    /**
     * Undoes the header offset: position 0 yields null, and position 2 maps to the parent's item
     * 1.
     */
    @Override
    public Tiezi getItem(int position) {
        if (position <= 0) {
            return null;
        }
        return super.getItem(position - 1);
    }

    /**
     * The header type gets its own layout; item rows use the parent's holder.
     */
    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            Context context = parent.getContext();
            View view = LayoutInflater.from(context).inflate(R.layout.bookcase_head, null);
            return new HeadHolder(view);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Holds the category grid, which is filled once in the constructor; update leaves it unchanged
     * when the holder is rebound.
     */
    class HeadHolder extends BaseAdapter.ViewHolder<Object> {

        BookcaseCatagoryAdapter catagoryAdapter;

        public HeadHolder(View itemView) {
            super(itemView);
            RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.list);
            catagoryAdapter = new BookcaseCatagoryAdapter(itemView.getContext());
            recyclerView.setAdapter(catagoryAdapter);
            recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2));
            catagoryAdapter.addAll(getData(itemView.getContext()));
        }

        /**
         * Builds one category per entry in CATEGORY_ICONS, taking index i from the name,
         * description and id arrays and from CATEGORY_NAME_COLORS. Each of those must have at
         * least as many entries, or the loop throws ArrayIndexOutOfBoundsException.
         */
        private List<BookcaseCatagory> getData(Context context) {
            int size = HomeFragment.CATEGORY_ICONS.length;
            ArrayList<BookcaseCatagory> mCategorys = new ArrayList<>(size);
            String[] categortStr = context.getResources().getStringArray(R.array.bookcase_category);
            String[] categortDescStr = context.getResources().getStringArray(R.array.bookcase_category_desc);
            int[] categortIds = context.getResources().getIntArray(R.array.bookcase_category_id);
            for (int i = 0; i < size; i++) {
                mCategorys.add(createCatagory(
                        categortIds[i],
                        context.getResources().getDrawable(HomeFragment.CATEGORY_ICONS[i]),
                        categortStr[i], categortDescStr[i],
                        context.getResources().getColor(HomeFragment.CATEGORY_NAME_COLORS[i]))
                );
            }

            return mCategorys;
        }


        /**
         * Copies the five values into a new bean through its setters.
         */
        private BookcaseCatagory createCatagory(int id, Drawable drawable, String name, String desc, int nameColor) {
            BookcaseCatagory catagory = new BookcaseCatagory();
            catagory.setId(id);
            catagory.setDesc(desc);
            catagory.setIcon(drawable);
            catagory.setName(name);
            catagory.setNameColor(nameColor);
            return catagory;
        }

        @Override
        public void update(BaseAdapter adapter, int position, Object object) {

        }
    }
}
