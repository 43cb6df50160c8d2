/*
 * A raw singleton Comparator for Player lists that delegates each comparison to
 * RealTimeLineUpActivity.compareByPoints15. It has no fields beyond INSTANCE, so the shared object
 * from getInstance carries no per-sort state.
 */
package com.weltator.onfire.ui.game;

import java.util.Comparator;

import com.weltator.onfire.model.Player;

final class RealTimeLineUpComparatorAa implements Comparator {
  private static final RealTimeLineUpComparatorAa INSTANCE =
      new RealTimeLineUpComparatorAa();

  private RealTimeLineUpComparatorAa() {
    
  }

  public static Comparator getInstance() {
    return INSTANCE;
  }

  @Override
  public int compare(Object o, Object o1) {
    // A non-Player element throws ClassCastException before compareByPoints15 runs.
    return RealTimeLineUpActivity.compareByPoints15((Player) o, (Player) o1);
  }
}
