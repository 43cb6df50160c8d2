/*
 * A raw singleton Comparator for Player lists that delegates each comparison to
 * RealTimeLineUpActivity.compareByPoints19. It has no fields beyond INSTANCE, so the shared object
 * from getInstance carries no per-sort state.
 */
package com.weltator.onfire.ui.game;

import java.util.Comparator;

import com.weltator.onfire.model.Player;

final class RealTimeLineUpComparatorAe implements Comparator {
  private static final RealTimeLineUpComparatorAe INSTANCE =
      new RealTimeLineUpComparatorAe();

  private RealTimeLineUpComparatorAe() {
    
  }

  public static Comparator getInstance() {
    return INSTANCE;
  }

  @Override
  public int compare(Object o, Object o1) {
    // A non-Player element throws ClassCastException before compareByPoints19 runs.
    return RealTimeLineUpActivity.compareByPoints19((Player) o, (Player) o1);
  }
}
