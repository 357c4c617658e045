package com.pellebex.pellebex.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's paged list: the library's android.ui.PageListLayout under the name the app's layouts
 * and screens use.
 */
public class PageListLayout extends android.ui.PageListLayout {

    public PageListLayout(Context context) {
        super(context);
    }

    public PageListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The empty state, showing the given text. */
    public void showEmpty(CharSequence tipText) {
        setEmptyTipText(tipText);
        showEmpty();
    }
}
