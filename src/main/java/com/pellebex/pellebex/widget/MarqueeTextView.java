package com.pellebex.pellebex.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Single-line text that scrolls sideways without end, without needing focus.
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats forever. A single line with MARQUEE ellipsize is what makes the text scroll
        // instead of wrap.
        setMarqueeRepeatLimit(-1);
    }

    /**
     * Marquee runs only on focused views, so this view always reports focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
