/*
 * Thin static wrappers around the default EventBus instance: posting wraps the code and payload
 * into an EventCenter, and activities or fragments register and unregister themselves as
 * subscribers.
 */
package com.pellebex.pellebex.eventbus;

import androidx.fragment.app.Fragment;

import com.pellebex.pellebex.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class EventManager {

    public static void postEvent(Object data, int eventCode){
        EventBus.getDefault().post(new EventCenter(eventCode, data));
    }
    /**
     * The bus keeps a sticky post and also delivers it to subscribers that register later.
     */
    public static void postStickyEvent(Object data, int eventCode){
        EventBus.getDefault().postSticky(new EventCenter(eventCode, data));
    }

    public static void register(BaseActivity activity){
        EventBus.getDefault().register(activity);
    }

    public static void register(Fragment fragment){
        EventBus.getDefault().register(fragment);
    }

    /**
     * Each register call should be paired with an unregister before the component is destroyed, or
     * the bus keeps referencing it.
     */
    public static void unRegister(BaseActivity activity){
        EventBus.getDefault().unregister(activity);
    }
    public static void unRegister(Fragment fragment){
        EventBus.getDefault().unregister(fragment);
    }

    public static boolean isRegistered(BaseActivity activity){
        return EventBus.getDefault().isRegistered(activity);
    }
    public static boolean isRegistered(Fragment fragment){
        return EventBus.getDefault().isRegistered(fragment);
    }
}
