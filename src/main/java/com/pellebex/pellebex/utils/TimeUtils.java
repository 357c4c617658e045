/*
 * Formats times relative to today: today shows only the clock, yesterday gets a prefix, and older
 * times use a date pattern. Each formatter tests isSameDay before isYesterday, using day bounds
 * from the Hyphenate DateUtils, and formats in Chinese or English by whether the default locale's
 * language starts with zh.
 */
package com.pellebex.pellebex.utils;

import android.text.TextUtils;

import com.hyphenate.util.DateUtils;
import com.hyphenate.util.TimeInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
	/**
	 * 以指定样式转换毫秒值时间
	 * 今天显示 HH:mm
	 * 昨天显示 昨天 HH:mm
	 * @param date 要转换的时间
	 * @param pattern 更早时间使用的样式
	 */
	public static String getTimesDate(Date date, String pattern){
		SimpleDateFormat dateFormat = null;
		boolean isZh = Locale.getDefault().getLanguage().startsWith("zh");
		long msgTime = date.getTime();
		
		// Only today and yesterday override the caller's pattern; older times use it as passed.
		if(isSameDay(date.getTime())){
			pattern = "HH:mm";
		} else if(isYesterday(msgTime)){
			// Non-Chinese locales return here with a literal English prefix, skipping the pattern
			// step below.
			if(isZh)
				pattern = "\u6628\u5929 HH:mm";
			else
				return "Yesterday " + new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(date);
		}
		
		if(isZh)
			dateFormat = new SimpleDateFormat(pattern, Locale.CHINESE);
		else
			dateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
		return dateFormat.format(date);
	}

	/**
	 * 转换毫秒值时间
	 * 今天显示 HH:mm
	 * 昨天显示 昨天 HH:mm
	 * 昨天之前显示 yyyy-MM-dd HH:mm
	 * @param date 要转换的时间
	 */
	public static String getTimesDate(Date date){
		SimpleDateFormat dateFormat = null;
		boolean isZh = Locale.getDefault().getLanguage().startsWith("zh");
		long msgTime = date.getTime();
		String pattern = "yyyy-MM-dd HH:mm";

		if(isSameDay(date.getTime())){
			pattern = "HH:mm";
		} else if(isYesterday(msgTime)){
			if(isZh)
				pattern = "\u6628\u5929 HH:mm";
			else
				return "Yesterday " + new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(date);
		}

		if(isZh)
			dateFormat = new SimpleDateFormat(pattern, Locale.CHINESE);
		else
			dateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
		return dateFormat.format(date);
	}

	/**
	 * 转换毫秒值时间
	 * 今天显示 HH:mm
	 * 昨天显示 昨天 HH:mm
	 * 昨天之前显示 yyyy-MM-dd
	 * @param date 要转换的时间
	 */
	public static String getTimestampString(Date date){
		SimpleDateFormat dateFormat = null;
		boolean isZh = Locale.getDefault().getLanguage().startsWith("zh");
		long msgTime = date.getTime();
		String pattern = "yyyy-MM-dd";

		if(isSameDay(date.getTime())){
			pattern = "HH:mm";
		} else if(isYesterday(msgTime)){
			// Here the English yesterday text uses a 12-hour clock, e.g. 15:05 becomes Yesterday
			// 03:05 PM, while today stays 24-hour.
			if(isZh)
				pattern = "\u6628\u5929 HH:mm";
			else
				return "Yesterday " + new SimpleDateFormat("hh:mm aa", Locale.ENGLISH).format(date);
		}

		if(isZh)
			dateFormat = new SimpleDateFormat(pattern, Locale.CHINESE);
		else
			dateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
		return dateFormat.format(date);
	}

	//判断时间是否在今天
	private static boolean isSameDay(long time){
		TimeInfo timeInfo = DateUtils.getTodayStartAndEndTime();
		// The comparisons are strict, so a time equal to either returned bound is not treated as
		// inside the day.
		return time > timeInfo.getStartTime() && time < timeInfo.getEndTime();
	}

	private static boolean isYesterday(long time) {
		TimeInfo timeInfo = com.hyphenate.util.DateUtils.getYesterdayStartAndEndTime();
		return time > timeInfo.getStartTime() && time < timeInfo.getEndTime();
	}

	public static CharSequence subTime(String crateTime) {
		// Null, empty or under ten characters gives an empty string; longer input keeps just its
		// first ten characters.
		if (!TextUtils.isEmpty(crateTime)&&crateTime.length()>=10){
			crateTime = crateTime.substring(0,10);
			return crateTime;
		}
		return "";
	}
}
