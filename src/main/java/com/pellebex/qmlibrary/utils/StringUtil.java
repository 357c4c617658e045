package com.pellebex.qmlibrary.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Pattern;

/**
 * 字符串判断与数字转换；转换失败时返回 0
 */
public class StringUtil {

    /**
     * Matches two or more characters in a row from U+4E00 to U+9FA5. find() accepts such a run
     * anywhere in the text.
     */
    private static final Pattern TWO_CHINESE = Pattern.compile("[\u4e00-\u9fa5]{2,}");

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * True for text with something besides blanks in it.
     */
    public static boolean checkStr(String text) {
        return text != null && text.trim().length() > 0;
    }

    public static int toInt(Object text) {
        try {
            // String.valueOf turns null into "null", which fails to parse and gives 0. Values
            // outside the int range also give 0.
            return Integer.parseInt(String.valueOf(text).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static long toLong(String text) {
        try {
            // Null text throws on trim. The exception is caught, so null gives 0 like any other
            // bad input.
            return Long.parseLong(text.trim());
        } catch (Exception e) {
            return 0L;
        }
    }

    public static double toDouble(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return 0D;
        }
    }

    public static String toString(Object object) {
        return object == null ? "" : object.toString();
    }

    /**
     * Rounded half up to two decimals, e.g. 1.005 gives "1.01" and 2 gives "2.00".
     */
    public static String to2Decimal(double value) {
        // Going through String.valueOf keeps 1.005 as written. new BigDecimal(1.005) would hold
        // the binary value just below it, which rounds down to 1.00.
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Only the digits 0-9, at least one.
     */
    public static boolean isDigital(String text) {
        return text != null && text.matches("[0-9]+");
    }

    /**
     * True when two or more Chinese characters stand in a row.
     */
    public static boolean checkIsTwoChinese(String text) {
        return text != null && TWO_CHINESE.matcher(text).find();
    }
}
