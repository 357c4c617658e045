/*
 * Stores one header height that subclasses read when they compute item offsets; this class adds no
 * offsets itself.
 */
package com.garrario.ptrry.library.header;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @desc: 头部decoration
 */
public class BaseHeader extends RecyclerView.ItemDecoration {
    protected int mHeaderHeight;

    public void setHeight(int height) {
        mHeaderHeight = height;
    }

    public int getHeight() {
        return mHeaderHeight;
    }

}
