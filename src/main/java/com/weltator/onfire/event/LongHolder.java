package com.weltator.onfire.event;

/**
 * Wraps one immutable long value, fixed when the object is constructed.
 */
public class LongHolder {
    public final long value;

    public LongHolder(long value) {
        this.value = value;
    }
}
