/*
 * Keeps a static list of Activity instances so callers can finish one instance, every instance not
 * of a given class, or all of them. Entries join through addActivity and leave through
 * removeActivity or the finish methods, which also call finish() on them.
 */
package com.cybetix.bubblelib.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {

    private ActivityStack() {
    }

    /**
     * Shared by every method and kept in insertion order; add never checks for duplicates.
     */
    private static List<Activity> sActivities = new ArrayList<>();

    /**
     * 将Activity加入activity栈中
     */
    public static void addActivity(Activity activity) {
        sActivities.add(activity);
    }

    /**
     * 将Activity从activity栈中移除
     *
     * @param activity Activity
     */
    public static void removeActivity(Activity activity) {

        sActivities.remove(activity);
    }

    /**
     * 将Activity从activity栈中移除
     *
     * @param clazz Activity类
     */
    public static void finishActivity(Class<? extends Activity> clazz) {
        for (Activity activity : sActivities) {
            if (activity.getClass().equals(clazz)) {
                // Removing during the for-each works only because the break ends iteration at
                // once, so only the first matching instance is finished.
                sActivities.remove(activity);
                activity.finish();
                break;
            }
        }
    }

    /**
     * 将Activity从activity栈中移除
     *
     * @param activity Activity
     */
    public static void finishActivity(Activity activity) {
        sActivities.remove(activity);
        activity.finish();
    }

    /**
     * 除了某个Activity以外，关闭其他Activity
     *
     * @param clazz Activity类
     */
    public static void finishAllActivityExceptClass(Class<? extends Activity> clazz) {
        for (int i = 0; i < sActivities.size(); i++) {
            Activity removeActivity = sActivities.get(i);
            if (!removeActivity.getClass().equals(clazz)) {
                sActivities.remove(removeActivity);
                removeActivity.finish();
                // Steps back because removal shifts later items left: with [A, B, C] keeping B, A
                // goes, i returns to 0 so B is checked, then C goes.
                i--;
            }
        }
    }

    /**
     * 关闭所有界面
     */
    public static void exitApp() {
        // Finishes and removes the head on each pass until the list is empty.
        while (sActivities.size() > 0) {
            sActivities.get(0).finish();
            sActivities.remove(0);
        }
    }
}
