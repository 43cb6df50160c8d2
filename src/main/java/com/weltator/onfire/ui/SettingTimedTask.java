/*
 * Runnable that keeps one long from its creation and passes it to SettingActivity.showCacheSize
 * when run, so the value is fixed before the task executes.
 */
package com.weltator.onfire.ui;

final class SettingTimedTask implements Runnable {

  private final SettingActivity activity;
  private final long time;

  private SettingTimedTask(SettingActivity activity, long time) {
    this.activity = activity;
    this.time = time;
  }

  public static Runnable create(SettingActivity activity, long time) {
    return new SettingTimedTask(activity, time);
  }

  @Override public void run() {
    activity.showCacheSize(time);
  }
}
