// Stand-in for the Easemob/Hyphenate SDK's com.hyphenate.util.DateUtils (the served SDK's classes
// carry no stack maps, so the JVM under Robolectric refuses to load them): the spans of today and
// yesterday in the device's time zone.
package com.hyphenate.util;

import java.util.Calendar;

public class DateUtils {

    /** From 00:00:00.000 to 23:59:59.999 today. */
    public static TimeInfo getTodayStartAndEndTime() {
        return dayOffsetFromToday(0);
    }

    /** From 00:00:00.000 to 23:59:59.999 yesterday. */
    public static TimeInfo getYesterdayStartAndEndTime() {
        return dayOffsetFromToday(-1);
    }

    private static TimeInfo dayOffsetFromToday(int days) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, days);
        long start = day.getTimeInMillis();
        day.add(Calendar.DAY_OF_MONTH, 1);
        return new TimeInfo(start, day.getTimeInMillis() - 1);
    }
}
