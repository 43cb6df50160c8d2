/*
 * A raw singleton Comparator for Player lists that delegates each comparison to
 * RealTimeLineUpActivity.compareByPoints22. It has no fields beyond INSTANCE, so the shared object
 * from getInstance carries no per-sort state.
 */
package com.weltator.onfire.ui.game;

import java.util.Comparator;

import com.weltator.onfire.model.Player;

final class RealTimeLineUpComparatorAh implements Comparator {
  private static final RealTimeLineUpComparatorAh INSTANCE =
      new RealTimeLineUpComparatorAh();

  private RealTimeLineUpComparatorAh() {
    
  }

  public static Comparator getInstance() {
    return INSTANCE;
  }

  @Override
  public int compare(Object o, Object o1) {
    // A non-Player element throws ClassCastException before compareByPoints22 runs.
    return RealTimeLineUpActivity.compareByPoints22((Player) o, (Player) o1);
  }
}
