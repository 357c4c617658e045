/*
 * Null-or-empty checks that do not trim, so blank text such as " " counts as not empty, plus an
 * int parse handed to StringUtil.toInt.
 */
package com.pellebex.qmlibrary.utils;

/**
 * 字符串判空与整数转换
 */
public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /**
     * Empty or unparsable text gives 0.
     */
    public static int parseInt(String text) {
        return StringUtil.toInt(text);
    }
}
