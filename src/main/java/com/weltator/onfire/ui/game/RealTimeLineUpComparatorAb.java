/*
 * A raw singleton Comparator for Player lists that delegates each comparison to
 * RealTimeLineUpActivity.compareByPoints16. It has no fields beyond INSTANCE, so the shared object
 * from getInstance carries no per-sort state.
 */
package com.weltator.onfire.ui.game;

import java.util.Comparator;

import com.weltator.onfire.model.Player;

final class RealTimeLineUpComparatorAb implements Comparator {
  private static final RealTimeLineUpComparatorAb INSTANCE =
      new RealTimeLineUpComparatorAb();

  private RealTimeLineUpComparatorAb() {
    
  }

  public static Comparator getInstance() {
    return INSTANCE;
  }

  @Override
  public int compare(Object o, Object o1) {
    // A non-Player element throws ClassCastException before compareByPoints16 runs.
    return RealTimeLineUpActivity.compareByPoints16((Player) o, (Player) o1);
  }
}
