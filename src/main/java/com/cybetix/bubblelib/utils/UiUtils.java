/*
 * Converts between dp, sp and pixel units, reads screen size and status bar height, and reads or
 * changes window and system brightness. The conversions, screen size and status bar helpers read
 * resources through the Context stored by init, so init must run before them. The brightness
 * helpers take their Context from AppUtils.getContext instead. Window-level changes edit an
 * activity's LayoutParams, while system-level brightness is written to Settings.System through a
 * ContentResolver.
 */
package com.cybetix.bubblelib.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class UiUtils {
    /**
     * Null until init runs; every helper that dereferences it throws NullPointerException before
     * then.
     */
    private static Context sContext;
    public static void init(Context context){
        sContext = context;
    }




    public static int dip2px(float dpValue) {
        final float scale = sContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: at density 2.75, 10 dp gives
        // 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    public static int px2dip(float pxValue) {
        final float scale = sContext.getResources().getDisplayMetrics().density;
        // Inverse of dip2px with the same rounding: 28 px at density 2.75 is about 10.18, plus
        // 0.5, truncated to 10.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int px2sp(float pxValue) {
        final float fontScale = sContext.getResources().getDisplayMetrics().density;
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static int sp2px(float spValue) {
        final float fontScale = sContext.getResources().getDisplayMetrics().density;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int getScreenWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) sContext.getSystemService(Context.WINDOW_SERVICE);
        // Without a window service the width is reported as 0 rather than throwing.
        if (wm == null) {
            return 0;
        }
        wm.getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        return widthPixels;
    }

    public static int getScreenHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) sContext.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return 0;
        }
        wm.getDefaultDisplay().getMetrics(metrics);
        int heightPixels = metrics.heightPixels;
        return heightPixels;
    }

    /**
     * Keeps the two flags in step: full screen sets FLAG_FULLSCREEN and adds
     * FLAG_LAYOUT_NO_LIMITS, and leaving it clears both.
     */
    protected void setFullScreen(Activity act, boolean isFullScreen){
        WindowManager.LayoutParams params = act.getWindow().getAttributes();
        if (isFullScreen) {
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            act.getWindow().setAttributes(params);
            act.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            act.getWindow().setAttributes(params);
            act.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    public static int getStatusBarHeight() {
        // Looks up the platform dimension status_bar_height by name in the android package. If it
        // is not found, the id is 0 and getDimensionPixelOffset throws
        // Resources.NotFoundException.
        int resourceId = sContext.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        return sContext.getResources().getDimensionPixelOffset(resourceId);
    }

    public static int getScreenBright(){
        int bright = 0;
        try{
            // On any failure, such as SettingNotFoundException, the stack trace is printed and 0
            // is returned.
            bright = Settings.System.getInt(AppUtils.getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        }catch (Exception e){
            e.printStackTrace();
        }
        return bright;
    }

    public static boolean isAutoBright(){
        boolean isAutoBright = false;
        try {
            int mode = Settings.System.getInt(AppUtils.getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
            // A failed read leaves the result false, so an unreadable mode counts as manual.
            if(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC == mode){
                isAutoBright = true;
            }
        }catch (Exception e){

        }
        return isAutoBright;
    }

    public static void setAppBright( Activity activity, int bright){
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Maps a 0–255 value to the window's 0.0–1.0 scale: 128 gives 128 / 255.0f ≈ 0.502. Only
        // this activity's window changes, not the system setting.
        params.screenBrightness = bright / 255.0f;
        activity.getWindow().setAttributes(params);
    }

    public static boolean setAutoBright(boolean enabled) {
        return Settings.System.putInt(AppUtils.getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                enabled ? Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC : Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    public static void setSystemBright( int bright){
        // Automatic mode is turned off first so that the value written below is the one in effect.
        if(isAutoBright()){
            setAutoBright(false);
        }
        Uri uri = android.provider.Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
        Settings.System.putInt(AppUtils.getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, bright);
        AppUtils.getContext().getContentResolver().notifyChange(uri, null);
    }

    public static int px2sp(float pxValue, float scale) {
        // Same rounding as the other conversions, but uses a caller-supplied scale, so no stored
        // Context is needed.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int sp2px( float spValue, float scale) {
        return (int) (spValue * scale + 0.5f);
    }
}
