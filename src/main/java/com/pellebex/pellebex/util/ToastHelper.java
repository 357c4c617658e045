package com.pellebex.pellebex.util;

import android.text.TextUtils;
import android.widget.Toast;

import com.pellebex.pellebex.app.PelleBexApplication;

/**
 * 吐司管理类
 */
public class ToastHelper {

    /**
     * One shared Toast is reused so a new message replaces the one on screen instead of queuing
     * behind it.
     */
    private static Toast sToast;

    private static final int DEFAULT_GRAVITY = -1;

    /**
     * 显示默认时间的Toast
     * @param resId 字符串资源id
     */
    public static void showToast(int resId){
        showToast(resId, Toast.LENGTH_SHORT);
    }

    /**
     * 显示默认时间的Toast
     * @param text 字符串
     */
    public static void showToast(CharSequence text){
        showToast(text, Toast.LENGTH_SHORT);
    }

    /**
     * 显示自定义时间的toast
     * @param resId 字符串资源id
     * @param duration 设置的时间
     */
    public static void showToast(int resId, int duration){
        // Resolves the resource through the application context, so it works without an activity.
        String text = PelleBexApplication.getInstance().getString(resId);
        showToast(text, duration);
    }

    /**
     * 显示自定义时间的toast
     * @param text 字符串
     * @param duration 设置的时间
     */
    public static void showToast(CharSequence text, int duration){
        showToast(text, duration, DEFAULT_GRAVITY, 0, 0);
    }

    /**
     * 显示一个Toast
     * @param text 字符串
     * @param duration 设置的时间
     * @param gravity 设置显示的位置
     * @param xOffset 设置显示的位置x偏移
     * @param yOffset 设置显示的位置y偏移
     */
    public static void showToast(CharSequence text, int duration, int gravity, int xOffset, int yOffset){
        // Null or empty text is ignored silently.
        if (!TextUtils.isEmpty(text)){
            if(sToast == null){
                // Built with the application context so the cached toast never holds an activity.
                sToast = Toast.makeText(PelleBexApplication.getInstance(), text, duration);
            }else {
                sToast.setText(text);
                sToast.setDuration(duration);
            }
            // Gravity is only set when a caller passes one. Because the toast is shared, a gravity
            // set by an earlier call stays in effect for later default-gravity calls.
            if(DEFAULT_GRAVITY != gravity){
                sToast.setGravity(gravity, xOffset, yOffset);
            }
            sToast.show();
        }
    }
}
