package com.pellebex.qmlibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 当前时间、日期换算与"多久之前"的显示
 */
public class DateUtil {

    /**
     * The L keeps every product below in long.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static Date getNowTime() {
        return new Date();
    }

    public static String getNowTime(String pattern) {
        return parseToString(new Date(), pattern);
    }

    public static String parseToString(Date date, String pattern) {
        // Locale.CHINA fixes month and weekday names in patterns to Chinese.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Milliseconds of the date text; text that does not fit the pattern gives 0.
     */
    public static long parseToLong(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    public static String getWeekOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so -1 indexes WEEK_DAYS from 星期日.
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 本月天数
     */
    public static int getCurrentMonth() {
        return Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * e.g. "12月"
     */
    public static String getMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // MONTH is zero-based, so December is 11 and shows as "12月".
        return (calendar.get(Calendar.MONTH) + 1) + "月";
    }

    /**
     * Whole days from start to end, both in milliseconds; negative when end is earlier.
     */
    public static long getBetweenDays(long start, long end) {
        // Integer division truncates toward zero: 36 hours gives 1, and -36 hours gives -1.
        return (end - start) / DAY;
    }

    /**
     * How long ago time (milliseconds) was: under a minute "刚刚", then minutes, hours, and days up
     * to a week; older times, and times in the future, are shown with pattern.
     */
    public static String getTimeDiffer(long time, String pattern) {
        long differ = System.currentTimeMillis() - time;
        if (differ < 0 || differ >= 7 * DAY) {
            return parseToString(new Date(time), pattern);
        }
        if (differ < MINUTE) {
            return "刚刚";
        }
        if (differ < HOUR) {
            // Truncated, so 119 seconds shows "1分钟前" and 25 hours shows "1天前".
            return differ / MINUTE + "分钟前";
        }
        if (differ < DAY) {
            return differ / HOUR + "小时前";
        }
        return differ / DAY + "天前";
    }
}
