/*
 * Holds one shared, stateless comparator that orders Player objects by delegating to
 * CreateLineUpActivity.compareSeasonDesc.
 */
package com.weltator.onfire.ui.game;

import com.weltator.onfire.model.Player;

import java.util.Comparator;

final class LineUpSeasonComparator implements Comparator {
  private static final LineUpSeasonComparator instance = new LineUpSeasonComparator();

  private LineUpSeasonComparator() {
  }

  @Override
  public int compare(Object first, Object second) {
    // The Comparator is raw, so any non-Player argument fails here with ClassCastException.
    return CreateLineUpActivity.compareSeasonDesc((Player)first, (Player)second);
  }

  /**
   * Returns the same instance on every call, which works because the comparator holds no state.
   */
  public static Comparator getInstance() {
    return instance;
  }
}
