package com.pellebex.pellebex.widget;

import android.content.Context;
import android.view.View;

/**
 * The library's spinning progress drawable under the app's name.
 */
public class MaterialProgressDrawable extends com.pellebex.qmlibrary.widget.MaterialProgressDrawable {

    /**
     * Only forwards; the drawing is the library's.
     */
    public MaterialProgressDrawable(Context context, View parent) {
        super(context, parent);
    }
}
