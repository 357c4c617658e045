/*
 * Formats millisecond or second timestamps and Date objects into strings, and parses strings back
 * into a Date or a millisecond value, using pattern strings such as the constants below. Each call
 * builds its own SimpleDateFormat with Locale.CHINA, so no formatter is shared between calls or
 * threads. Where input can't be used, most methods return a fallback value instead of throwing:
 * the current time on a parse or number failure, and epoch zero for an empty timestamp string.
 */
package com.pellebex.qmlibrary.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * These are public and not final, so assigning one changes the pattern for every later caller.
     */
    public static String MMdd = "MM-dd";
    public static String yyyyMMdd_HH_mm_ss = "yyyy-MM-dd HH:mm:ss";
    public static String yyyyMMdd_HH_mm = "yyyy-MM-dd HH:mm";

    //根据时间戳获取时间
    public static String formatTime(String formatPattern, long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat(formatPattern, Locale.CHINA);
        // The long is boxed, and DateFormat.format(Object) treats a Number as milliseconds since
        // the epoch, shown in the default time zone.
        return format.format(timestamp);
    }

    /**
     * 根据时间戳获取时间
     *
     * @param formatPattern "yyyy/M/d HH:mm:ss"
     * @param timestamp
     * @return
     */
    public static String formatTime(String formatPattern, String timestamp) {
        return formatTime(formatPattern, timestamp, false);
    }

    /**
     * 根据时间戳获取时间
     *
     * @param formatPattern "yyyy/M/d HH:mm:ss"
     * @param timestamp
     * @param isSecond      时间戳是否为秒
     * @return
     */
    public static String formatTime(String formatPattern, String timestamp, boolean isSecond) {
        // Null or empty input formats epoch 0, not the current time.
        if (TextUtils.isEmpty(timestamp)) {
            SimpleDateFormat format = new SimpleDateFormat(formatPattern, Locale.CHINA);
            long time = 0L;
            return format.format(time);
        }
        try {
            long time = Long.parseLong(timestamp);
            if (isSecond) {
                // Converts seconds to milliseconds: "1500" becomes 1500000 ms, while without the
                // flag the same string means 1.5 seconds.
                time *= 1000L;
            }
            SimpleDateFormat format = new SimpleDateFormat(formatPattern, Locale.CHINA);
            return format.format(time);
        } catch (Exception e) {
            // Any failure in the try, such as a non-numeric string, yields the current time
            // formatted instead.
            long time = System.currentTimeMillis();
            SimpleDateFormat format = new SimpleDateFormat(formatPattern, Locale.CHINA);
            return format.format(time);
        }
    }

    /**
     * 根据日期获取，日期格式化的时间
     *
     * @param formatPattern "yyyy/M/d HH:mm:ss"
     * @param date
     * @return
     */
    public static String formatDate(String formatPattern, Date date) {
        SimpleDateFormat format = new SimpleDateFormat(formatPattern, Locale.CHINA);
        return format.format(date);
    }

    /**
     * 根据日期格式化字符
     *
     * @param formatPattern "yyyy/M/d HH:mm:ss"
     * @param formatDate    "2018/12/18 07:09:14"
     * @return
     */
    public static Date formatStringToDate(String formatPattern, String formatDate) {
        SimpleDateFormat format = new SimpleDateFormat(formatPattern, Locale.CHINA);
        Date date = null;
        try {
            date = format.parse(formatDate);
        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure gives the current time rather than null, so a caller can't tell a
            // bad string from now.
            date = new Date();
        }
        return date;
    }

    public static String formatDate(String formatPattern, Long time) {
        SimpleDateFormat format = new SimpleDateFormat(formatPattern, Locale.CHINA);
        return format.format(time);
    }

    /**
     * 根据日期格式化字符
     *
     * @param formatPattern "yyyy/M/d HH:mm:ss"
     * @param formatDate    "2018/12/18 07:09:14"
     * @return long, 若发生异常则返回当前时间戳
     */
    public static long formatStringToTime(String formatPattern, String formatDate) {
        SimpleDateFormat format = new SimpleDateFormat(formatPattern, Locale.CHINA);
        Date date = null;
        try {
            date = format.parse(formatDate);
            date = date == null ? new Date() : date;
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return System.currentTimeMillis();
        }
    }
}
