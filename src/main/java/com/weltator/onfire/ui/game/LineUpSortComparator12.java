/*
 * A stateless Comparator that casts both elements to Player and hands the ordering to the static
 * RealTimeLineUpActivity.compareByPoints3, so the rule lives in the activity.
 */
package com.weltator.onfire.ui.game;

import com.weltator.onfire.model.Player;

import java.util.Comparator;

final class LineUpSortComparator12 implements Comparator {
    /**
     * Built once when the class loads; the private constructor makes getInstance the only way to
     * get it.
     */
    private static final LineUpSortComparator12 instance = new LineUpSortComparator12();

    private LineUpSortComparator12() {
    }

    public static Comparator getInstance() {
        return instance;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Orders players by RealTimeLineUpActivity.compareByPoints3. A non-Player element throws
        // ClassCastException.
        return RealTimeLineUpActivity.compareByPoints3((Player) o1, (Player) o2);
    }

}
