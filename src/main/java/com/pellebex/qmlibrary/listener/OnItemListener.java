/*
 * One-method callback for item taps, typed by the list's element.
 */
package com.pellebex.qmlibrary.listener;

import android.view.View;

import java.util.List;

/**
 * 列表项点击：被点的 View、整份数据与位置
 */
public interface OnItemListener<T> {
    void onItem(View view, List<T> data, int position);
}
