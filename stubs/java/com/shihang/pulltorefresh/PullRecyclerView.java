// Stand-in for a pull-to-refresh list (com.shihang.pulltorefresh.PullRecyclerView): a RecyclerView
// that refreshes when pulled down from its top and loads more when scrolled to its end while more
// remains; the app ends each with loadFinish.
package com.shihang.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public class PullRecyclerView extends FrameLayout {

    private final RecyclerView mRecyclerView;
    private final int mTouchSlop;
    private final int mRefreshDistance;
    private LoadListener mListener;
    private boolean mRefreshEnable = true;
    private boolean mLoadMoreEnable = true;
    private boolean mHasMore = true;
    private boolean mLoading;
    private boolean mDragging;
    private float mDownY;

    public PullRecyclerView(Context context) {
        this(context, null);
    }

    public PullRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshDistance = Math.round(60 * getResources().getDisplayMetrics().density);
        mRecyclerView = new RecyclerView(context);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1) && mLoadMoreEnable && mHasMore
                        && !mLoading && mListener != null) {
                    mLoading = true;
                    mListener.onLoadMore();
                }
            }
        });
    }

    public RecyclerView getSwipeRecyclerView() {
        return mRecyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void setPullEnable(boolean refreshEnable, boolean loadMoreEnable) {
        mRefreshEnable = refreshEnable;
        mLoadMoreEnable = loadMoreEnable;
    }

    public void setPullListener(LoadListener listener) {
        mListener = listener;
    }

    /** Ends the refresh or load-more in progress; hasMore says whether another page remains. */
    public void loadFinish(boolean success, boolean hasMore) {
        mLoading = false;
        mHasMore = hasMore;
        mRecyclerView.setTranslationY(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging) {
            mDragging = ev.getY() - mDownY > mTouchSlop && mRefreshEnable && !mLoading
                    && !mRecyclerView.canScrollVertically(-1);
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            return super.onTouchEvent(ev);
        }
        float pulled = Math.max(0, (ev.getY() - mDownY) / 2);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mRecyclerView.setTranslationY(pulled);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                mRecyclerView.setTranslationY(0);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulled >= mRefreshDistance && mListener != null) {
                    mLoading = true;
                    mListener.onRefresh();
                }
                return true;
            default:
                return true;
        }
    }

    public interface LoadListener {

        void onRefresh();

        void onLoadMore();
    }
}
