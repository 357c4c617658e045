/*
 * Carries only which of the two chat changes happened.
 */
package com.pellebex.ewhale.event;

/**
 * 私信有变化时发出的事件：发送了一条消息，或清空了聊天记录
 */
public class EventChatMsg {
    public enum Type {
        SEND, CLEAN
    }

    public Type type;

    public EventChatMsg(Type type) {
        this.type = type;
    }
}
