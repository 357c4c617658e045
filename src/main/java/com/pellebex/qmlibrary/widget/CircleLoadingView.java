/*
 * Image view with a filled oval background in the given color. Its default size is the circle's
 * diameter, converted from dp once in the constructor.
 */
package com.pellebex.qmlibrary.widget;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形底色的加载图，用来承载 MaterialProgressDrawable
 */
public class CircleLoadingView extends AppCompatImageView {

    private final int mDiameter;

    /**
     * @param radius radius of the circle in dp
     */
    public CircleLoadingView(Context context, int color, float radius) {
        super(context);
        // Converts dp to pixels with rounding; for example, radius 20 at density 3 gives
        // (int)(20*2*3+0.5) = 120px.
        mDiameter = (int) (radius * 2 * getResources().getDisplayMetrics().density + 0.5f);
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        circle.getPaint().setColor(color);
        setBackground(circle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The diameter is used unless both dimensions are exact, so a layout that fixes both width
        // and height still sets the size.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY
                || MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(mDiameter, mDiameter);
        }
    }
}
