/*
 * Spaces RecyclerView items by giving each item half the gap on every side it shares with a
 * neighbour and nothing on the outer edges, so two neighbours together make one full gap.
 * getItemOffsets picks the grid rule or the linear rule from the layout manager; any other manager
 * keeps the base offsets. Gaps are halved with integer division, so an odd gap of 15 gives 7 + 7 =
 * 14 px.
 */
package com.pellebex.pellebex.widget.recycleview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 默认间隔分隔线
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private int mVerticalSpace;

    private int mHorizontalSpace;

    public GridItemDecoration(int vertical, int horizontal) {
        mVerticalSpace = vertical;
        mHorizontalSpace = horizontal;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // GridLayoutManager is a subclass of LinearLayoutManager, so it must be tested first or
        // grids would take the linear rule.
        if (layoutManager instanceof GridLayoutManager) {
            layoutGridItemSpace(outRect, view, parent, (GridLayoutManager)layoutManager);
        } else if (layoutManager instanceof LinearLayoutManager) {
            doLinearLayoutManager(outRect, view, parent, (LinearLayoutManager) layoutManager);
        }
    }

    /**
     * Rows and columns come from the adapter position. Example with spanCount 3, 7 items and both
     * gaps 20: positions 0–2 form the first row (top 0, bottom 10). Position 6 is in the last row
     * because 6 / 3 == (7 - 1) / 3 == 2 (top 10, bottom 0). Positions 3–5 get 10 on both sides.
     * Position 5 is column 2, the last column, so it gets left 10 and right 0.
     */
    private void layoutGridItemSpace(Rect outRect, View view, RecyclerView parent, GridLayoutManager layoutManager) {
        int childLayoutPosition = parent.getChildAdapterPosition(view);
        int spanCount = layoutManager.getSpanCount();
        //     * 第几列 第一列之外上右下
        int column = childLayoutPosition % spanCount;
        //判断是不是第一行
        if (childLayoutPosition < spanCount) {
            outRect.top = 0;
            outRect.bottom = mVerticalSpace / 2;
            //最后一行
        } else if (childLayoutPosition / spanCount ==(layoutManager.getItemCount() - 1) / spanCount ) {
            outRect.top = mVerticalSpace / 2;
            outRect.bottom = 0;
        } else {
            // 中间的
            outRect.top = mVerticalSpace / 2;
            outRect.bottom = mVerticalSpace / 2;
        }
        //     * 第几列 第一列左之外右
        if (column == 0) {
            // 左
            outRect.left = 0;
            outRect.right = mHorizontalSpace / 2;
        } else if (column == --spanCount) {
            // 右
            outRect.left = mHorizontalSpace / 2;
            outRect.right = 0;
        } else {
            // 中
            outRect.left = mHorizontalSpace / 2;
            outRect.right = mHorizontalSpace / 2;
        }
    }

    /**
     * grid
     */
    private void doGridLayoutManager(Rect outRect, View view, RecyclerView parent, GridLayoutManager layoutManager) {
        //获取列数
        int spanCount = layoutManager.getSpanCount();
        // Same rules as layoutGridItemSpace, but the row index is computed once up front.
        int listSize = layoutManager.getItemCount();
        int childLayoutPosition = parent.getChildAdapterPosition(view);
        //     * 第几行 第一行之外上右下
        int row = childLayoutPosition / spanCount;
        //     * 第几列 第一列之外上右下
        int column = childLayoutPosition % spanCount;
        //判断是不是第一行
        if (row == 0) {
            outRect.top = 0;
            outRect.bottom = mVerticalSpace / 2;
            //最后一行
        } else if (row == (listSize - 1) / spanCount) {
            outRect.top = mVerticalSpace / 2;
            outRect.bottom = 0;
        } else {
            // 中间的
            outRect.top = mVerticalSpace / 2;
            outRect.bottom = mVerticalSpace / 2;
        }
        //     * 第几列 第一列左之外右
        if (column == 0) {
            // 左
            outRect.left = 0;
            outRect.right = mHorizontalSpace / 2;
        } else if (column == --spanCount) {
            // 右
            outRect.left = mHorizontalSpace / 2;
            outRect.right = 0;
        } else {
            // 中
            outRect.left = mHorizontalSpace / 2;
            outRect.right = mHorizontalSpace / 2;
        }
    }

    /**
     * Only the axis matching the orientation is set, using first, last and middle cases; a single
     * item is both first and last, takes the first branch and gets bottom (or right) half a gap.
     */
    private void doLinearLayoutManager(Rect outRect, View v, RecyclerView parent, LinearLayoutManager layoutManager) {
        int childLayoutPosition = parent.getChildAdapterPosition(v);
        int itemCount = layoutManager.getItemCount();
        if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
            if (childLayoutPosition == 0) {
                outRect.top = 0;
                outRect.bottom = mVerticalSpace / 2;
                //最后一行
            } else if (itemCount - 1 == childLayoutPosition) {
                outRect.top = mVerticalSpace / 2;
                outRect.bottom = 0;
            } else {
                // 中间的
                outRect.top = mVerticalSpace / 2;
                outRect.bottom = mVerticalSpace / 2;
            }
        } else {
            if (childLayoutPosition == 0) {
                // 左
                outRect.left = 0;
                outRect.right = mHorizontalSpace / 2;
            } else if (itemCount - 1 == childLayoutPosition) {
                // 右
                outRect.left = mHorizontalSpace / 2;
                outRect.right = 0;
            } else {
                // 中
                outRect.left = mHorizontalSpace / 2;
                outRect.right = mHorizontalSpace / 2;
            }
        }
    }
}
