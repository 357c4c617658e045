/*
 * Text view that shows itself at half opacity while pressed.
 */
package com.pellebex.qmlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 按下时半透明的文字按钮
 */
public class AlphaTextView extends AppCompatTextView {

    private static final float PRESSED_ALPHA = 0.5f;

    public AlphaTextView(Context context) {
        super(context);
    }

    public AlphaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // drawableStateChanged runs on every state change, including release, so the alpha goes
        // back to 1 when the press ends.
        setAlpha(isPressed() ? PRESSED_ALPHA : 1f);
    }
}
