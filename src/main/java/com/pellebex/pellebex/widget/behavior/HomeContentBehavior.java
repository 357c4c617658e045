/*
 * Makes a view follow a DependencyConstraintLayout sibling in a CoordinatorLayout: the child is
 * tied to every such sibling, and whenever one changes, the child is scrolled to that sibling's
 * own scroll offset.
 */
package com.pellebex.pellebex.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.pellebex.pellebex.widget.behavior.dependencyview.DependencyConstraintLayout;

/**
 * 首页内容区域
 */

public class HomeContentBehavior extends CoordinatorLayout.Behavior<View> {
    public HomeContentBehavior() {
        super();
    }

    public HomeContentBehavior(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        // Any sibling that is a DependencyConstraintLayout counts, so the coordinator lays the
        // child out after it and reports its changes here; with no such sibling,
        // onDependentViewChanged is never called.
        return (dependency instanceof  DependencyConstraintLayout);
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        // The child's scroll is set to the dependency's current scroll offset on every change,
        // as an absolute position. Returning true reports that the child moved.
        child.scrollTo(dependency.getScrollX(), dependency.getScrollY());
        return true;
    }

    @Override
    public void onDependentViewRemoved(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        super.onDependentViewRemoved(parent, child, dependency);
    }

}
