package com.pellebex.pellebex.widget.spannable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cybetix.bubblelib.utils.UiUtils;

/**
 * Draws text inside a rounded outline in bgColor; the outline is stroked, not filled, so bgColor
 * becomes the border color.
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {

    private int bgColor;
    private int mRadius = UiUtils.dip2px(2);
    private int textColor;
    private RectF rectF = new RectF();

    public RoundBackgroundColorSpan(int bgColor, int textColor) {
        this.bgColor = bgColor;
        this.textColor = textColor;
    }

    public RoundBackgroundColorSpan(int bgColor, int textColor, int mRadius) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.mRadius = mRadius;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // Width is the text width at the 12sp size draw uses plus UiUtils.px2dip(16), which is split
        // as px2dip(8) padding on each side; draw must use the same amount or the outline and the
        // reserved space disagree.
        float oldTextSize = paint.getTextSize();
        paint.setTextSize(UiUtils.sp2px(12));
        int size = (int) paint.measureText(text, start, end) + UiUtils.px2dip(16);
        paint.setTextSize(oldTextSize);
        return size;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // The paint is shared with the rest of the line, so color, style and stroke width are
        // saved here and restored before returning.
        int oldColor = paint.getColor();
        Paint.Style oldStyle = paint.getStyle();

        float strokeWidth = paint.getStrokeWidth();

        paint.setColor(bgColor);
        paint.setStrokeWidth(UiUtils.dip2px(1));
        paint.setStyle(Paint.Style.STROKE);
        // Text size is changed and never restored, so text drawn after this span with the same
        // paint keeps the 12sp size.
        paint.setTextSize(UiUtils.sp2px(12));
        // The width is measured again after the 12sp text size is set, matching what getSize
        // reserved at the same size. The top is pushed down 10 pixels.
        rectF.set(x, top + 10, (int) paint.measureText(text, start, end) + UiUtils.px2dip(16) + x, bottom);
        canvas.drawRoundRect(rectF, mRadius, mRadius, paint);

        paint.setColor(textColor);
        paint.setStyle(oldStyle);
        paint.setStrokeWidth(strokeWidth);
        // The text is offset by the same px2dip(8) left padding that getSize added.
        canvas.drawText(text, start, end, x + UiUtils.px2dip(8), y, paint);
        paint.setColor(oldColor);
    }

}
