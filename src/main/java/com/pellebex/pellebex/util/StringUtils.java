package com.pellebex.pellebex.util;

/**
 * The library's com.pellebex.qmlibrary.utils.StringUtils under the app's older util package name.
 */
public class StringUtils extends com.pellebex.qmlibrary.utils.StringUtils {
}
