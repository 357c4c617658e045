/*
 * Wraps an integer event code and an arbitrary payload into one object that is posted on the event
 * bus.
 */
package com.pellebex.pellebex.eventbus;

public class EventCenter {

  /**
   * Stays -1 when the object is built with the payload-only constructor.
   */
  private int eventCode = -1;
  private Object data;

  public EventCenter(int code, Object data) {
    this.eventCode = code;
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
