/*
 * Runnable that calls scanCache on the captured SettingActivity, so that call can be handed to
 * anything that accepts a Runnable.
 */
package com.weltator.onfire.ui;

final class SettingRefreshTask implements Runnable {

  private final SettingActivity activity;

  private SettingRefreshTask(SettingActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(SettingActivity activity) {
    return new SettingRefreshTask(activity);
  }

  @Override public void run() {
    activity.scanCache();
  }
}
