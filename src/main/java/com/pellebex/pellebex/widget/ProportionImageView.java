/*
 * Image view that overrides measuring so its height always equals the width it was measured to.
 */
package com.pellebex.pellebex.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Grid picture cell that keeps a 1:1 proportion: its height follows its measured width.
 */
public class ProportionImageView extends AppCompatImageView {

    public ProportionImageView(Context context) {
        super(context);
    }

    public ProportionImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // The width comes from the normal measure pass and the height spec is ignored; for
        // example, a cell measured 120px wide becomes 120x120.
        setMeasuredDimension(width, width);
    }
}
