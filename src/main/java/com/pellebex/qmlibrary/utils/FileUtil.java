/*
 * Measures a single file, or a directory tree by recursive summing, and renders the byte count
 * either as text with an automatic B/K/M/G unit or as a double in a chosen unit.
 * getFileOrFilesSize and getAutoFileOrFilesSize choose the directory or file path, turn any
 * exception into 0, then hand the total to one of the two formatFileSize overloads. Also deletes
 * directory trees bottom-up, creates uniquely named PNG temp files and extracts a name's
 * extension.
 */
package com.pellebex.qmlibrary.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtil {
    /***
     * 转换文件大小,指定转换的类型
     *
     * @param filePath
     * @param sizeType
     * @return
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        File file = new File(filePath);
        long blockSize = 0;
        try {
            if (file.isDirectory()) {
                blockSize = getFileSizes(file);
            } else {
                blockSize = getFileSize(file);
            }
        } catch (Exception e) {
            blockSize = 0L;
        }
        return formatFileSize(blockSize, sizeType);
    }

    /***
     * 自动转换文件大小
     *
     * @param filePath
     * @return
     */
    public static String getAutoFileOrFilesSize(String filePath) {
        File file = new File(filePath);
        long blockSize = 0;
        try {
            if (file.isDirectory()) {
                blockSize = getFileSizes(file);
            } else {
                blockSize = getFileSize(file);
            }
        } catch (Exception e) {
            blockSize = 0L;
        }
        return formatFileSize(blockSize);
    }

    /** * 取得文件大小 * @param f * @return */
    public static long getFileSize(File f) {
        // A missing file counts as 0 bytes, so a nonexistent path yields 0 rather than an error.
        if (f == null) return 0;
        long size = 0;
        if (f.exists()) {
            size = f.length();
        }
        return size;
    }

    /** * 取得文件夹大小 * @param f * @return * @throws Exception */
    public static long getFileSizes(File f) throws Exception {
        if (f == null) return 0;
        long size = 0;
        // listFiles returns null for a non-directory or on an I/O error, so such an entry adds 0.
        File flist[] = f.listFiles();
        if (flist != null) {
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + getFileSizes(flist[i]);
                } else {
                    size = size + getFileSize(flist[i]);
                }
            }
        }
        return size;
    }

    /** * 转换文件大小 * @param fileS * @return */
    public static String formatFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        // Zero is handled first because the "#.00" pattern would render it as ".00".
        if (fileS == 0) {
            fileSizeString = "0B";
        } else if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "K";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "M";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "G";
        }
        return fileSizeString;
    }

    // 字节
    public static final int SIZETYPE_B = 1;
    // 字节转换为KB
    public static final int SIZETYPE_KB = 2;
    // 字节转换为MB
    public static final int SIZETYPE_MB = 3;
    // 字节转换为GB
    public static final int SIZETYPE_GB = 4;

    /** * 转换文件大小,指定转换的类型 * @param fileS * @param sizeType * @return */
    public static double formatFileSize(long fileS, int sizeType) {
        // US symbols force '.' as the decimal separator, so Double.valueOf can parse the rounded
        // text even in locales that use a comma.
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        double fileSizeLong = 0;
        switch (sizeType) {
            case SIZETYPE_B:
                fileSizeLong = Double.valueOf(df.format((double) fileS));
                break;
            case SIZETYPE_KB:
                fileSizeLong = Double.valueOf(df.format((double) fileS / 1024));
                break;
            case SIZETYPE_MB:
                fileSizeLong = Double.valueOf(df.format((double) fileS / 1048576));
                break;
            case SIZETYPE_GB:
                fileSizeLong = Double.valueOf(df.format((double) fileS / 1073741824));
                break;
            // An unknown sizeType returns 0.
            default:
                break;
        }
        return fileSizeLong;
    }

    /***
     * 删除该目录下的子目录及所有文件
     *
     * @param file
     * @throws IOException
     */
    public static void deleteFolderFile(java.io.File file, boolean deleteThisPath) throws IOException {
        if (null == file) {
            return;
        }
        if (file.isDirectory()) {// 处理目录
            File files[] = file.listFiles();
            // Children are always deleted with true, so everything below is removed; only the top
            // item honours deleteThisPath.
            for (int i = 0; i < files.length; i++) {
                deleteFolderFile(files[i], true);
            }
        }
        if (deleteThisPath) {
            if (!file.isDirectory()) {// 如果是文件，删除
                file.delete();
            } else {// 目录
                // A directory is removed only once empty, because File.delete fails on a non-empty
                // directory; any child that couldn't be deleted keeps it.
                if (file.listFiles().length == 0) {// 目录下没有文件或者目录，删除
                    file.delete();
                }
            }
        }
    }

    public static File createImageFile(Context context, File baseDir) throws IOException {
        // Create an image file name
        String timeLong = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());

        String imageFileName = "PNG_" + timeLong + "_";

        // Falls back to the app's external cache directory when baseDir is null or doesn't exist;
        // if that is null too, File.createTempFile uses the system temp directory.
        File storageDir = (baseDir != null && baseDir.exists()) ? baseDir : context.getExternalCacheDir();
        // createTempFile adds generated characters between prefix and suffix, so two calls within
        // the same second still get distinct files.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".png",         /* suffix */
                storageDir      /* directory */
        );

        return image;
    }

    /**
     * 获取文件后缀名 * @param filename * @return
     */
    public static String getExtensionName(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            // Needs a dot that isn't the last character: "a.png" gives "png", while "readme" and
            // "a." come back unchanged, as do null and "".
            if ((dot > -1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot + 1);
            }
        }
        return filename;
    }
}
