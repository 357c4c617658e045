/*
 * Formats a Date as a short chat-style timestamp. A time from today shows only hour and minute, a
 * time from yesterday gets a "Yesterday" or Chinese prefix, and any other day falls back to a date
 * pattern. The default Locale's language decides between Chinese and English output, and the day
 * ranges come from hyphenate's DateUtils.
 */
package com.pellebex.pellebex.util;

import com.hyphenate.util.DateUtils;
import com.hyphenate.util.TimeInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * Days other than today and yesterday print as "yyyy-MM-dd". An English "yesterday" uses a
     * 12-hour clock with an AM/PM marker, so 15:05 gives "Yesterday 03:05 PM".
     */
    public static String getTimestampString(Date date) {
        String timeFormant="yyyy-MM-dd";

        String msgTimeFormant=null;
        // getLanguage yields "zh" for every Chinese locale, so any regional variant still selects
        // Chinese formatting.
        boolean isChinese = Locale.getDefault().getLanguage().startsWith("zh");
        long time = date.getTime();
        if(isSameDay(time)){
            timeFormant = "HH:mm";
        }else if(isYesterday(time)){
            if(!isChinese){
                // The English prefix is concatenated and returned early, while the Chinese prefix
                // can sit inside the pattern because non-Latin characters are copied literally by
                // SimpleDateFormat.
                return "Yesterday " + new SimpleDateFormat("hh:mm aa", Locale.ENGLISH).format(date);
            }else{
                timeFormant = "昨天 HH:mm";
            }
        }
        if (isChinese) {
            msgTimeFormant = new SimpleDateFormat(timeFormant, Locale.CHINESE).format(date);
        } else {
            msgTimeFormant = new SimpleDateFormat(timeFormant, Locale.ENGLISH).format(date);
        }

        return msgTimeFormant;
    }
    /**
     * Same branching as getTimestampString, but older days keep their time ("yyyy-MM-dd HH:mm")
     * and the English yesterday text uses a 24-hour clock.
     */
    public static String getTimesDate(Date date) {
        String timeFormant="yyyy-MM-dd HH:mm";

        String msgTimeFormant=null;
        boolean isChinese = Locale.getDefault().getLanguage().startsWith("zh");
        long time = date.getTime();
        if(isSameDay(time)){
            timeFormant = "HH:mm";
        }else if(isYesterday(time)){
            if(!isChinese){
                return "Yesterday " + new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(date);
            }else{
                timeFormant = "昨天 HH:mm";
            }
        }
        if (isChinese) {
            msgTimeFormant = new SimpleDateFormat(timeFormant, Locale.CHINESE).format(date);
        } else {
            msgTimeFormant = new SimpleDateFormat(timeFormant, Locale.ENGLISH).format(date);
        }

        return msgTimeFormant;
    }
    /**
     * defaultFormat is used only for days other than today and yesterday, and it must be a valid
     * SimpleDateFormat pattern or the constructor throws IllegalArgumentException.
     */
    public static String getTimesDate(Date date,String defaultFormat) {
        String timeFormant=defaultFormat;

        String msgTimeFormant=null;
        boolean isChinese = Locale.getDefault().getLanguage().startsWith("zh");
        long time = date.getTime();
        if(isSameDay(time)){
            timeFormant = "HH:mm";
        }else if(isYesterday(time)){
            if(!isChinese){
                return "Yesterday " + new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(date);
            }else{
                timeFormant = "昨天 HH:mm";
            }
        }
        if (isChinese) {
            msgTimeFormant = new SimpleDateFormat(timeFormant, Locale.CHINESE).format(date);
        } else {
            msgTimeFormant = new SimpleDateFormat(timeFormant, Locale.ENGLISH).format(date);
        }

        return msgTimeFormant;
    }

    /**
     * The bounds are exclusive, so a time exactly equal to the start or end value counts as
     * neither today nor yesterday. The range is fetched again on each call, so it follows
     * midnight.
     */
    private static boolean isSameDay(long time){
        TimeInfo timesInfo= DateUtils.getTodayStartAndEndTime();
        return time > timesInfo.getStartTime() && time < timesInfo.getEndTime();
    }

    private static boolean isYesterday(long time){
        TimeInfo timesInfo= DateUtils.getYesterdayStartAndEndTime();
        return time > timesInfo.getStartTime() && time < timesInfo.getEndTime();
    }
}
