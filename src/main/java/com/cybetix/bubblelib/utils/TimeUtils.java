package com.cybetix.bubblelib.utils;

/**
 * Converts the difference between two millisecond timestamps into coarser units by chained integer
 * division, and renders a duration as a label in a single unit.
 */
public class TimeUtils {

    /**
     * 获取时间差值(小时)
     */
    public static float getDurationForHour(long start, long end){
        // Minutes are already truncated, so 150000 ms gives 2 minutes and 2/60 ≈ 0.033 hours, not
        // 0.042.
        float minute = (float) getDurationForMinute(start,end);
        return minute/60;
    }

    /**
     * 获取时间差值(分钟)
     */
    public static long getDurationForMinute(long start, long end){
        long second = getDurationForSecond(start,end);
        return second/60;
    }

    /**
     * 获取时间差值(秒钟)
     */
    public static long getDurationForSecond(long start, long end){
        long millisecond = getDurationForMillisecond(start, end);
        return millisecond/1000;
    }

    /**
     * 获取时间差值(毫秒)
     */
    public static long getDurationForMillisecond(long start, long end){
        return end-start;
    }

    public static String getTimeForStr(Long duration){
        // The thresholds are strict and the division truncates. Exactly 86400000 ms gives "24小时",
        // 61000 gives "1分钟", and 1000 or less gives "0分钟". A null duration throws
        // NullPointerException when it is unboxed.
        if(duration>24*60*60*1000){
            return duration/(24*60*60*1000)+"天";
        }else if(duration>60*60*1000){
            return duration/(60*60*1000)+"小时";
        }else if(duration >60*1000){
            return duration/(60*1000)+"分钟";
        }else if(duration >1000){
            return duration/1000+"秒钟";
        }else {
            return "0分钟";
        }
    }
}
