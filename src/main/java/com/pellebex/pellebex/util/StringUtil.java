package com.pellebex.pellebex.util;

/**
 * The library's com.pellebex.qmlibrary.utils.StringUtil under the app's older util package name.
 */
public class StringUtil extends com.pellebex.qmlibrary.utils.StringUtil {
}
