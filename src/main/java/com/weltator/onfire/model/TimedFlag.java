package com.weltator.onfire.model;

/**
 * Pairs an enabled flag with a long time; the constructor takes enabled first.
 */
public class TimedFlag {
    public long time;
    public boolean enabled;

    public TimedFlag(boolean enabled, long time) {
        this.time = time;
        this.enabled = enabled;
    }
}
