package com.weltator.onfire.event;

/**
 * Wraps one immutable url string, fixed at construction and possibly null.
 */
public class UrlHolder {
    public final String url;

    public UrlHolder(String url) {
        this.url = url;
    }
}
