/*
 * A pull-to-refresh layout that inflates a RelativeLayout holding a RecyclerView and pages in more
 * items as the list scrolls. Each scroll calls checkLoadMore. Once the last adapter item is
 * visible, it sets mIsLoading, shows the load-more decoration and footer, and fires the
 * PagingableListener. The caller must then call onFinishLoading, which clears the flag, hides both
 * and records whether more pages exist; no further request is made before that. mHasMoreItems
 * starts false, so paging stays off until the first onFinishLoading(true, ...).
 */
package com.garrario.ptrry.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrario.ptrry.library.footer.loadmore.BaseLoadMoreView;
import com.pellebex.qmlibrary.R;

/**
 * @desc: 下拉刷新 + 滑到底部自动加载更多的 RecyclerView
 */
public class PullToRefreshRecyclerView extends SwipeRefreshLayout {

    /**
     * 滑到底部时回调加载下一页
     */
    public interface PagingableListener {
        void onLoadMoreItems();
    }

    protected RelativeLayout mRootRelativeLayout;
    private RecyclerView mRecyclerView;
    private PagingableListener mPagingableListener;
    private BaseLoadMoreView mLoadMoreFooter;
    private View mFooter;
    private String mLoadMoreString;
    /**
     * Caller's paging switch; turning it off does not stop a load already running.
     */
    private boolean mIsLoadMoreEnable = true;
    /**
     * True when the last answer said more pages follow.
     */
    private boolean mHasMoreItems;
    /**
     * Set when a request is sent and cleared only by onFinishLoading, so each page is requested
     * once.
     */
    private boolean mIsLoading;

    public PullToRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated without a parent, so its XML layout params are dropped; the addView below
        // supplies match-parent params instead.
        mRootRelativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.ptrrv_root_view, null);
        addView(mRootRelativeLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRecyclerView = mRootRelativeLayout.findViewById(R.id.recycler_view);
        // Default manager; checkLoadMore works only with a LinearLayoutManager or one of its
        // subclasses.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    /**
     * Asks for the next page once the last item is on screen, unless a load is running, paging is
     * off or the last answer had no more.
     */
    private void checkLoadMore() {
        if (mIsLoading || !mHasMoreItems || !mIsLoadMoreEnable || mPagingableListener == null) {
            return;
        }
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        // A grid still passes because GridLayoutManager extends LinearLayoutManager; an empty list
        // never asks for more.
        if (!(manager instanceof LinearLayoutManager) || adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        // With 20 items, the request fires once position 19 is the last visible one.
        if (((LinearLayoutManager) manager).findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
            // Set before the listener runs, so a listener that answers at once through
            // onFinishLoading is not overwritten, and later scrolls return early.
            mIsLoading = true;
            showLoadMore(true);
            mPagingableListener.onLoadMoreItems();
        }
    }

    private void showLoadMore(boolean show) {
        if (mLoadMoreFooter != null) {
            mLoadMoreFooter.setShowing(show);
        }
        if (mFooter != null) {
            mFooter.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        // A manager that is not a LinearLayoutManager turns automatic paging off.
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void scrollToPosition(int position) {
        mRecyclerView.scrollToPosition(position);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    public void setSwipeEnable(boolean enable) {
        // Disabling the SwipeRefreshLayout stops the pull gesture, while list scrolling and paging
        // go on.
        setEnabled(enable);
    }

    public void setOnRefreshComplete() {
        setRefreshing(false);
    }

    public void setPagingableListener(PagingableListener listener) {
        mPagingableListener = listener;
    }

    public void setIsLoadMoreEnable(boolean enable) {
        mIsLoadMoreEnable = enable;
    }

    public void setLoadmoreString(String text) {
        mLoadMoreString = text;
    }

    public String getLoadmoreString() {
        return mLoadMoreString;
    }

    public void setLoadMoreFooter(BaseLoadMoreView loadMoreView) {
        // The previous decoration is removed first, so two load-more indicators are never drawn.
        if (mLoadMoreFooter != null) {
            mRecyclerView.removeItemDecoration(mLoadMoreFooter);
        }
        mLoadMoreFooter = loadMoreView;
        mRecyclerView.addItemDecoration(loadMoreView);
    }

    /**
     * The footer sits at the bottom of the list area and shows while a next page loads.
     */
    public void setFooter(View footer) {
        if (mFooter != null) {
            // Any earlier footer is removed, so only one sits in the layout.
            mRootRelativeLayout.removeView(mFooter);
        }
        mFooter = footer;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        mRootRelativeLayout.addView(footer, params);
        // Hidden until showLoadMore(true) runs at the start of a load.
        footer.setVisibility(View.GONE);
    }

    /**
     * Ends the running load; hasMoreItems decides whether reaching the bottom asks again.
     */
    public void onFinishLoading(boolean hasMoreItems, boolean needSetSelection) {
        mHasMoreItems = hasMoreItems;
        mIsLoading = false;
        showLoadMore(false);
        // needSetSelection jumps to the last item, e.g. position 39 of 40 after a page is
        // appended; it is skipped when there is no adapter or it is empty.
        if (needSetSelection && mRecyclerView.getAdapter() != null && mRecyclerView.getAdapter().getItemCount() > 0) {
            mRecyclerView.scrollToPosition(mRecyclerView.getAdapter().getItemCount() - 1);
        }
    }
}
