/*
 * Bridges StatsPopMenu's sort selection callback to StatsView: the selected scope and stats group
 * go straight into updateFilter.
 */
package com.weltator.onfire.ui.stats;

final class StatsViewSelectionListener implements StatsPopMenu.OnSortSelectedListener {
  private final StatsView view;

  private StatsViewSelectionListener(StatsView view) {
    this.view = view;
  }

  /**
   * The private constructor makes this factory the only way to get one.
   */
  public static StatsPopMenu.OnSortSelectedListener create(StatsView view) {
    return new StatsViewSelectionListener(view);
  }

  @Override
  public void onSortSelected(MenuType scope, SortType statsGroup) {
    view.updateFilter(scope, statsGroup);
  }
}
