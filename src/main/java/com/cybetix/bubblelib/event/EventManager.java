package com.cybetix.bubblelib.event;

import org.greenrobot.eventbus.EventBus;

/**
 * 默认 EventBus 的封装，页面通过 onEvent(Event) 接收
 */
public class EventManager {

    /**
     * Reaches only the subscribers registered at the time of posting.
     */
    public static void post(Event event) {
        EventBus.getDefault().post(event);
    }

    /**
     * The last sticky event of its class stays and also reaches subscribers registered later.
     */
    public static void postSticky(Event event) {
        EventBus.getDefault().postSticky(event);
    }

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unRegister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static boolean isRegistered(Object subscriber) {
        return EventBus.getDefault().isRegistered(subscriber);
    }
}
