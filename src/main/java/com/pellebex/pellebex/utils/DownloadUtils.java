/*
 * Holds one static download method that takes a URL string.
 */
package com.pellebex.pellebex.utils;

public class DownloadUtils {
    public static void download(String url) {
    }
}
