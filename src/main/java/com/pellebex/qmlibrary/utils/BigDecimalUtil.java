package com.pellebex.qmlibrary.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确的小数取舍
 */
public class BigDecimalUtil {

    /**
     * Rounded half up to scale decimals, e.g. round(0.125, 2) gives 0.13.
     */
    public static double round(double value, int scale) {
        // Going through Double.toString rounds the printed value, so 1.005 gives 1.01, not 1.00.
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
