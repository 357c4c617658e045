/*
 * Shows text as a short toast; the calling thread needs a Looper, normally the main thread.
 */
package com.pellebex.ewhale.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 短时间的提示
 */
public class TShow {
    public static void showShort(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
