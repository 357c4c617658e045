package com.pellebex.pellebex.utils;

/**
 * Unit conversion with a density the caller passes in.
 */
public class Dp2PxUtil {

    /**
     * Rounded to the nearest pixel: 18sp at density 2.0 gives 36.
     */
    public static int sp2px(float spValue, float density) {
        return (int) (spValue * density + 0.5f);
    }
}
