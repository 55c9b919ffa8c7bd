/*
 * Pairs an integer event code with a payload of any type; only the constructors set them, and the
 * one-argument form leaves the payload null.
 */
package com.garnero.community.utils.eventbus;

/**
 * EventBus的消息总线
 */

public class EventCenter<T> {
    // 消息对象携带的消息
    private T data;
    // 消息码
    private int eventCode = -1;

    public EventCenter(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public EventCenter(int eventCode) {
        this(eventCode, null);
    }

    public int getEventCode() {
        return this.eventCode;
    }

    public T getData() {
        return this.data;
    }
}
