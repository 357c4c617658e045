/*
 * Diff adapter whose rows all use one ViewBinding type VB. bindData casts the holder to
 * ViewHolder<VB> and calls two hooks in turn. The abstract one receives the position and payloads,
 * and the second receives the item at that position and does nothing unless overridden.
 */
package com.cybetix.bubblelib.base.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.cybetix.bubblelib.utils.diff.BaseDiffDto;

import java.util.List;

/**
 * 单页面适配adapter
 */
public abstract class SingleAdapter<T extends BaseDiffDto, VB extends ViewBinding> extends BaseDiffAdapter<T> {

    public SingleAdapter(Context context, Object tag) {
        super(context, tag);
    }

    /**
     * 实现数据绑定
     *
     * @param holder   ViewHolder
     * @param position 实例化布局索引
     * @param payloads 数据列表
     */
    @Override
    protected void bindData(ViewHolder holder, int position, List<Object> payloads) {
        // The unchecked cast holds because createDataViewHolder is declared to return
        // ViewHolder<VB>.
        bindSingleData((ViewHolder<VB>) holder, position, payloads);
        bindSingleData((ViewHolder<VB>) holder, mData.get(position));
    }

    protected abstract void bindSingleData(ViewHolder<VB> holder, int position, List<Object> payloads);

    protected void bindSingleData(ViewHolder<VB> holder, T dto) {

    }

    /***
     * 从子集创建ViewHolder
     *
     * @param parent   父view
     * @param viewType 创建索引
     * @return ViewHolder
     */
    @Override
    protected abstract ViewHolder<VB> createDataViewHolder(ViewGroup parent, int viewType);
}
