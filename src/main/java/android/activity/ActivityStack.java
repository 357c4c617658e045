/*
 * Keeps one static, process-wide list of activities in the order they were added, with the last
 * entry treated as the top. Callers register each activity with add and drop it with remove. The
 * other methods read that order to return the top or second entry, pick entries by exact class, or
 * call finish on a range of entries or on all of them.
 */
package android.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity栈管理
 */
public class ActivityStack {

    private static List<Activity> sSTACK = new ArrayList<>();

    public static boolean add(Activity activity) {
        return sSTACK.add(activity);
    }

    public static boolean remove(Activity activity) {
        // An empty list reports success even though nothing was removed.
        if (sSTACK == null || sSTACK.isEmpty()) {
            return true;
        }
        return sSTACK.remove(activity);
    }

    /**
     * 退出应用程序
     */
    public static void exitApp(Activity activity) {
        if (activity == null) {
            return;
        }
        // Every other entry is finished first and the given activity last; entries stay in the
        // list until remove is called for them.
        for (Activity a : sSTACK) {
            if (a != activity) {
                a.finish();
            }
        }
        activity.finish();
    }

    public static void finish(int index) {
        // A negative start is clamped to 0, so finish(-1) finishes every entry.
        index=index<0?0:index;
        for (int i = index, size = sSTACK.size(); i < size; i++) {
            sSTACK.get(i).finish();
        }
    }

    public static Activity getTopActivity() {
        if (sSTACK == null || sSTACK.isEmpty()) {
            return null;
        }
        int index = sSTACK.size() - 1;
        return sSTACK.get(index);
    }

    public static Activity getSecondActivity() {
        // Returns the activity just below the top, or null when fewer than two are on the
        // stack.
        if (sSTACK == null || sSTACK.isEmpty() || sSTACK.size() < 2) {
            return null;
        }
        int index = sSTACK.size() - 2;
        return sSTACK.get(index);
    }

    public static List<Activity> getActivities(Class type) {
        List<Activity> activities = new ArrayList<>();
        for (Activity activity : sSTACK) {
            // Uses exact class equality, so instances of subclasses of type are not returned.
            if (activity.getClass() == type) {
                activities.add(activity);
            }
        }
        return activities;
    }

    public static void finishSecondActivity() {
        // Needs at least two entries; with one, the index is -1 and get throws.
        sSTACK.get(sSTACK.size() - 2).finish();
    }
}
