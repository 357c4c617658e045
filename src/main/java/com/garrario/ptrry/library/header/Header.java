/*
 * Reserves mHeaderHeight of empty space above the first item by setting a top offset for position
 * 0 only. Every other position gets no offset from this decoration.
 */
package com.garrario.ptrry.library.header;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @desc: 头部decoration
 */
public class Header extends BaseHeader {
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        int position = itemPosition;
        if (position == 0) {
            outRect.set(0, mHeaderHeight, 0, 0);
        }
    }
}
