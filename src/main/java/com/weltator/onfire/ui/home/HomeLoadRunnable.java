/*
 * A Runnable wrapper that calls loadNotice on the HomeActivity given to create, so that call can
 * be posted or scheduled.
 */
package com.weltator.onfire.ui.home;

final class HomeLoadRunnable implements Runnable {
  private final HomeActivity activity;

  private HomeLoadRunnable(HomeActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(HomeActivity activity) {
    return new HomeLoadRunnable(activity);
  }

  @Override
  public void run() {
    activity.loadNotice();
  }
}
