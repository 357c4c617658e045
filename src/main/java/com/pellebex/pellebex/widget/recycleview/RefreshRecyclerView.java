/*
 * Wraps a RecyclerView in a SmartRefreshLayout together with full-size empty and error layouts and
 * a centered loading view, all stacked in one inflated FrameLayout. The caller switches among them
 * with showData, showEmpty and showError, each of which hides the loading view and ends both
 * refresh and load-more. Tapping the empty or error layout shows the loading view and calls
 * OnRefreshRecyclerViewListener.onReLoad; the loading view stays up until one of the show methods
 * runs. A new view starts in the empty state.
 */
package com.pellebex.pellebex.widget.recycleview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetix.bubblelib.base.adapter.BaseDiffAdapter;
import com.cybetix.bubblelib.listener.SingleListener;
import com.cybetix.bubblelib.utils.AppUtils;
import com.pellebex.qmlibrary.widget.BlackLoadingView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.dto.PageDto;
import com.pellebex.pellebex.ui.common.adapter.MultiplePageAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 数据加载view.
 *
 */
public class RefreshRecyclerView extends SmartRefreshLayout {

    private View mEmptyLayout;
    private View mErrorLayout;

    private RecyclerView mRecyclerView;
    private ViewGroup mRootView;
    private BaseDiffAdapter mAdapter;
    private BlackLoadingView mLoadingView;
    private Context mContext;
    private OnRefreshRecyclerViewListener mOnRefreshRecyclerViewListener;
    private int mEmptyLayoutId;
    private PageDto mPage;
    private int mErrorLayoutId;

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    public void clearDecorations() {
        // Removes index 0 until none remain, because the indices shift after each removal.
        while (mRecyclerView.getItemDecorationCount() > 0) {
            mRecyclerView.removeItemDecorationAt(0);
        }
    }

    public void scrollToPosition(int position) {
        mRecyclerView.scrollToPosition(position);
    }

