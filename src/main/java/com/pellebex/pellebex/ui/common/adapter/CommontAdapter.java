package com.pellebex.pellebex.ui.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView adapter over a list of beans that all use one row layout; subclasses fill a
 * row in setConvertView. A null list shows no rows.
 */
public abstract class CommontAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> beans;
    private final int mLayoutId;

    public CommontAdapter(Context context, List<T> beans, int layoutId) {
        this.mContext = context;
        this.beans = beans;
        this.mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        return beans == null ? 0 : beans.size();
    }

    @Override
    public T getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mLayoutId, position);
        setConvertView(holder, getItem(position));
        return holder.getConvertView();
    }

    public abstract void setConvertView(ViewHolder holder, T bean);
}
