package com.pellebex.pellebex.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pellebex.qmlibrary.listener.OnItemListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-layout RecyclerView adapter over a list the caller keeps: each row is inflated from the
 * layout given to the constructor, wrapped by holder() and filled by BaseViewHolder.build. The
 * list is held as passed, so callers change it and then call notifyDataSetChanged.
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected List<T> mData;
    private final int mLayoutId;
    private OnItemListener<T> mOnItemListener;

    /**
     * Starts with an empty mutable list that subclasses fill through mData.
     */
    public RecyclerAdapter(int layoutId) {
        this(new ArrayList<T>(), layoutId);
    }

    public RecyclerAdapter(List<T> data, int layoutId) {
        mData = data;
        mLayoutId = layoutId;
    }

    /**
     * viewType is passed through, but every row is inflated from the same layout id.
     */
    public abstract BaseViewHolder holder(View view, int viewType);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
        return holder(view, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
        // The click listener is set again on every bind. It reads the position at click time, so a
        // row that moved since binding reports where it is now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // NO_POSITION means the row is being removed or a layout is pending, so such taps
                // are dropped.
                if (pos != RecyclerView.NO_POSITION && mOnItemListener != null) {
                    mOnItemListener.onItem(v, mData, pos);
                }
            }
        });
        // Built after the row click is set, so a row that sets its own click on itemView keeps it.
        holder.build(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Row taps report the view, the adapter's list and the tapped position.
     */
    public void setOnItemClickListener(OnItemListener<T> listener) {
        mOnItemListener = listener;
    }
}
