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

    /**
     * Empty state with the given tip (a server's message) in place of the default one.
     */
    public void showEmpty(CharSequence tip) {
        // The tip is set first, so it is already in place when the empty state shows.
        setEmptyTipText(tip);
        showEmpty();
    }
}
