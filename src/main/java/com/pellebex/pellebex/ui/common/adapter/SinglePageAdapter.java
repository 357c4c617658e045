/*
 * Narrows a multi-type page adapter to a single item type. Every position reports TYPE_DATA, and
 * holder creation and binding go straight to the abstract createSingleViewHolder and
 * bindSingleData, which a subclass implements for its ViewBinding type VB.
 */
package com.pellebex.pellebex.ui.common.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.cybetix.bubblelib.base.adapter.ViewHolder;
import com.cybetix.bubblelib.base.adapter.base.MultipleDto;

import java.util.List;

public abstract class SinglePageAdapter<T extends MultipleDto, VB extends ViewBinding> extends MultiplePageAdapter<T> {

    public static final int TYPE_DATA = 1;

    private boolean mInnerCheck = true;
    private MultiplePageAdapter.IPage mPage;

    public SinglePageAdapter(Context context, Object tag) {
        super(context, tag);
    }

    @Override
    protected ViewHolder createMultipleViewHolder(ViewGroup parent, int viewType){
        return createSingleViewHolder(parent, viewType);
    }

    protected abstract ViewHolder createSingleViewHolder(ViewGroup parent, int viewType);

    @Override
    protected int getMultipleItemViewType(int position) {
        return TYPE_DATA;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void bindMultipleData(ViewHolder holder, int position, List<Object> payloads) {
        bindSingleData(holder, position, payloads);
    }

    protected abstract void bindSingleData(ViewHolder<VB> holder, int position, List<Object> payloads);

    @Override
    public void setDataSync(List<T> datas, boolean clear) {
        super.setDataSync(datas, clear);
    }
}
