/*
 * Adds no behaviour of its own. Each constructor passes its arguments unchanged to the reader
 * module's layout, so inflation with or without a default style attribute works under this class
 * name.
 */
package com.pellebex.pellebex.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The reader module's load-more footer under the name the app's layouts use.
 */
public class LoadMoreLayout extends com.pellebex.ewhale.view.LoadMoreLayout {

    public LoadMoreLayout(@NonNull Context context) {
        super(context);
    }

    public LoadMoreLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
