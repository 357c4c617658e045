package com.pellebex.qmlibrary.utils;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * The library's toast helpers (bubblelib ToastFactory), plus whether toasts can show at all.
 */
public class ToastFactory extends com.cybetix.bubblelib.utils.ToastFactory {

    /**
     * A system toast needs notifications allowed for the app; when they are off the caller shows
     * a dialog instead.
     */
    public static boolean isNotificationEnabled(Context context) {
        // Checked on each call, because the user can switch notifications off while the app runs.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
