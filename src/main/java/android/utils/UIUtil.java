/*
 * Converts dp to pixels and reads display figures. Screen size comes from the WindowManager's
 * default display, system bar heights from the platform's dimen resources, and brightness from
 * system settings or is set as a window attribute. No state is kept; each method works from the
 * Context it is given.
 */
package android.utils;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 尺寸换算、屏幕尺寸、状态栏/导航栏高度与亮度
 */
public class UIUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int getScreenWidth(Context context) {
        return getMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return getMetrics(context).heightPixels;
    }

    private static DisplayMetrics getMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Without a WindowManager, the resources' display metrics are used instead.
        if (wm == null) {
            return context.getResources().getDisplayMetrics();
        }
        // Display.getMetrics reports the area available to apps, which can leave out system
        // decorations such as a navigation bar.
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * 状态栏高度，取不到时为 0
     */
    public static int getStatusHeight(Context context) {
        return getDimensionByName(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return getDimensionByName(context, "navigation_bar_height");
    }

    /**
     * 底部虚拟按键高度：整屏高度减去可用高度
     */
    public static int getBottomStatusHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return 0;
        }
        DisplayMetrics real = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(real);
        // The real height includes the decorations that getMetrics leaves out. For example, a real
        // height of 2340 and a usable height of 2210 give 130. A negative difference clamps to 0.
        return Math.max(0, real.heightPixels - getScreenHeight(context));
    }

    private static int getDimensionByName(Context context, String name) {
        // getIdentifier returns 0 when the platform has no dimen by that name, and the method then
        // reports 0.
        int resourceId = context.getResources().getIdentifier(name, "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 系统亮度 0~255，读不到时为 255
     */
    public static int getSystemBright(Context context) {
        try {
            // Reading the setting throws when it is missing; any exception yields full brightness,
            // 255.
            return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            return 255;
        }
    }

    /**
     * bright on the 0~255 scale, applied to this window only.
     */
    public static void setAppBright(Activity activity, int bright) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Maps 0 to 255 onto the window's 0 to 1 scale, so 128 becomes about 0.502. A negative
        // bright gives a negative value, which the window treats as no override.
        params.screenBrightness = bright / 255.0f;
        activity.getWindow().setAttributes(params);
    }
}
