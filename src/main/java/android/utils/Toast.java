/*
 * Routes all toasts through one static slot: makeText cancels the previous toast, then builds the
 * new one from the application context. release cancels and drops it.
 */
package android.utils;

import android.content.Context;

/**
 * 全局单个Toast：新的提示先取消上一个，页面销毁时 release 释放
 */
public class Toast extends android.widget.Toast {

    /**
     * The last toast built by makeText; null before the first call and after release.
     */
    private static android.widget.Toast sToast;

    public Toast(Context context) {
        super(context);
    }

    public static android.widget.Toast makeText(Context context, CharSequence text, int duration) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = android.widget.Toast.makeText(context.getApplicationContext(), text, duration);
        return sToast;
    }

    public static void release() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }
}