    enum  RefreshType {
        //滑动
        PULL,
        //分页
        PAGE
    }

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // The inflated root must be a FrameLayout or this cast throws; the loading view's centered
        // gravity depends on it.
        mRootView = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.layout_refresh, null);
        addView(mRootView, new ViewGroup.MarginLayoutParams(-1, -1));
        mRecyclerView = mRootView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        if (mAdapter != null) {
            mRecyclerView.setAdapter(mAdapter);
        }
        mRecyclerView.setHasFixedSize(true);
        // Order matters: FrameLayout draws later children on top, so the loading view, added last,
        // sits above the empty and error layouts, and showEmpty then sets the starting state.
        addEmptyLayout(R.layout.layout_refresh_empty);
        addErrorLayout(R.layout.layout_refresh_error);
        addLoadingView();
        showEmpty();
    }

    /**
     * Replaces any previous loading view with a new one centered in the root, sized from the
     * loading_image dimensions.
     */
    public void addLoadingView() {
        if (mLoadingView != null) {
            mRootView.removeView(mLoadingView);
            mLoadingView = null;
        }
        mLoadingView = new BlackLoadingView(mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(AppUtils.getDimensionPx(R.dimen.loading_image_width), AppUtils.getDimensionPx(R.dimen.loading_image_height));
        layoutParams.gravity = Gravity.CENTER;
        mRootView.addView(mLoadingView, layoutParams);
    }

    /**
     * Hides and stops the loading view; mLoadingView is set by init, and addLoadingView only
     * replaces it and never leaves it null.
     */
    public void dismissLoading() {
        mLoadingView.setVisibility(GONE);
        mLoadingView.stop();
    }

    private void addEmptyLayout(int emptyLayoutId) {
        // Each call adds another view to the root; emptyLayoutId removes the previous one first.
        mEmptyLayout = LayoutInflater.from(mContext).inflate(emptyLayoutId, null);
        mEmptyLayout.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Without a listener, a tap does nothing; it does not even show the loading view.
                if (mOnRefreshRecyclerViewListener != null) {
                    showLoading();
                    mOnRefreshRecyclerViewListener.onReLoad();
                }
            }
        });
        mRootView.addView(mEmptyLayout, new MarginLayoutParams(-1, -1));
    }

    private void addErrorLayout(int errorLayoutId) {
        mErrorLayout = LayoutInflater.from(mContext).inflate(errorLayoutId, null);
        mErrorLayout.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnRefreshRecyclerViewListener != null) {
                    showLoading();
                    mOnRefreshRecyclerViewListener.onReLoad();
                }
            }
        });
        mRootView.addView(mErrorLayout, new MarginLayoutParams(-1, -1));
    }

    public <T extends BaseDiffAdapter> RefreshRecyclerView setAdapter(T adapter) {
        // A null adapter only clears mAdapter; the RecyclerView keeps the adapter it already had.
        mAdapter = adapter;
        if (adapter != null) {
            mRecyclerView.setAdapter(adapter);
            mAdapter.notifyDataSetChanged();
        }
        return this;
    }

    public <T extends BaseDiffAdapter> T getAdapter() {
        // Unchecked cast: asking for the wrong adapter type fails with a ClassCastException at the
        // caller.
        return (T)mAdapter;
    }

    public RefreshRecyclerView errorLayoutId(int layoutId) {
        // A non-zero id stops showError(String) from writing into R.id.tvContent of the error
        // layout.
        mErrorLayoutId = layoutId;
        addErrorLayout(layoutId);
        return this;
    }

    public RefreshRecyclerView emptyLayoutId(int layoutId) {
        mEmptyLayoutId = layoutId;
        // The current empty layout is removed before the new one is added, so only one stays in
        // the root; the new one starts visible.
        mRootView.removeView(mEmptyLayout);
        addEmptyLayout(layoutId);
        return this;
    }

    public void setPage(MultiplePageAdapter.IPage page) {
        // Ignored unless the adapter is a MultiplePageAdapter.
        if (mAdapter != null && mAdapter instanceof MultiplePageAdapter) {
            ((MultiplePageAdapter)mAdapter).setPage(page);
        }
    }

    public void showData() {
        mRecyclerView.setVisibility(VISIBLE);
        mEmptyLayout.setVisibility(GONE);
        mErrorLayout.setVisibility(GONE);
        dismissLoading();
        // finish ends any pull-to-refresh or load-more in progress, so its indicator stops.
        finish();
    }


    public void showEmpty(String text) {
        // The text goes into the default layout only; an empty string, as passed by showEmpty(),
        // keeps the layout's current text.
        if (mEmptyLayoutId == 0 && !TextUtils.isEmpty(text)) {
            TextView t = mEmptyLayout.findViewById(R.id.tvContent);
            t.setText(text);
        }
        if (mLoadingView != null) {
            dismissLoading();
        }
        mRecyclerView.setVisibility(GONE);
        mEmptyLayout.setVisibility(VISIBLE);
        mErrorLayout.setVisibility(GONE);
        finish();
    }

    public void showEmpty() {
        showEmpty("");
    }


    public void showError() {
        showError("");
    }

    public void showError(String text) {
        if (mErrorLayoutId == 0 && !TextUtils.isEmpty(text)) {
            TextView t = mErrorLayout.findViewById(R.id.tvContent);
            t.setText(text);
        }
        if (mLoadingView != null) {
            dismissLoading();
        }
        mRecyclerView.setVisibility(GONE);
        mEmptyLayout.setVisibility(GONE);
        mErrorLayout.setVisibility(VISIBLE);
        finish();
    }

    private void showLoading() {
        // INVISIBLE keeps the list's layout space; the empty layout is not hidden here, and the
        // loading view, added after it, is drawn above it.
        mRecyclerView.setVisibility(INVISIBLE);
        if (mErrorLayout != null) {
            mErrorLayout.setVisibility(GONE);
        }
        if (mLoadingView != null) {
            mLoadingView.setVisibility(VISIBLE);
        }
        mLoadingView.start();
    }

    public void finish() {
        finishLoadMore();
        finishRefresh();
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecyclerView.setLayoutManager(manager);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAdapter != null) {
            mAdapter.recycle();
        }
    }

    public OnRefreshRecyclerViewListener getOnRefreshRecyclerViewListener() {
        return mOnRefreshRecyclerViewListener;
    }

    public void setOnRefreshRecyclerViewListener(
            OnRefreshRecyclerViewListener onRefreshRecyclerViewListener) {
        this.mOnRefreshRecyclerViewListener = onRefreshRecyclerViewListener;
    }

    /**
     * 空布局和错误布局公用回调
     */
    public interface OnRefreshRecyclerViewListener {

        /**
         * Called after a tap on the empty or error layout has shown the loading view.
         */
        void onReLoad();
    }
}
