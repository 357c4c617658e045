/*
 * Puts a single header row in front of the post list that the parent adapter shows. Positions are
 * shifted by one: the count grows by one, position 0 maps to the header type and a null item, and
 * every later position reads the parent's item one place earlier. The header holder builds its own
 * two-column grid of categories from resource arrays when it is created.
 */
package com.pellebex.pellebex.ui.bookcase.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.bean.BookcaseCatagory;
import com.pellebex.pellebex.tiezi.adapter.TieziAdapter;
import com.pellebex.pellebex.topic.bean.Tiezi;
import com.pellebex.pellebex.ui.common.fragment.CommunityFragment;

import java.util.ArrayList;
import java.util.List;

public class BookcaseAdapter extends TieziAdapter {

    private static final int TYPE_HEAD = 0;
    private static final int TYPE_ITEM = 1;

    public BookcaseAdapter(Context context, CharSequence path) {
        super(context, path);
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 rather than 1, so the header appears only when at least one post
        // exists.
        int count = super.getItemCount();
        if (count <= 0){
            return 0;
        }
        return count + 1;
    }

    @Override
    public Tiezi getItem(int position) {
        // TYPE_HEAD is 0, so this tests for the header slot; position 3, for example, returns the
        // parent's item 2.
        if (position <= TYPE_HEAD){
            return null;
        }
        return super.getItem(position - 1);
    }

    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD){
            // The view is inflated without a parent, so the layout params on the root of
            // bookcase_head are not applied here.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookcase_head, null);
            return new HeadHolder(view);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == TYPE_HEAD){
            return TYPE_HEAD;
        }
        return TYPE_ITEM;
    }

    static class HeadHolder extends BaseAdapter.ViewHolder<Object>{

        BookcaseCatagoryAdapter catagoryAdapter;

        HeadHolder(View view){
            super(view);
            RecyclerView list = view.findViewById(R.id.list);
            catagoryAdapter = new BookcaseCatagoryAdapter(view.getContext());
            list.setAdapter(catagoryAdapter);

            GridLayoutManager manager = new GridLayoutManager(view.getContext(), 2);
            list.setLayoutManager(manager);

            // The category list is filled once for each header holder; update does nothing, so
            // rebinding never refreshes it.
            catagoryAdapter.addAll(getData(view.getContext()));
        }

        private List<BookcaseCatagory> getData(Context context){
            // The icon array sets the count, and the name, description, id and name-colour arrays
            // must each hold at least that many entries, or the loop throws
            // ArrayIndexOutOfBoundsException.
            int size = CommunityFragment.CATEGORY_ICONS.length;
            ArrayList<BookcaseCatagory> categories = new ArrayList<>(size);
            String[] names = context.getResources().getStringArray(R.array.bookcase_category);
            String[] desc = context.getResources().getStringArray(R.array.bookcase_category_desc);
            int[] ids = context.getResources().getIntArray(R.array.bookcase_category_id);

            for (int i = 0; i < size; i++) {
                categories.add(createCatagory(ids[i], context.getResources().getDrawable(CommunityFragment.CATEGORY_ICONS[i]), names[i], desc[i], context.getResources().getColor(CommunityFragment.CATEGORY_NAME_COLORS[i])));
            }

            return categories;
        }

        private BookcaseCatagory createCatagory(int id, Drawable drawable, String name, String desc, int color){
            BookcaseCatagory catagory = new BookcaseCatagory();
            catagory.setId(id);
            catagory.setDesc(desc);
            catagory.setIcon(drawable);
            catagory.setName(name);
            catagory.setNameColor(color);
            return catagory;
        }

        @Override
        public void update(BaseAdapter adapter, int position, Object data) {

        }
    }


}
