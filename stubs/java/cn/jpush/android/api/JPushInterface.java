// Stand-in for the JPush client SDK (cn.jpush.android.api.JPushInterface): push setup and the
// device alias. No push server can be had, so nothing is sent anywhere; it only keeps what it was
// told.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean sDebugMode;
    private static boolean sInitialized;
    private static String sAlias;

    public static void setDebugMode(boolean debug) {
        sDebugMode = debug;
    }

    public static void init(Context context) {
        sInitialized = true;
    }

    /**
     * Unlike JPush, no alias result is ever reported to the app's receiver.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        sAlias = null;
    }
}
