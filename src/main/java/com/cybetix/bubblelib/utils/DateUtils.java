/*
 * Formats and parses dates with SimpleDateFormat, using Locale.CHINA and the device's default time
 * zone. A new formatter is created on every call, so no instance is shared between threads. Parse
 * failures fall back to the current time instead of throwing.
 */
package com.cybetix.bubblelib.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String yyyyMMdd_HH_mm = "yyyy-MM-dd HH:mm";
    public static String yyyyMMdd_HH_mm_ss = "yyyy-MM-dd HH:mm:ss";
    public static String MMdd = "MM-dd";

    //获取/格式化时间

    /**
     * @param pattern 自定义日期格式
     * @param times   从1970距离现在的毫秒数
     * @return 时间
     */
    public static String formatTime(String pattern, long times) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
        // DateFormat.format accepts a Number as epoch milliseconds, so the boxed long is formatted
        // without building a Date.
        return dateFormat.format(times);
    }

    /**
     * @param time 毫秒
     */
    public static String formatTime(String pattern, String time) {
        return formatTime(pattern, time, false);
    }

    /**
     * time is epoch milliseconds, or seconds when seconds is true; for example, "90" becomes 90000
     * ms. Null or empty text formats epoch 0, and non-numeric text formats the current time.
     */
    public static String formatTime(String pattern, String time, boolean seconds) {
        long stemp = 0;
        if (!TextUtils.isEmpty(time)) {
            try {
                stemp = Long.parseLong(time);
                if (seconds) {
                    stemp = stemp * 1000;
                }
            } catch (Exception e) {
                stemp = System.currentTimeMillis();
            }

            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
            return dateFormat.format(stemp);
        } else {
            stemp = 0;
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
            return dateFormat.format(stemp);
        }

    }

    public static String formatDate(String pattern, Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
        return dateFormat.format(date);
    }

    public static String formatDate(String pattern, Long time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
        return dateFormat.format(time);
    }

    public static Date formatStringToDate(String pattern, String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            // Text that does not parse yields the current date rather than an exception.
            return dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date today = new Date();
        return today;
    }

    /**
     * Parses the same way as formatStringToDate but returns epoch milliseconds; text that does not
     * parse gives System.currentTimeMillis().
     */
    public static long formatStringToTime(String pattern, String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            Date d = dateFormat.parse(date);
            if (d == null) {
                return System.currentTimeMillis();
            }
            return d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return System.currentTimeMillis();
    }

}
