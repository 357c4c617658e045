/*
 * Generic RecyclerView adapter base that keeps items in an in-memory list, and each mutator ends
 * with notifyDataSetChanged so every row rebinds. A bind runs bindData first, then the holder's
 * update with the item at that position, and then wires a throttled click stream that passes the
 * item to OnItemClickListener. Subclasses supply onCreateViewHolder and a ViewHolder whose update
 * fills the row.
 */
package com.pellebex.ewhale.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * RecyclerView 适配基类
 */
public abstract class BaseAdapter<T, VH extends BaseAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Rows must extend this holder so that onBindViewHolder can hand it the adapter, the position
     * and the item through update.
     */
    public static abstract class ViewHolder<T> extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        //令子类作进一步初始化
        public abstract void update(BaseAdapter adapter, int position, T data);


    }

    protected List<T> mData = new ArrayList<>();

    protected Context mContext;

    public BaseAdapter(Context context) {
        mContext = context;
    }

    /**
     * When false, onBindViewHolder attaches no click stream, so a row tap never reaches
     * onItemClick.
     */
    private boolean isEnableItemClick = true;

    public void setEnableItemClick(boolean enableItemClick) {
        isEnableItemClick = enableItemClick;
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        // getItem returns null for an out-of-range position, so update can receive null data.
        final T data = getItem(position);
        bindData(holder, position);
        holder.update(this, position, data);
        if (holder.itemView != null && isEnableItemClick){
            // throttleFirst keeps the first click and drops the others that follow within 500 ms.
            // The position is read from the view tag at click time rather than captured, and the
            // tag is rewritten on each bind, so a recycled view reports the position it was last
            // bound to.
            RxView.clicks(holder.itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            int position = (int) holder.itemView.getTag();
                            onItemClick(position);
                        }
                    });
            holder.itemView.setTag(position);
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public int getPosition(T data) {
        return mData.indexOf(data);
    }

    public void addItem(T data) {
        mData.add(data);
        notifyDataSetChanged();
    }

    public void addItem(int position, T data) {
        // A position equal to size appends. With 3 items, 3 appends and 4 is ignored without a
        // notify.
        if (position < 0 || position > mData.size()) {
            return;
        }
        mData.add(position, data);
        notifyDataSetChanged();

    }


    public void insert(int position, List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        if (position < 0 || position > mData.size()) {
            return;
        }
        mData.addAll(position, data);
        notifyDataSetChanged();
    }

    /**
     * Null or empty input returns without notifying.
     */
    public void addAll(List list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void removeAll() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void remove(int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        mData.remove(position);
        notifyDataSetChanged();
    }

    /**
     * clear() notifies. clear(false) only empties the list, and the RecyclerView keeps showing the
     * old rows until a later notify.
     */
    public void clear() {
        clear(true);
    }

    public void clear(boolean update) {
        mData.clear();
        if (update) {
            notifyDataSetChanged();
        }
    }

    public boolean isEmpty() {
        return mData.isEmpty();
    }

    public T getItem(int position) {
        if (position < 0 || position >= mData.size()) {
            return null;
        } else {
            return mData.get(position);
        }

    }

    /**
     * Returns the backing list itself, so edits made through it skip the notify calls.
     */
    public List<T> getAll() {
        return mData;
    }

    //点击事件
    public interface OnItemClickListener<T> {
        void onItemClick(T data, int position);

    }

    private OnItemClickListener<T> mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Only the upper bound is checked here. The position comes from the tag that onBindViewHolder
     * set.
     */
    protected void onItemClick(final int position) {
        if (mData.size() > position && mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(mData.get(position), position);
        }
    }

    /**
     * Hook that runs before holder.update and is empty by default.
     */
    protected void bindData(VH holder, int position) {

    }

}
