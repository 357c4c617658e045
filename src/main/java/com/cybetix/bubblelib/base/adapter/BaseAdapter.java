/*
 * Base RecyclerView adapter that keeps its items in mData and leaves view creation and binding to
 * subclasses through createDataViewHolder and bindData. When clicks are enabled, onBindViewHolder
 * attaches click and long-click handlers that pass the whole list and the row's current position
 * to the registered listeners. The setData overloads, setDataItemChanged, remove and clear change
 * mData and then send the matching RecyclerView notification. All of them except the prepending
 * setData(List, int) also record in mDelete whether the last change was a removal.
 */
package com.cybetix.bubblelib.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetix.bubblelib.listener.OnItemClickListener;
import com.cybetix.bubblelib.listener.OnItemLongClickListener;
import com.cybetix.bubblelib.listener.SingleListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表adapter基类，已实现点击事件，给到回调，方便子类使用时候省略麻烦
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    /**
     * The live item list, read by getItemCount, getItem and the click callbacks. getData returns
     * this same list, so changes made through it send no notifications.
     */
    protected List<T> mData = new ArrayList<>();

    protected List<T> mNewData = new ArrayList<>();

    /**
     * Set to true only by remove and reset to false by the other mutators except setData(List,
     * int). Nothing in this class reads it.
     */
    protected boolean mDelete;

    protected Context mContext;
    protected OnItemClickListener<T> mItemClickListener;
    /**
     * Read only in onBindViewHolder, so a change reaches a row only when that row is next bound.
     */
    protected boolean mEnableItemClick = true;
    private OnItemLongClickListener<T> mOnItemLongClickListener;


    public boolean isEnableItemClick() {
        return mEnableItemClick;
    }

    public void setEnableItemClick(boolean enableItemClick) {
        mEnableItemClick = enableItemClick;
    }

    public BaseAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createDataViewHolder(parent, viewType);
    }


    protected abstract ViewHolder createDataViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The listener fields are read when a click fires, not at bind time, so listeners
        // registered after binding still receive clicks.
        if (mEnableItemClick) {
            holder.itemView.setOnClickListener(new SingleListener() {
                @Override
                public void onSingleClick(View v) {
                    if (mItemClickListener != null) {
                        // The row's position in the last layout is passed, not the one captured at
                        // bind time, which goes stale after inserts or moves that do not rebind it.
                        mItemClickListener.onItemClicked(mData, holder.getLayoutPosition());
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemLongClickListener != null) {
                        mOnItemLongClickListener.onItemLongClicked(mData, holder.getLayoutPosition());
                        // Returning true consumes the long press, so no click follows it.
                        // Returning false when no listener is set lets default handling run.
                        return true;
                    }
                    return false;
                }
            });
        }
        // This class does not override the payload variant of onBindViewHolder, so bindData always
        // receives null payloads from here.
        bindData(holder, position, null);
    }

    protected abstract void bindData(ViewHolder holder, int position, @Nullable List<Object> payloads);

    @Override
    public int getItemCount() {
        return mData.size();
    }


    protected View getItemView(ViewGroup parent, @LayoutRes int layoutId) {
        // With attachToRoot false the parent only supplies layout params, because RecyclerView
        // attaches the row itself.
        return LayoutInflater.from(mContext).inflate(layoutId, parent, false);
    }

    public void setData(List<T> list) {
        setData(list, true);
    }

    public void setData(List<T> list, boolean clear) {
        mDelete = false;
        // With clear false the list is appended instead of replaced. Either way the whole view is
        // redrawn, even for a null or empty list, which after a clear empties the view.
        if (clear) {
            mData.clear();
        }
        if (list != null && list.size() > 0) {
            mData.addAll(list);
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    public void setData(T data) {
        mData.add(data);
        mDelete = false;
        // The new item is reported as inserted at the last index.
        notifyItemInserted(mData.size() - 1);
    }

    public void setData(T data, int index) {
        // The index must lie between 0 and the current size, inclusive, or List.add throws
        // IndexOutOfBoundsException.
        mData.add(index, data);
        mDelete = false;
        notifyItemInserted(index);
    }

    public void setData(T data, boolean clear) {
        mDelete = false;
        if (clear) {
            mData.clear();
            mData.add(data);
            notifyDataSetChanged();
        } else {
            mData.add(data);
            notifyItemInserted(mData.size() - 1);
        }
    }

    /**
     * Prepends the list at index 0, redraws everything and leaves mDelete unchanged.
     */
    public void setData(List<T> list, int position) {
        mData.addAll(0, list);
        notifyDataSetChanged();
    }

    public void setDataItemChanged(T data, int position) {
        // A position at or past the end is ignored with no notification.
        if (position >= mData.size()) {
            return;
        }
        // Removing and then adding at the same index replaces the item in place, so it is reported
        // as one change, not as a removal plus an insertion.
        mData.remove(position);
        mDelete = false;
        mData.add(position, data);
        notifyItemChanged(position);
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        // Returns null instead of throwing for a position past the end.
        if (mData.size() <= position) return null;
        return mData.get(position);
    }

    public OnItemClickListener<T> getItemClickListener() {
        return mItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mItemClickListener = onItemClickListener;
    }


    public void clear() {
        mData.clear();
        mDelete = false;
        notifyDataSetChanged();
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }

    public void remove(int position) {
        mData.remove(position);
        mDelete = true;
        // Reports the one row removed and rebinds the rows after it, which moved up by one. For
        // example, removing index 2 of 5 leaves 4 items and rebinds the 2 from index 2.
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount() - position);
    }

    public boolean isEmpty() {
        return mData.isEmpty();
    }
}
