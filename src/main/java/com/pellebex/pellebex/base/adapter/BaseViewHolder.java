package com.pellebex.pellebex.base.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Row holder for RecyclerAdapter: binds its ButterKnife fields to the row view and fills the row
 * in build.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    protected Context context;

    public BaseViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        // Binding here means the ButterKnife fields are set before build first runs for this row.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Runs on every bind, recycled rows included, so each call must set every view it changes.
     */
    public abstract void build(T data, int position);
}
