package com.pellebex.pellebex.widget;

import android.content.Context;

/**
 * The library's circular loading background under the app's name.
 */
public class CircleLoadingView extends com.pellebex.qmlibrary.widget.CircleLoadingView {

    /**
     * This adds nothing and passes every argument to the library view unchanged.
     */
    public CircleLoadingView(Context context, int color, float radius) {
        super(context, color, radius);
    }
}
