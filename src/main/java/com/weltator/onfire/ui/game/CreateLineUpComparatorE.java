/*
 * A raw singleton Comparator that orders Player objects by delegating to
 * CreateLineUpActivity.compareSeasonDesc. It holds no state of its own, so getInstance always
 * returns the one shared INSTANCE.
 */
package com.weltator.onfire.ui.game;

import java.util.Comparator;

import com.weltator.onfire.model.Player;

final class CreateLineUpComparatorE implements Comparator {
  private static final CreateLineUpComparatorE INSTANCE =
      new CreateLineUpComparatorE();

  private CreateLineUpComparatorE() {
    
  }

  public static Comparator getInstance() {
    return INSTANCE;
  }

  @Override
  public int compare(Object o, Object o1) {
    // A non-Player element throws ClassCastException before compareSeasonDesc runs.
    return CreateLineUpActivity.compareSeasonDesc((Player) o, (Player) o1);
  }
}
