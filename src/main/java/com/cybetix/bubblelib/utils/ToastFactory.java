/*
 * Shows text through one shared Toast and dismisses it about one second after the last show, using
 * a Runnable posted on the main-thread Handler. Each call reuses the Toast and replaces its text,
 * so new messages replace old ones rather than queueing.
 */
package com.cybetix.bubblelib.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastFactory {

    private static Handler mHandler = new Handler(Looper.getMainLooper());
    private static ToastRunnable mToastRunnable = new ToastRunnable();
    private static Toast sToast;

    public static void showWarpToast(String content) {
        if (sToast == null) {
            sToast = Toast.makeText(AppUtils.getContext(), content, Toast.LENGTH_LONG);
        } else {
            // Only this variant cancels the visible toast before changing its text.
            sToast.cancel();
            sToast.setText(content);

        }
        // Removing the pending cancel restarts the one-second timer, so rapid calls keep the toast
        // up until one second after the last call.
        mHandler.removeCallbacks(mToastRunnable);
        mHandler.postDelayed(mToastRunnable, 1000);
        sToast.show();
    }

    public static void showCustomToast(String content) {
        if (sToast == null) {
            sToast = Toast.makeText(AppUtils.getContext(), content, Toast.LENGTH_LONG);
        } else {
            sToast.setText(content);
        }
        mHandler.removeCallbacks(mToastRunnable);
        mHandler.postDelayed(mToastRunnable, 1000);
        sToast.show();
    }

    public static void showSystemToast(String content) { //系统的toast
        if (sToast == null) {
            sToast = Toast.makeText(AppUtils.getContext(), content, Toast.LENGTH_LONG);
        } else {
            sToast.setText(content);
        }
        // No pending cancel is removed here, so a cancel posted by an earlier call still fires on
        // its own schedule and can close this text in under a second.
        mHandler.postDelayed(mToastRunnable, 1000);
        sToast.show();
    }

    private static class ToastRunnable implements Runnable {

        @Override
        public void run() {
            // Runs on the main looper. sToast is always assigned before any post, so it is
            // non-null here.
            sToast.cancel();
        }
    }
}
