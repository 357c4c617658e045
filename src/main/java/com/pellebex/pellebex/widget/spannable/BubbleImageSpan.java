/*
 * An ImageSpan built from a drawable resource or a bitmap with the given vertical alignment. Its
 * draw override passes every argument straight to ImageSpan.draw, so it renders the same as a
 * plain ImageSpan.
 */
package com.pellebex.pellebex.widget.spannable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ImageSpan;

public class BubbleImageSpan extends ImageSpan {


    public BubbleImageSpan(Context mContext, int resourceId, int verticalAlignment) {
        super(mContext, resourceId, verticalAlignment);
    }

    public BubbleImageSpan(Context mContext, Bitmap bitmap, int verticalAlignment) {
        super(mContext, bitmap, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        super.draw(canvas, text, start, end, x, top, y, bottom, paint);
    }
}
