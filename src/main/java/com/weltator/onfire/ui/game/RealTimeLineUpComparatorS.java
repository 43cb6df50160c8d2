/*
 * A raw singleton Comparator for Player lists that delegates each comparison to
 * RealTimeLineUpActivity.compareByRebounds7. It has no fields beyond INSTANCE, so the shared
 * object from getInstance carries no per-sort state.
 */
package com.weltator.onfire.ui.game;

import java.util.Comparator;

import com.weltator.onfire.model.Player;

final class RealTimeLineUpComparatorS implements Comparator {
  private static final RealTimeLineUpComparatorS INSTANCE =
      new RealTimeLineUpComparatorS();

  private RealTimeLineUpComparatorS() {
    
  }

  public static Comparator getInstance() {
    return INSTANCE;
  }

  @Override
  public int compare(Object o, Object o1) {
    // A non-Player element throws ClassCastException before compareByRebounds7 runs.
    return RealTimeLineUpActivity.compareByRebounds7((Player) o, (Player) o1);
  }
}
