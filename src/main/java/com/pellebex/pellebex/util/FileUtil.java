package com.pellebex.pellebex.util;

/**
 * The library's com.pellebex.qmlibrary.utils.FileUtil under the app's older util package name.
 */
public class FileUtil extends com.pellebex.qmlibrary.utils.FileUtil {
}
