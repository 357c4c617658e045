/*
 * Offers static logging calls taking a tag and any content object; every method body is empty, so
 * calling them prints nothing and has no effect, whatever the arguments.
 */
package com.pellebex.qmlibrary.utils;

/**
 * 日志输出已关闭，各方法不做任何处理
 *
 */
public class QMLog {
    private static int TAG = -1;
    private static int verboseLevel = 0;
    private static int debugLevel = 1;
    private static int infoLevel = 2;
    private static int warnLevel = 3;
    private static int errorLevel = 4;

    public static void simpleLog(Object content) {
    }

    public static void v(String tag, Object content) {
    }

    public static void d(String tag, Object content) {
    }

    public static void i(String tag, Object content) {
    }

    public static void w(String tag, Object content) {
    }

    public static void e(String tag, Object content) {
    }
}
