package com.pellebex.qmlibrary.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 常用校验
 */
public class CheckUtil {

    /**
     * Null, empty or only blanks; any other object counts by its text.
     */
    public static boolean isNull(Object object) {
        // trim makes blanks-only text such as "  " count as empty.
        return object == null || TextUtils.isEmpty(object.toString().trim());
    }

    /**
     * Two nulls are equal; otherwise compared by their text.
     */
    public static boolean checkEquels(Object first, Object second) {
        if (first == null || second == null) {
            // True only when both are null.
            return first == second;
        }
        return first.toString().equals(second.toString());
    }

    /**
     * 11 digits starting with 1 (mainland mobile numbers).
     */
    public static boolean isMobileCorrect(String phone) {
        return phone != null && Pattern.matches("^1[0-9]{10}$", phone);
    }

    public static boolean checkURL(String url) {
        // Pattern.matches must fit the whole string, so any blank in the URL fails.
        return !isNull(url) && Pattern.matches("(http|https)://[\\S]*", url);
    }
}
