/*
 * Pairs a string key with an optional payload so listeners can tell events apart by key and read
 * data from them; toString prints both fields.
 */
package com.cybetix.bubblelib.event;

public class Event {

    /**
     * 事件的key对
     */
    private String mKey;

    public Event(String key, Object data) {
        mKey = key;
        mData = data;
    }

    /**
     * mData stays null here, so getData returns null for key-only events.
     */
    public Event(String key) {
        mKey = key;
    }

    /**
     * 携带的数据
     */
    private Object mData;

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public Object getData() {
        return mData;
    }

    public void setData(Object data) {
        mData = data;
    }

    @Override
    public String toString() {
        return "Event{" +
                "mKey='" + mKey + '\'' +
                ", mData=" + mData +
                '}';
    }
}
