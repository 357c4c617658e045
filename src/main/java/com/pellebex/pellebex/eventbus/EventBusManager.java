package com.pellebex.pellebex.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts a payload under a string tag: subscribers take a PostEvent and compare its tag.
 */
public class EventBusManager {

    public static void postEvent(Object data, String tag) {
        EventBus.getDefault().post(new PostEvent(data, tag));
    }

    public static void postSticky(Object data, String tag) {
        EventBus.getDefault().postSticky(new PostEvent(data, tag));
    }

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unRegister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
