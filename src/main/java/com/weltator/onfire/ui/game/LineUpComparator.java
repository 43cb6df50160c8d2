package com.weltator.onfire.ui.game;

import com.weltator.onfire.model.Player;
import java.util.Comparator;

/**
 * A stateless raw comparator that delegates to CreateLineUpActivity.compareSeasonDesc. One instance
 * is shared by all callers.
 */
final class LineUpComparator implements Comparator {

    private static final LineUpComparator INSTANCE = new LineUpComparator();

    private LineUpComparator() {
    }

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Both arguments must be Player; any other type throws ClassCastException.
        return CreateLineUpActivity.compareSeasonDesc((Player) o1, (Player) o2);
    }
}
