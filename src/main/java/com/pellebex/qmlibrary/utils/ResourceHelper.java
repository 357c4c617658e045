/*
 * Keeps the application context in a static field so strings can be loaded without a page; init
 * must run before getString.
 */
package com.pellebex.qmlibrary.utils;

import android.content.Context;

/**
 * 不依赖页面的资源读取，init 传入应用 Context
 */
public class ResourceHelper {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static String getString(int resId) {
        return sContext.getString(resId);
    }
}
