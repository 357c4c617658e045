package com.pellebex.qmlibrary.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.net.URISyntaxException;

/**
 * 时间显示、文件选择与URL编码
 */
public class Utils {

    /**
     * seconds is a unix time in seconds, shown as how long ago it was.
     */
    public static String formatTime(Context context, int seconds) {
        // Multiplying by 1000L makes the product a long. In int arithmetic, 1700000000 × 1000
        // would overflow.
        return DateUtil.getTimeDiffer(seconds * 1000L, "yyyy-MM-dd HH:mm");
    }

    /**
     * Opens the system picker for any file; the choice comes back in onActivityResult under
     * requestCode.
     */
    public static void showFileChooser(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // On a device with no picker this only logs, and no result arrives for requestCode.
        try {
            activity.startActivityForResult(Intent.createChooser(intent, null), requestCode);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Path on disk of a picked file, or null when the uri names none. Declares URISyntaxException for
     * callers that parse the picked uri.
     */
    public static String getPath(Context context, Uri uri) throws URISyntaxException {
        if (uri == null) {
            return null;
        }
        // A file uri carries the path itself.
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            Cursor cursor = null;
            try {
                // A path comes back only from providers that expose the DATA column. Otherwise the
                // query throws or finds no row, and null is returned.
                cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The cursor is closed on every path, including the return from inside the try.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return null;
    }

    /**
     * Empty text stays empty; an unknown charset gives the text unchanged.
     */
    public static String toURLEncoded(String text, String charset) {
        if (text == null || text.length() == 0) {
            return "";
        }
        try {
            // Spaces become '+', as in form encoding, not %20.
            return URLEncoder.encode(text, charset);
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
