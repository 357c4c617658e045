/*
 * Adds view types to the diff adapter. Each item's getMultipleType becomes its RecyclerView view
 * type, and the two refresh methods replace items by type before diffing through setDataSync.
 */
package com.cybetix.bubblelib.base.adapter;

import android.content.Context;

import com.cybetix.bubblelib.base.adapter.base.MultipleDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 多布局基类
 */
public abstract class BaseMultipleAdapter<T extends MultipleDto> extends BaseDiffAdapter<T> {

    public BaseMultipleAdapter(Context context, Object tag) {
        super(context, tag);
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getMultipleType();
    }

    /**
     * Items of other types keep their order, and the new data goes after them. Example: current
     * types [A, B, A] refreshed with type A give [B] followed by the data, diffed against the old
     * three-item snapshot.
     */
    public void refresh(List<T> data, int type) {
        //新数据
        List<T> newList = new ArrayList<>();
        //老数据
        List<T> oldList = new ArrayList<>(mData);
        //保留其他布局类型的数据，去除该布局类型的原有数据
        for (T mDatum : mData) {
            if (mDatum.getMultipleType() != type) {
                newList.add(mDatum);
            }
        }
        newList.addAll(data);
        setDataSync(newList, oldList);
    }

    /**
     * Every item whose type matches is replaced by the same data object, so two matches give two
     * references to it. With no match, the data is appended through setDataSync.
     */
    public void refresh(T data) {
        //老数据
        List<T> oldList = new ArrayList<>(mData);
        //查找相同布局的数据并替换
        boolean replace = false;
        for (int i = 0; i < oldList.size(); i++) {
            int multipleType = oldList.get(i).getMultipleType();
            if (multipleType == data.getMultipleType()) {
                oldList.set(i, data);
                replace = true;
            }
        }
        if (replace) {
            setDataSync(oldList, true);
        } else {
            setDataSync(data, false);
        }
    }
}
