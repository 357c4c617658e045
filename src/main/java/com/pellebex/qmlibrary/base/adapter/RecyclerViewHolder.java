/*
 * Caches the child views of one list item by id, so repeated lookups skip findViewById. It can
 * also attach one click listener to several children.
 */
package com.pellebex.qmlibrary.base.adapter;

import com.pellebex.ewhale.adapter.BaseAdapter;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

public class RecyclerViewHolder<T> extends BaseAdapter.ViewHolder {
    private SparseArray<View> mViews;

    public RecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
        mViews = new SparseArray<>();
    }

    @SuppressWarnings("unchecked")
    public <T> T getView(@IdRes int id) {
        // An id that is not found caches null, so that id is searched again on every call.
        if (mViews.get(id) == null) {
            T view = (T) itemView.findViewById(id);
            mViews.put(id, (View) view);
            return view;
        } else {
            return (T) mViews.get(id);
        }
    }

    public void setOnClickListener(View.OnClickListener listener, int... id) {
        View view;
        for (int i = 0; i < id.length; i++) {
            view = getView(id[i]);
            // Ids that are not in this item are skipped.
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    @Override
    public void update(BaseAdapter adapter, int payloadPosition, Object payload) {

    }
}
