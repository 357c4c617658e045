package com.pellebex.pellebex.utils;

/**
 * Reads the numeric strings the server sends (ids, counts, pages).
 */
public class NumberUtils {

    /**
     * Surrounding spaces are ignored; null, empty or non-numeric text gives 0.
     */
    public static int toInt(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
