/*
 * View holder for the BaseRecyclerAdapter subclasses. It looks each child view up by id once and
 * caches it in a SparseArray. Its chainable setters for text, image resource, checked state,
 * visibility and click listeners all go through getView and that cache.
 */
package com.pellebex.ewhale.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * RecyclerView.ViewHolder 封装
 */
public class RecyclerHolder extends BaseAdapter.ViewHolder {

    private SparseArray<View> mViews;

    private View mConertView;

    public RecyclerHolder(View convertView) {
        super(convertView);
        mViews = new SparseArray<>();
        mConertView = convertView;
    }

    /**
     * A null result is stored too, but a later call sees null again and searches once more. The
     * cast is unchecked, so a wrong target type fails with ClassCastException where the caller
     * assigns the result.
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return mConertView;
    }

    public RecyclerHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        // Null text is shown as an empty string.
        view.setText(text == null ? "" : text);
        return this;
    }

    public RecyclerHolder setImageRes(int viewId, int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    public RecyclerHolder setCheck(int viewId, boolean check) {
        // The view with this id must implement Checkable, as a CheckBox does.
        Checkable checkable = getView(viewId);
        checkable.setChecked(check);
        return this;
    }


    public RecyclerHolder setVisibility(int viewId, int visibility) {
        View view = getView(viewId);
        view.setVisibility(visibility);
        return this;
    }

    public RecyclerHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    /**
     * Left empty because the adapters that use this holder fill their rows in their own
     * onBindViewHolder.
     */
    @Override
    public void update(BaseAdapter adapter, int position, Object data) {

    }
}
