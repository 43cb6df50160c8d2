/*
 * Wraps a StatsPopMenu's scrollToSortSection in a Runnable, so the scroll happens only when the
 * holder calls run.
 */
package com.weltator.onfire.ui.stats;

final class StatsPopMenuRunnable implements Runnable {
  private final StatsPopMenu menu;

  private StatsPopMenuRunnable(StatsPopMenu menu) {
    this.menu = menu;
  }

  public static Runnable create(StatsPopMenu menu) {
    return new StatsPopMenuRunnable(menu);
  }

  @Override
  public void run() {
    menu.scrollToSortSection();
  }
}
