package com.weltator.onfire.event;

/**
 * Holds one mutable boolean that starts false; there is no constructor argument.
 */
public class FlagHolder {
    public boolean flag;

}
