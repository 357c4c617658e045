/*
 * Pairs an integer event code with an optional data payload; eventCode stays -1 when only data is
 * given.
 */
package com.pellebex.pellebex.dto;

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
        return eventCode;
    }

    public Object getData() {
        return data;
    }

}
