/*
 * A stateless Comparator that casts both elements to Player and hands the ordering to the static
 * RealTimeLineUpActivity.compareByRebounds6, so the rule lives in the activity.
 */
package com.weltator.onfire.ui.game;

import com.weltator.onfire.model.Player;

import java.util.Comparator;

final class LineUpSortComparator1 implements Comparator {
    /**
     * Built once when the class loads; the private constructor makes getInstance the only way to
     * get it.
     */
    private static final LineUpSortComparator1 instance = new LineUpSortComparator1();

    private LineUpSortComparator1() {
    }

    public static Comparator getInstance() {
        return instance;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Orders players by RealTimeLineUpActivity.compareByRebounds6. A non-Player element throws
        // ClassCastException.
        return RealTimeLineUpActivity.compareByRebounds6((Player) o1, (Player) o2);
    }

}
