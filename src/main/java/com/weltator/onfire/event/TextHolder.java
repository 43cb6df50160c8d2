package com.weltator.onfire.event;

/**
 * Wraps one immutable string value, fixed at construction and possibly null.
 */
public class TextHolder {
    public final String value;

    public TextHolder(String value) {
        this.value = value;
    }
}
