package com.pellebex.pellebex.utils.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Content behavior below an AppBarLayout that adds up how far nested scrolls have moved the
 * content; screens reset it (with the offset) when they jump back to the top.
 */
public class CustomAppLayoutBehavior extends AppBarLayout.ScrollingViewBehavior {

    /**
     * The sum of dyConsumed over nested scrolls. It is positive while the content has moved toward
     * its end.
     */
    private int mScrollDistance;

    public CustomAppLayoutBehavior() {
        super();
    }

    public CustomAppLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target,
                               int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        // Only the consumed part counts, so overscroll in dyUnconsumed leaves the sum unchanged.
        mScrollDistance += dyConsumed;
    }

    /**
     * Passing 0 when the screen returns to the top keeps the sum in step with the content.
     */
    public void setScrollDistance(int scrollDistance) {
        mScrollDistance = scrollDistance;
    }
}
