/*
 * A raw singleton Comparator that orders Player objects by delegating to
 * CreateLineUpActivity.compareLateDesc. It holds no state of its own, so getInstance always
 * returns the one shared INSTANCE.
 */
package com.weltator.onfire.ui.game;

import java.util.Comparator;

import com.weltator.onfire.model.Player;

final class CreateLineUpComparatorZ implements Comparator {
  private static final CreateLineUpComparatorZ INSTANCE =
      new CreateLineUpComparatorZ();

  private CreateLineUpComparatorZ() {
    
  }

  public static Comparator getInstance() {
    return INSTANCE;
  }

  @Override
  public int compare(Object o, Object o1) {
    // A non-Player element throws ClassCastException before compareLateDesc runs.
    return CreateLineUpActivity.compareLateDesc((Player) o, (Player) o1);
  }
}
