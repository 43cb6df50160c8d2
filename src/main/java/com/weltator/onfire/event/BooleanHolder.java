/*
 * Wraps one mutable boolean, set at construction and changeable afterwards.
 */
package com.weltator.onfire.event;

public class BooleanHolder {
    public boolean value;

    public BooleanHolder(boolean value) {
        this.value = value;
    }
}
