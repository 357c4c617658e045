/*
 * Carries an integer code and an optional payload through EventBus. The data-only constructor
 * leaves the code at -1, which no EventCode constant uses.
 */
package com.pellebex.qmlibrary.eventbus;

public class EventCenter {

    private int eventCode = -1;
    private Object data;

    public EventCenter(int eventCode, Object data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public EventCenter(Object data) {
        this.data = data;
    }

    public EventCenter(int eventCode) {
        this(eventCode, null);
    }

    public int getEventCode() {
        return this.eventCode;
    }

    public Object getData() {
        return this.data;
    }
}
