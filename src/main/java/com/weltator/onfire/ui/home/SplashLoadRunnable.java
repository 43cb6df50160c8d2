/*
 * A Runnable wrapper that calls loadSplash on the SplashActivity given to create, so the step can
 * be posted with a delay.
 */
package com.weltator.onfire.ui.home;

final class SplashLoadRunnable implements Runnable {
  private final SplashActivity activity;

  private SplashLoadRunnable(SplashActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(SplashActivity activity) {
    return new SplashLoadRunnable(activity);
  }

  @Override
  public void run() {
    activity.loadSplash();
  }
}
