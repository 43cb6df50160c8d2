/*
 * Adapts a CBAStatsPopMenu to PopupWindow's dismiss callback, so that each dismissal of the popup
 * calls the menu's clearShowing.
 */
package com.weltator.onfire.ui.stats;

import android.widget.PopupWindow;

final class CBAStatsPopMenuDismissListener implements PopupWindow.OnDismissListener {
  private final CBAStatsPopMenu menu;

  private CBAStatsPopMenuDismissListener(CBAStatsPopMenu menu) {
    this.menu = menu;
  }

  /**
   * The constructor is private, so this static factory is the only way to build one.
   */
  public static PopupWindow.OnDismissListener create(CBAStatsPopMenu menu) {
    return new CBAStatsPopMenuDismissListener(menu);
  }

  @Override
  public void onDismiss() {
    menu.clearShowing();
  }
}
