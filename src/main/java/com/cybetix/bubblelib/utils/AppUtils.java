/*
 * Static holder for the application Context, with shortcuts for reading colours, strings,
 * drawables and dimensions through it.
 */
package com.cybetix.bubblelib.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * 应用 Context 与资源读取；由 BaseApplication 初始化
 */
public class AppUtils {

    /**
     * Holds the application context, so keeping it static does not keep an Activity alive. It is
     * null until init runs, and every getter needs init first.
     */
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    public static int getColor(int colorId) {
        return ContextCompat.getColor(sContext, colorId);
    }

    public static String getString(int stringId) {
        return sContext.getString(stringId);
    }

    public static Drawable getDrawable(int drawableId) {
        return ContextCompat.getDrawable(sContext, drawableId);
    }

    /**
     * Converts the dimension to whole pixels for the current density, e.g. 10dp at density 2.0
     * gives 20.
     */
    public static int getDimensionPx(int dimenId) {
        return sContext.getResources().getDimensionPixelSize(dimenId);
    }
}
