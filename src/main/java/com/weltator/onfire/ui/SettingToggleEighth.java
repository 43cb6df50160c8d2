/*
 * ToggleButton listener that passes each new on/off state straight to
 * SettingActivity.setPushEnabled; the constructor is private, so create is the only way to build
 * one.
 */
package com.weltator.onfire.ui;

import com.weltator.onfire.widget.ToggleButton;

final class SettingToggleEighth implements ToggleButton.OnToggleListener {

  private final SettingActivity activity;

  private SettingToggleEighth(SettingActivity activity) {
    this.activity = activity;
  }

  public static ToggleButton.OnToggleListener create(SettingActivity activity) {
    return new SettingToggleEighth(activity);
  }

  @Override public void onToggle(boolean on) {
    activity.setPushEnabled(on);
  }
}
