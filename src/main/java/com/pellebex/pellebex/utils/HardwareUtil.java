package com.pellebex.pellebex.utils;

import android.content.Context;

/**
 * Keeps the application context for device queries; set once at start-up.
 */
public class HardwareUtil {

    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }
}
