package com.cybetix.bubblelib.listener;

import java.util.List;

/**
 * 用于多个列表的通用适配器监听使用
 */
public interface OnItemLongClickListener<T> {

    /**
     * 列表项被长按
     */
    void onItemLongClicked(List<T> entities, int position);
}
