/*
 * A raw singleton Comparator for Player lists that delegates each comparison to
 * RealTimeLineUpActivity.compareByRebounds8. It has no fields beyond INSTANCE, so the shared
 * object from getInstance carries no per-sort state.
 */
package com.weltator.onfire.ui.game;

import java.util.Comparator;

import com.weltator.onfire.model.Player;

final class RealTimeLineUpComparatorT implements Comparator {
  private static final RealTimeLineUpComparatorT INSTANCE =
      new RealTimeLineUpComparatorT();

  private RealTimeLineUpComparatorT() {
    
  }

  public static Comparator getInstance() {
    return INSTANCE;
  }

  @Override
  public int compare(Object o, Object o1) {
    // A non-Player element throws ClassCastException before compareByRebounds8 runs.
    return RealTimeLineUpActivity.compareByRebounds8((Player) o, (Player) o1);
  }
}
