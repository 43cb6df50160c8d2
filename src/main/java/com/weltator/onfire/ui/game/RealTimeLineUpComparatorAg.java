/*
 * A raw singleton Comparator for Player lists that delegates each comparison to
 * RealTimeLineUpActivity.compareByPoints21. It has no fields beyond INSTANCE, so the shared object
 * from getInstance carries no per-sort state.
 */
package com.weltator.onfire.ui.game;

import java.util.Comparator;

import com.weltator.onfire.model.Player;

final class RealTimeLineUpComparatorAg implements Comparator {
  private static final RealTimeLineUpComparatorAg INSTANCE =
      new RealTimeLineUpComparatorAg();

  private RealTimeLineUpComparatorAg() {
    
  }

  public static Comparator getInstance() {
    return INSTANCE;
  }

  @Override
  public int compare(Object o, Object o1) {
    // A non-Player element throws ClassCastException before compareByPoints21 runs.
    return RealTimeLineUpActivity.compareByPoints21((Player) o, (Player) o1);
  }
}
