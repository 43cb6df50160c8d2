/*
 * ToggleButton listener that passes each new on/off state straight to
 * SettingActivity.setSystemNotify; the constructor is private, so create is the only way to build
 * one.
 */
package com.weltator.onfire.ui;

import com.weltator.onfire.widget.ToggleButton;

final class SettingToggleSixth implements ToggleButton.OnToggleListener {

  private final SettingActivity activity;

  private SettingToggleSixth(SettingActivity activity) {
    this.activity = activity;
  }

  public static ToggleButton.OnToggleListener create(SettingActivity activity) {
    return new SettingToggleSixth(activity);
  }

  @Override public void onToggle(boolean on) {
    activity.setSystemNotify(on);
  }
}
