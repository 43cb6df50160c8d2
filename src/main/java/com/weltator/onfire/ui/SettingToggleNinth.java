/*
 * ToggleButton listener that passes each new on/off state straight to
 * SettingActivity.setNightMode; the constructor is private, so create is the only way to build
 * one.
 */
package com.weltator.onfire.ui;

import com.weltator.onfire.widget.ToggleButton;

final class SettingToggleNinth implements ToggleButton.OnToggleListener {

  private final SettingActivity activity;

  private SettingToggleNinth(SettingActivity activity) {
    this.activity = activity;
  }

  public static ToggleButton.OnToggleListener create(SettingActivity activity) {
    return new SettingToggleNinth(activity);
  }

  @Override public void onToggle(boolean on) {
    activity.setNightMode(on);
  }
}
