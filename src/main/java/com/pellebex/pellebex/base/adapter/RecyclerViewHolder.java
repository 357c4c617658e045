package com.pellebex.pellebex.base.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.pellebex.ewhale.adapter.BaseAdapter;

/**
 * Holder for the reader-module BaseAdapter that finds its child views by id and caches them; used
 * for rows that have no holder of their own.
 */
public class RecyclerViewHolder<T> extends BaseAdapter.ViewHolder<T> {
    private SparseArray<View> mViews = new SparseArray<>();

    public RecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(@IdRes int id) {
        // Views found are cached by id. An id with no view is not cached, so it is looked up again
        // on each call.
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            if (view != null) {
                mViews.put(id, view);
            }
        }
        // The cast is unchecked: a wrong V throws ClassCastException where the caller assigns the
        // result.
        return (V) view;
    }

    /**
     * Ids with no matching view are skipped.
     */
    public void setOnClickListener(View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            View view = getView(id);
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    @Override
    public void update(BaseAdapter adapter, int position, T data) {
    }
}
