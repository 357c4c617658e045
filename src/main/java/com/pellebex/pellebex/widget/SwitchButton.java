/*
 * SwitchCompat subclass that adds only the two standard view constructors, so layouts can name it
 * by this class.
 */
package com.pellebex.pellebex.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The reader settings' on/off slide switch.
 */
public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
