package com.weltator.onfire.event;

/**
 * Wraps one immutable string id, fixed at construction and possibly null.
 */
public class IdHolder {
    public final String id;

    public IdHolder(String id) {
        this.id = id;
    }
}
