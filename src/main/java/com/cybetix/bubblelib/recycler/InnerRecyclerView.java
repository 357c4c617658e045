/*
 * A RecyclerView that leaves scrolling to its parent and measures itself tall enough to show every
 * item.
 */
package com.cybetix.bubblelib.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 嵌在列表项里的 RecyclerView：不自己滚动，按全部内容的高度展开
 */
public class InnerRecyclerView extends RecyclerView {

    public InnerRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public InnerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InnerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With nested scrolling off, scroll gestures are not shared with the enclosing scrolling
        // view.
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // MeasureSpec keeps the mode in the top two bits, so the size is shifted down to fit.
        // AT_MOST with this huge limit lets the layout manager take the full content height; the
        // width spec passes through unchanged.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
