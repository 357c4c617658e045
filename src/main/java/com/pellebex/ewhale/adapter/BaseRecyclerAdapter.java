/*
 * Base RecyclerView adapter that keeps a caller-supplied list in the public field beans, which may
 * be null until data arrives. It also builds a LayoutInflater from the context for subclasses to
 * use in onCreateViewHolder. Every mutator ends with notifyDataSetChanged, and getItemCount treats
 * a null list as empty.
 */
package com.pellebex.ewhale.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerHolder> {
    public List<T> beans;
    public LayoutInflater inflater;
    public Context mContext;

    public OnItemClickListener onItemClick;

    public void setOnItemClick(OnItemClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerHolder holder);
    }

    public BaseRecyclerAdapter(Context mContext, List<T> beans) {
        this.beans = beans;
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    /**
     * With no list yet, the passed list itself is adopted, so later additions go into the caller's
     * list. Otherwise its items are appended, and a null argument just triggers a refresh.
     */
    public void addNotify(List<T> beans) {
        if (this.beans == null) {
            this.beans = beans;
        } else if (beans != null) {
            this.beans.addAll(beans);
        }
        notifyDataSetChanged();
    }

    public void resetNotify(List<T> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    /**
     * The caller must pass a valid index into a non-null list, because List.remove throws
     * otherwise.
     */
    public void delete(int position) {
        beans.remove(position);
        notifyDataSetChanged();
    }

    public void cleanNotify() {
        if (this.beans != null) this.beans.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    /**
     * Assumes beans is non-null and the position is in range, which holds for the positions that
     * getItemCount allows.
     */
    public T getItem(int position) {
        return beans.get(position);
    }

}
