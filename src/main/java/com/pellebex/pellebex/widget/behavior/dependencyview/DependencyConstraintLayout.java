/*
 * A ConstraintLayout with no added behavior; HomeContentBehavior picks its dependency by this
 * type, so using this class in a layout is what makes a sibling follow it.
 */
package com.pellebex.pellebex.widget.behavior.dependencyview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class DependencyConstraintLayout extends ConstraintLayout {

    public DependencyConstraintLayout(Context context) {
        // The shorter constructors fill in a null attribute set and a zero default style.
        this(context, null);
    }

    public DependencyConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DependencyConstraintLayout(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    /**
     * The ConstraintLayout in the build (1.1.3) has no style-resource constructor, so resId is not
     * passed on.
     */
    public DependencyConstraintLayout(Context context, AttributeSet attrs, int defStyle, int resId) {
        super(context, attrs, defStyle);
    }

}
