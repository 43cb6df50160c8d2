/*
 * Bridges CBAStatsPopMenu's SelectionListener to a CBAStatsView: a selected scope and sort group
 * go straight into the view's updateFilter.
 */
package com.weltator.onfire.ui.stats;

final class CBAStatsViewSelectionListener implements CBAStatsPopMenu.SelectionListener {
  private final CBAStatsView view;

  private CBAStatsViewSelectionListener(CBAStatsView view) {
    this.view = view;
  }

  public static CBAStatsPopMenu.SelectionListener create(CBAStatsView view) {
    return new CBAStatsViewSelectionListener(view);
  }

  @Override
  public void onSelected(MenuType scope, SortType group) {
    // Both values pass through unchanged; any filtering logic lives in updateFilter.
    view.updateFilter(scope, group);
  }
}
