/*
 * While showing, this decoration adds mLoadMorePadding pixels below the last item and lets the
 * subclass draw a loading indicator over the list in onDrawLoadMore.
 */
package com.garrario.ptrry.library.footer.loadmore;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @desc: 加载更多decoration：加载中时在最后一项下方留出空间并绘制加载提示
 */
public abstract class BaseLoadMoreView extends RecyclerView.ItemDecoration {

    protected Context mContext;
    protected RecyclerView mRecyclerView;
    /**
     * Zero until set; then no room is made below the last item.
     */
    private int mLoadMorePadding;
    private boolean mShowing;

    public BaseLoadMoreView(Context context, RecyclerView recyclerView) {
        mContext = context;
        mRecyclerView = recyclerView;
    }

    public void setLoadMorePadding(int padding) {
        mLoadMorePadding = padding;
    }

    public int getLoadMorePadding() {
        return mLoadMorePadding;
    }

    /**
     * Shown while a next page loads; the last item then gets the padding below it.
     */
    public void setShowing(boolean showing) {
        mShowing = showing;
        // RecyclerView caches item offsets, so they must be recomputed for the padding to appear
        // or vanish.
        mRecyclerView.invalidateItemDecorations();
    }

    public boolean isShowing() {
        return mShowing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views being removed report NO_POSITION and are skipped; with 10 items, only position 9
        // gets the padding.
        if (mShowing && position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1) {
            outRect.bottom = mLoadMorePadding;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mShowing) {
            // onDrawOver paints after the items, so the indicator sits on top of them.
            onDrawLoadMore(c, parent);
        }
    }

    public abstract void onDrawLoadMore(Canvas c, RecyclerView parent);
}
