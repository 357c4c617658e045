/*
 * Row holder that keeps a generated ViewBinding and uses its root as the item view, so rows reach
 * their child views through mBinding.
 */
package com.cybetix.bubblelib.base.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class ViewHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {
    public VB mBinding;

    /**
     * 初始化绑定
     * @param binding
     */
    public ViewHolder(VB binding) {
        super(binding.getRoot());
        mBinding = binding;
    }
}
