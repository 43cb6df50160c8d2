/*
 * A Runnable wrapper that calls checkAppUpdate on the HomeActivity given to create, so that check
 * can be posted or scheduled.
 */
package com.weltator.onfire.ui.home;

final class HomeRefreshRunnable implements Runnable {
  private final HomeActivity activity;

  private HomeRefreshRunnable(HomeActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(HomeActivity activity) {
    return new HomeRefreshRunnable(activity);
  }

  @Override
  public void run() {
    activity.checkAppUpdate();
  }
}
