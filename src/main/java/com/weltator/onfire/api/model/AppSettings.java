package com.weltator.onfire.api.model;

/**
 * The settings screen's switches, stored as JSON by com.weltator.onfire.api.AppSettings.
 * fontSize is 0 small, 1 middle, 2 large; netEnabled lets images load while the network is off.
 */
public class AppSettings {
    public boolean netEnabled = true;
    public boolean nightMode;
    public boolean pushEnabled = true;
    public int fontSize = 1;
}
