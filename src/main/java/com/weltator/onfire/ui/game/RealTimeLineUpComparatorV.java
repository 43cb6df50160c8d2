/*
 * A raw singleton Comparator for Player lists that delegates each comparison to
 * RealTimeLineUpActivity.compareByPoints10. It has no fields beyond INSTANCE, so the shared object
 * from getInstance carries no per-sort state.
 */
package com.weltator.onfire.ui.game;

import java.util.Comparator;

import com.weltator.onfire.model.Player;

final class RealTimeLineUpComparatorV implements Comparator {
  private static final RealTimeLineUpComparatorV INSTANCE =
      new RealTimeLineUpComparatorV();

  private RealTimeLineUpComparatorV() {
    
  }

  public static Comparator getInstance() {
    return INSTANCE;
  }

  @Override
  public int compare(Object o, Object o1) {
    // A non-Player element throws ClassCastException before compareByPoints10 runs.
    return RealTimeLineUpActivity.compareByPoints10((Player) o, (Player) o1);
  }
}
