/*
 * Singleton raw Comparator that casts both arguments to Player and hands ordering to
 * CreateLineUpActivity.compareLateDesc, so a non-Player element throws ClassCastException.
 */
package com.weltator.onfire.ui.game;

import java.util.Comparator;

import com.weltator.onfire.model.Player;

final class LineUpComparator3 implements Comparator {
    private static final LineUpComparator3 INSTANCE = new LineUpComparator3();

    private LineUpComparator3() {
    }

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object o, Object o1) {
        return CreateLineUpActivity.compareLateDesc((Player) o, (Player) o1);
    }
}
