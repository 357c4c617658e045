/*
 * Draws a calendar day's background: after DotSpan's own drawing, it fills the canvas with white
 * and draws a filled circle, centered between left and right, whose radius is half the canvas
 * height.
 */
package com.pellebex.pellebex.widget.materialcalendarview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.prolificinteractive.materialcalendarview.spans.DotSpan;

public class BackgroundSpan extends DotSpan {
    private static final float sDefaultRadius = 36f;
    private static final int sDefaultColor = Color.parseColor("#FFFFFF");

    private int mColor;
    private float mRadius;

    public BackgroundSpan() {
        this(sDefaultRadius, sDefaultColor);
    }

    public BackgroundSpan(int color){
        this(sDefaultRadius, color);
    }

    public BackgroundSpan(float radius){
        this(radius, sDefaultColor);
    }

    public BackgroundSpan(float radius, int color) {
        super(radius, color);
        mColor = color;
        mRadius = radius;
    }


    @Override
    public void drawBackground(Canvas c, Paint p, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lnum) {
        super.drawBackground(c, p, left, right, top, baseline, bottom, text, start, end, lnum);

        int oldColour = p.getColor();
        // A color of 0 leaves the paint's current color in use; the old color is restored at the
        // end because the caller keeps using the same paint.
        if (mColor != 0) {
            p.setColor(mColor);
        }
        float radius = mRadius;
        // e centers a circle of diameter 2 * radius on a line of height bottom; for example,
        // radius 36 and bottom 48 give e = 12, so the canvas is moved up 12 px for the drawing and
        // back down afterwards.
        float e = (radius * 2 - bottom) / 2;
        c.translate(0, -e);
        c.drawColor(Color.WHITE);
        mRadius = c.getHeight() / 2;
        c.drawCircle((left + right) / 2, c.getHeight() / 2, mRadius, p);
        c.translate(0, e);
        p.setColor(oldColour);
    }
}
