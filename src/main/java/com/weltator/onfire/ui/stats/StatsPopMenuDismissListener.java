/*
 * Adapts a StatsPopMenu to PopupWindow's dismiss callback, so that each dismissal calls the menu's
 * clearShowing.
 */
package com.weltator.onfire.ui.stats;

import android.widget.PopupWindow;

final class StatsPopMenuDismissListener implements PopupWindow.OnDismissListener {
  private final StatsPopMenu menu;

  private StatsPopMenuDismissListener(StatsPopMenu menu) {
    this.menu = menu;
  }

  public static PopupWindow.OnDismissListener create(StatsPopMenu menu) {
    return new StatsPopMenuDismissListener(menu);
  }

  @Override
  public void onDismiss() {
    // Runs on each dismissal the PopupWindow reports.
    menu.clearShowing();
  }
}
