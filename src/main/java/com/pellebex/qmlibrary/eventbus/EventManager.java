/*
 * Wraps the default EventBus instance. Post calls wrap the payload in an EventCenter with the
 * given tag. Register, unregister and check helpers take either a BaseActivity or a Fragment.
 */
package com.pellebex.qmlibrary.eventbus;

import androidx.fragment.app.Fragment;

import com.pellebex.qmlibrary.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class EventManager {

    public static void postEvent(Object object, int tag) {
        EventBus.getDefault().post(new EventCenter(tag, object));
    }

    public static void postStickyEvent(Object object, int tag) {
        // EventBus keeps the latest sticky EventCenter. A subscriber that registers later with
        // sticky = true still receives it.
        EventBus.getDefault().postSticky(new EventCenter(tag, object));
    }

    public static void register(BaseActivity activity) {
        EventBus.getDefault().register(activity);
    }

    public static void register(Fragment fragment) {
        EventBus.getDefault().register(fragment);
    }

    public static void unRegister(BaseActivity activity) {
        EventBus.getDefault().unregister(activity);
    }

    public static void unRegister(Fragment fragment) {
        EventBus.getDefault().unregister(fragment);
    }

    public static boolean isRegistered(BaseActivity activity) {
        return EventBus.getDefault().isRegistered(activity);
    }

    public static boolean isRegistered(Fragment fragment) {
        return EventBus.getDefault().isRegistered(fragment);
    }

}
