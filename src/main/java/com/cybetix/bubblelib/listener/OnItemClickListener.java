package com.cybetix.bubblelib.listener;

import java.util.List;

/**
 * 用于多个列表的通用适配器监听使用
 */
public interface OnItemClickListener<T> {

    /**
     * 列表项被选中
     */
    void onItemClicked(List<T> entities, int position);
}
