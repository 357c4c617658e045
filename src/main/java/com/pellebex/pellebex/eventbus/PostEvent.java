/*
 * Pairs an event payload with the string tag it is posted under.
 */
package com.pellebex.pellebex.eventbus;

public class PostEvent {
    public String tag;
    public Object event;

    public PostEvent(Object object, String tag) {
        this.tag = tag;
        this.event = object;
    }
}
