package com.pellebex.pellebex.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * The app's file cache: one root folder (set by init) with a sub-folder per type, such as ZIP for
 * attachments and their unpacked books and DOWNLOAD for downloaded files and APKs.
 */
public class FileUtils {

    public static final String ZIP = "zip";
    public static final String DOWNLOAD = "download";

    private static File sCacheRoot;

    /**
     * Uses the app's external files folder, or its internal files folder when there is no
     * external storage.
     */
    public static void init(Context context) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        sCacheRoot = root;
    }

    /**
     * The cache root, created if missing.
     */
    public static File getSdCache() {
        if (!sCacheRoot.exists()) {
            sCacheRoot.mkdirs();
        }
        return sCacheRoot;
    }

    /**
     * The folder of one type under the cache root, created if missing.
     */
    public static File getSdCache(String type) {
        File dir = new File(getSdCache(), type);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * A folder named name inside the type folder; it is not created here, so callers can test
     * exists().
     */
    public static File getSdCacheFileFolder(String type, String name) {
        return new File(getSdCache(type), name);
    }

    public static String getSdCacheFilePath(String type, String name) {
        return getSdCacheFileFolder(type, name).getPath();
    }

    /**
     * File name without its last extension: "a/b/book.txt" gives "book", "book" stays "book".
     */
    public static String getFileName(File file) {
        String name = file.getName();
        int point = name.lastIndexOf('.');
        return point > 0 ? name.substring(0, point) : name;
    }

    /**
     * Byte count in binary units with two decimals: 512 gives "512B", 1536 gives "1.50KB",
     * 3145728 gives "3.00MB".
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return (long) size + "B";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return format(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return format(megaByte) + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return format(gigaByte) + "GB";
        }
        return format(teraBytes) + "TB";
    }

    private static String format(double value) {
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Deletes everything inside filePath; the folder (or file) itself only when deleteThisPath.
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (filePath == null || filePath.length() == 0) {
            return;
        }
        File file = new File(filePath);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    deleteFolderFile(child.getAbsolutePath(), true);
                }
            }
        }
        if (deleteThisPath) {
            file.delete();
        }
    }
}
