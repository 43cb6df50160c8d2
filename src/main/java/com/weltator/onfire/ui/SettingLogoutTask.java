/*
 * Runnable that calls refreshCacheSize on the captured SettingActivity, so that call can be handed
 * to anything that accepts a Runnable.
 */
package com.weltator.onfire.ui;

final class SettingLogoutTask implements Runnable {

  private final SettingActivity activity;

  private SettingLogoutTask(SettingActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(SettingActivity activity) {
    return new SettingLogoutTask(activity);
  }

  @Override public void run() {
    activity.refreshCacheSize();
  }
}
