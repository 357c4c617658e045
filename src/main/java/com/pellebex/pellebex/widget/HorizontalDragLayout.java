/*
 * ViewDragHelper moves only the content child. Each move shifts the menu by the same dx and stores
 * the content's left edge in mOffset, which onLayout reuses so a relayout keeps the row where it
 * was dragged. Touches reach the helper through the intercept and touch methods, and the settle
 * after a release runs frame by frame in computeScroll.
 */
package com.pellebex.pellebex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * List row that slides sideways: the first child is the row content, the second (a delete
 * button) waits right of it and is revealed by dragging the content left. A release past half the
 * button's width opens the row, otherwise it closes.
 */
public class HorizontalDragLayout extends ViewGroup {

    private final ViewDragHelper mDragHelper;
    /**
     * The content's left edge: 0 when closed, down to minus the menu width when fully open, never
     * positive.
     */
    private int mOffset;

    public HorizontalDragLayout(Context context) {
        this(context, null);
    }

    public HorizontalDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                // Only the content can be captured, so a touch on the revealed button never starts
                // a drag.
                return child == getContentView();
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return getMenuWidth();
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // With a 120 px button, a drag to -200 stops at -120, and any drag to the right
                // stops at 0.
                return Math.max(-getMenuWidth(), Math.min(0, left));
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                mOffset = left;
                View menu = getMenuView();
                if (menu != null) {
                    // The menu is not captured, so it is moved by hand with the same dx to stay on
                    // the content's right edge.
                    menu.offsetLeftAndRight(dx);
                }
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                // Velocity is ignored. With a 120 px button, a release at -61 opens the row and a
                // release at -60 closes it.
                boolean open = -mOffset > getMenuWidth() / 2;
                mDragHelper.settleCapturedViewAt(open ? -getMenuWidth() : 0, 0);
                ViewCompat.postInvalidateOnAnimation(HorizontalDragLayout.this);
            }
        });
    }

    private View getContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private View getMenuView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int getMenuWidth() {
        View menu = getMenuView();
        return menu == null ? 0 : menu.getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getContentView();
        View menu = getMenuView();
        if (content == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        // The row takes the content's size; the menu adds no width because it stays outside the
        // bounds until dragged in.
        int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight(), heightMeasureSpec);
        if (menu != null) {
            // The menu takes its own wanted width at exactly the row's height, which makes
            // getMenuWidth valid once measuring is done.
            measureChild(menu, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getContentView();
        View menu = getMenuView();
        int width = r - l;
        int height = b - t;
        if (content != null) {
            content.layout(mOffset, 0, mOffset + width, height);
        }
        if (menu != null) {
            menu.layout(mOffset + width, 0, mOffset + width + menu.getMeasuredWidth(), height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming after ACTION_DOWN.
        return true;
    }

    @Override
    public void computeScroll() {
        // Keeps the settle started in onViewReleased animating until the content reaches its
        // target.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
