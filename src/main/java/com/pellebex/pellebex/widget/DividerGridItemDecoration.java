/*
 * getItemOffsets reserves the gap around each cell from the span count and the cell's span index.
 * onDraw reads back the reserved offsets through calculateItemDecorationsForChild, so the painted
 * strips match the gaps. The setters only change fields and do not request a new layout
 * themselves.
 */
package com.pellebex.pellebex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Even gaps between the cells of a grid (GridLayoutManager, StaggeredGridLayoutManager, or a list
 * counted as one column), with the divider drawable painted in them. The gap is the spacing set
 * (or given to the constructor), else the divider's own size. With includeEdge the outer edges
 * get a gap too; a horizontal margin adds room left of the first and right of the last column.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The default divider comes from the theme's listDivider, and it is null if the theme defines
     * none.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable mDivider;
    private int mSpacing;
    private boolean mIncludeEdge;
    /**
     * Extra pixels added only outside the first and last columns; 0 until setHorizontalMargin is
     * called.
     */
    private int mHorizontalMargin;

    public DividerGridItemDecoration(Context context) {
        this(context, 0, false);
    }

    public DividerGridItemDecoration(Context context, int spacing, boolean includeEdge) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        mSpacing = spacing;
        mIncludeEdge = includeEdge;
    }

    public void setDivider(Drawable divider) {
        mDivider = divider;
    }

    public void setSpacing(int spacing) {
        mSpacing = spacing;
    }

    public void setHorizontalMargin(int horizontalMargin) {
        mHorizontalMargin = horizontalMargin;
    }

    /**
     * A spacing above 0 wins. Otherwise the larger intrinsic side of the divider is used, so a 2x1
     * drawable gives a gap of 2.
     */
    private int getSpace() {
        if (mSpacing > 0) {
            return mSpacing;
        }
        if (mDivider == null) {
            return 0;
        }
        return Math.max(mDivider.getIntrinsicWidth(), mDivider.getIntrinsicHeight());
    }

    /**
     * Any other layout manager, or none at all, counts as one column.
     */
    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }

    /**
     * A grid's own span index gives the real column even when cells span several columns or a
     * staggered grid places them out of order. Otherwise the column is position modulo spanCount,
     * which is always 0 for one column.
     */
    private int getColumn(View view, int position, int spanCount) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            return ((StaggeredGridLayoutManager.LayoutParams) lp).getSpanIndex();
        } else if (lp instanceof GridLayoutManager.LayoutParams) {
            return ((GridLayoutManager.LayoutParams) lp).getSpanIndex();
        }
        return position % spanCount;
    }

    /**
     * Splits the gaps so every cell of a row gets the same width: with 3 columns and a gap of 12,
     * the left/right offsets are 0/8, 4/4, 8/0 (12/4, 8/8, 4/12 with edges).
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int column = getColumn(view, position, spanCount);
        int space = getSpace();
        if (mIncludeEdge) {
            // The left offset of column c plus the right offset of column c-1 always equals space.
            // With 4 columns and a gap of 10, column 0 gets a right offset of 2 and column 1 a
            // left offset of 10 - 2 = 8.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            // Only positions below spanCount get a top gap, while every cell gets a bottom gap, so
            // rows are framed top and bottom.
            if (position < spanCount) {
                outRect.top = space;
            }
            outRect.bottom = space;
        } else {
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            // The gap between rows sits above every row except the first, so nothing appears above
            // the first row or below the last.
            if (position >= spanCount) {
                outRect.top = space;
            }
        }
        // With a single column, both checks hold and the cell gets the margin on both sides.
        if (column == 0) {
            outRect.left += mHorizontalMargin;
        }
        if (column == spanCount - 1) {
            outRect.right += mHorizontalMargin;
        }
    }

    /**
     * Paints the divider over the gap around each cell.
     */
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // These are the combined insets of all decorations on the list, so the strips may also
            // cover gaps that other decorations added.
            layoutManager.calculateItemDecorationsForChild(child, offsets);
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            if (offsets.bottom > 0) {
                // The top and bottom strips extend across the side offsets to fill the corners
                // between cells.
                mDivider.setBounds(left - offsets.left, bottom, right + offsets.right, bottom + offsets.bottom);
                mDivider.draw(c);
            }
            if (offsets.top > 0) {
                mDivider.setBounds(left - offsets.left, top - offsets.top, right + offsets.right, top);
                mDivider.draw(c);
            }
            if (offsets.right > 0) {
                mDivider.setBounds(right, top, right + offsets.right, bottom);
                mDivider.draw(c);
            }
            if (offsets.left > 0) {
                mDivider.setBounds(left - offsets.left, top, left, bottom);
                mDivider.draw(c);
            }
        }
    }
}
