/*
 * Runnable that captures two long values when created and passes them, unchanged and in the same
 * order, to SettingActivity.onCacheCleared when run.
 */
package com.weltator.onfire.ui;

final class SettingRangeTask implements Runnable {

  private final SettingActivity activity;
  private final long value1;
  private final long value2;

  private SettingRangeTask(SettingActivity activity, long value1, long value2) {
    this.activity = activity;
    this.value1 = value1;
    this.value2 = value2;
  }

  public static Runnable create(SettingActivity activity, long value1, long value2) {
    return new SettingRangeTask(activity, value1, value2);
  }

  @Override public void run() {
    activity.onCacheCleared(value1, value2);
  }
}
