package com.pellebex.pellebex.app;

import android.content.Context;

import com.pellebex.pellebex.utils.ApkUtils;

/**
 * App-level facts shown on the about screen.
 */
public class AppManager {

    public static String getAppVersionName(Context context) {
        return ApkUtils.getVersionName(context);
    }
}
