/*
 * A Runnable wrapper that calls goToHome on the SplashActivity given to create, so the step can be
 * posted with a delay.
 */
package com.weltator.onfire.ui.home;

final class SplashGoHomeRunnable implements Runnable {
  private final SplashActivity activity;

  private SplashGoHomeRunnable(SplashActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(SplashActivity activity) {
    return new SplashGoHomeRunnable(activity);
  }

  @Override
  public void run() {
    activity.goToHome();
  }
}
