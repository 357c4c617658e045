/*
 * Adds spacing around grid cells by working out each item's row and column from its adapter
 * position and mSpanCount in getItemOffsets. The chained setters store dp values converted with
 * UiUtils.dip2px. spanCount must be set to a positive value before layout, because offsetV takes a
 * modulo by it and zero throws ArithmeticException.
 */
package com.cybetix.bubblelib.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetix.bubblelib.log.QLog;
import com.cybetix.bubblelib.utils.UiUtils;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private int mVSpace;
    private int mHSpace;
    private int mHSpaceStart;
    private int mHSpaceEnd;
    private int mVSpaceStart;
    private int mVSpaceEnd;
    private int mSpanCount;

    public GridItemDecoration space(int vSpace, int hSpace) {
        mVSpace = UiUtils.dip2px(vSpace);
        mHSpace = UiUtils.dip2px(hSpace);
        return this;
    }

    /**
     * Outer padding for the first and last column. It has no effect while hSpace is 0, because
     * getItemOffsets then skips offsetH.
     */
    public GridItemDecoration spaceH(int hSpaceStart, int hSpaceEnd) {
        mHSpaceStart = UiUtils.dip2px(hSpaceStart);
        mHSpaceEnd = UiUtils.dip2px(hSpaceEnd);
        return this;
    }

    public GridItemDecoration spaceV(int vSpaceStart, int vSpaceEnd) {
        mVSpaceStart = UiUtils.dip2px(vSpaceStart);
        mVSpaceEnd = UiUtils.dip2px(vSpaceEnd);
        return this;
    }

    public GridItemDecoration spanCount(int count) {
        this.mSpanCount = count;
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        int itemCount = layoutManager.getItemCount();

        //设置上下间距
        offsetV(outRect, position, itemCount);
        //设值左右间距
        if (mHSpace != 0) {
            offsetH(outRect, position);
        }
    }

    private void offsetV(Rect outRect, int position, int itemCount) {
        boolean last = false;

        // The last row starts at the last multiple of mSpanCount. With 3 spans and 10 items only
        // position 9 is last; with 9 items positions 6 to 8 are.
        if (itemCount % mSpanCount == 0) {
            last = position >= (itemCount - mSpanCount);
        } else {
            last = position >= mSpanCount * (itemCount / mSpanCount);
        }

        // The first-row check comes before the last-row check, so a grid whose items all fit in
        // one row gets mVSpaceStart but never mVSpaceEnd.
        if (position < mSpanCount) {
            QLog.e("TAG", position + "   是第一行");
            outRect.top = mVSpaceStart;
        } else if (last) {
            QLog.e("TAG", position + "   是最后一行");
            outRect.top = mVSpace;
            outRect.bottom = mVSpaceEnd;
        } else {
            QLog.e("TAG", position + "   是中间行");
            outRect.top = mVSpace;
        }
    }

    private void offsetH(Rect outRect, int position) {
        int base = mSpanCount;
        // The column is position % mSpanCount, which matches the grid when each item takes one
        // span. With 3 spans and an hSpace of 10px the sides are start|5, 5|5 and 5|end, so
        // neighbouring cells add up to a 10px gap.
        if (position % base == 0) {
            outRect.left = mHSpaceStart;
            outRect.right = mHSpace / 2;
        } else if (position % base == base - 1) {
            outRect.right = mHSpaceEnd;
            outRect.left = mHSpace / 2;
        } else {
            outRect.left = mHSpace / 2;
            outRect.right = mHSpace / 2;
        }
    }
}
