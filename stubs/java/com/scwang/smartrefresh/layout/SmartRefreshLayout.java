// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): a layout
// that shows its content child, refreshes when the content is pulled down from its top, loads more
// when it is pulled up from (or scrolled to) its end, and tells the app's listeners; the app ends
// each with finishRefresh / finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private View mHeader;
    private View mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore;
    private boolean mLoadMoreSetByApp;
    private boolean mNoMoreData;
    private int mState = IDLE;
    /** How far a pull in progress has moved the content down (positive) or up (negative). */
    private int mSpinner;
    private float mDownY;
    private int mDragDirection;
    private final int mTouchSlop;
    private View mScrollTarget;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // With no creator set, this stub gives the layout no header or footer at all, and a header
        // or footer declared as a child is laid out and scrolled as content; the library falls
        // back to its own default header and footer and recognises such children as header or
        // footer.
        if (sHeaderCreator != null) {
            RefreshHeader header = sHeaderCreator.createRefreshHeader(context, this);
            if (header != null) {
                mHeader = header.getView();
                addView(mHeader, -1, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
        if (sFooterCreator != null) {
            RefreshFooter footer = sFooterCreator.createRefreshFooter(context, this);
            if (footer != null) {
                mFooter = footer.getView();
                addView(mFooter, -1, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    // ---- the app's calls ----

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        // Load-more turns on with its listener unless the app has set it itself.
        if (!mLoadMoreSetByApp) {
            mEnableLoadMore = listener != null;
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadMoreListener(listener);
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mLoadMoreSetByApp = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        if (colorIds.length == 0) {
            return this;
        }
        int primary = getContext().getResources().getColor(colorIds[0], getContext().getTheme());
        ColorStateList accent = colorIds.length > 1
                ? ColorStateList.valueOf(getContext().getResources().getColor(colorIds[1], getContext().getTheme()))
                : null;
        for (View v : new View[]{mHeader, mFooter}) {
            if (v == null) {
                continue;
            }
            v.setBackgroundColor(primary);
            if (accent != null && v instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) v;
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (group.getChildAt(i) instanceof ProgressBar) {
                        ((ProgressBar) group.getChildAt(i)).setIndeterminateTintList(accent);
                    }
                }
            }
        }
        return this;
    }

    /** Starts a refresh as a pull would: shows the header and tells the refresh listener. */
    @Override
    public boolean autoRefresh() {
        // Unlike the library, which animates the header open before calling onRefresh, this stub
        // snaps the header open at the next layout and calls the listener on the next main-thread
        // message, skipping it if the refresh was finished in between.
        if (mState != IDLE || !mEnableRefresh) {
            return false;
        }
        mState = REFRESHING;
        requestLayout();
        post(new Runnable() {
            @Override
            public void run() {
                if (mState == REFRESHING && mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    /** Starts a load-more as a pull up would: shows the footer and tells the load-more listener. */
    @Override
    public boolean autoLoadMore() {
        if (mState != IDLE || !mEnableLoadMore || mNoMoreData) {
            return false;
        }
        mState = LOADING;
        requestLayout();
        post(new Runnable() {
            @Override
            public void run() {
                if (mState == LOADING && mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The library keeps the header shown for a short minimum time and animates it closed; this
        // stub drops it at once on the next layout.
        if (mState == REFRESHING) {
            settle();
        }
        // A refresh starts the list again, so it may load more again.
        mNoMoreData = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == LOADING) {
            settle();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        // The library's footer switches to a no-more-data state and can stay shown at the end of
        // the list; this stub only blocks later load-mores, and the footer is hidden like after
        // any finished load.
        finishLoadMore();
        mNoMoreData = true;
        return this;
    }

    private void settle() {
        mState = IDLE;
        requestLayout();
    }

    // ---- layout: header above the content, footer below it, the content moved by mSpinner ----

    private boolean isContent(View child) {
        return child != mHeader && child != mFooter;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isContent(child) && child.getVisibility() != GONE) {
                return child;
            }
        }
        return null;
    }

    /**
     * The view whose scrolling decides whether a pull is a refresh or a load-more: the first
     * shown list or scroll view in the content, else the content itself.
     */
    private View scrollTarget() {
        View content = content();
        View target = findScrollable(content);
        return target != null ? target : content;
    }

    private static View findScrollable(View v) {
        if (v == null || v.getVisibility() != VISIBLE) {
            return null;
        }
        if (v instanceof ScrollingView || v instanceof AbsListView || v instanceof ScrollView || v instanceof WebView) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void watchScrollTarget() {
        View target = scrollTarget();
        if (target == null || target == mScrollTarget) {
            return;
        }
        mScrollTarget = target;
        // Load-more also starts when the list is scrolled to its end.
        target.setOnScrollChangeListener(new OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                if (mState == IDLE && v.canScrollVertically(-1) && !v.canScrollVertically(1)) {
                    autoLoadMore();
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxW = 0, maxH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isContent(child) && child.getVisibility() != GONE) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                maxW = Math.max(maxW, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                maxH = Math.max(maxH, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        int w = resolveSize(Math.max(maxW + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()), widthMeasureSpec);
        int h = resolveSize(Math.max(maxH + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(w, h);
        int edgeW = MeasureSpec.makeMeasureSpec(w - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int edgeH = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (View edge : new View[]{mHeader, mFooter}) {
            if (edge != null) {
                edge.measure(edgeW, edgeH);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int offset = mSpinner;
        if (mDragDirection == 0 && mState == REFRESHING && mHeader != null) {
            offset = mHeader.getMeasuredHeight();
        } else if (mDragDirection == 0 && mState == LOADING && mFooter != null) {
            offset = -mFooter.getMeasuredHeight();
        }
        int left = getPaddingLeft();
        int top = getPaddingTop() + offset;
        int bottom = b - t - getPaddingBottom() + offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isContent(child) && child.getVisibility() != GONE) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cl = left + lp.leftMargin, ct = top + lp.topMargin;
                child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            }
        }
        if (mHeader != null) {
            mHeader.layout(left, top - mHeader.getMeasuredHeight(), left + mHeader.getMeasuredWidth(), top);
        }
        if (mFooter != null) {
            mFooter.layout(left, bottom, left + mFooter.getMeasuredWidth(), bottom + mFooter.getMeasuredHeight());
        }
        watchScrollTarget();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ---- pull gestures: down from the top refreshes, up from the end loads more ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mDragDirection == 0) {
            startDrag(ev.getY() - mDownY);
        }
        return mDragDirection != 0;
    }

    private void startDrag(float dy) {
        View target = scrollTarget();
        if (mState != IDLE || target == null) {
            return;
        }
        if (dy > mTouchSlop && mEnableRefresh && !target.canScrollVertically(-1)) {
            mDragDirection = 1;
        } else if (dy < -mTouchSlop && mEnableLoadMore && !mNoMoreData && !target.canScrollVertically(1)) {
            mDragDirection = -1;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                return content() != null;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0) {
                    startDrag(ev.getY() - mDownY);
                }
                if (mDragDirection != 0) {
                    int dy = Math.round((ev.getY() - mDownY) / 2);
                    mSpinner = mDragDirection > 0 ? Math.max(0, dy) : Math.min(0, dy);
                    requestLayout();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = mDragDirection;
                View edge = direction > 0 ? mHeader : mFooter;
                int needed = edge != null ? edge.getMeasuredHeight() : mTouchSlop;
                boolean far = direction != 0 && Math.abs(mSpinner) >= needed
                        && ev.getActionMasked() == MotionEvent.ACTION_UP;
                mDragDirection = 0;
                mSpinner = 0;
                requestLayout();
                if (far && direction > 0) {
                    autoRefresh();
                } else if (far) {
                    autoLoadMore();
                }
                return true;
            default:
                return true;
        }
    }
}
