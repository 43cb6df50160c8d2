package com.weltator.onfire.event;

/**
 * Wraps one immutable message string, fixed at construction and possibly null.
 */
public class MessageHolder {
    public final String message;

    public MessageHolder(String message) {
        this.message = message;
    }
}
