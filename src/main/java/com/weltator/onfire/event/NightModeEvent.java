package com.weltator.onfire.event;

/**
 * BaseActivity.onEvent takes this fieldless type as its cue to re-read the night mode setting.
 */
public class NightModeEvent {
}
