package com.weltator.onfire.ui.game;

import com.weltator.onfire.model.Player;

import java.util.Comparator;

final class CreateLineUpSortComparator1 implements Comparator {
    private static final CreateLineUpSortComparator1 instance = new CreateLineUpSortComparator1();

    private CreateLineUpSortComparator1() {
    }

    public static Comparator getInstance() {
        return instance;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Orders players by CreateLineUpActivity.compareSeasonDesc. It holds no state, so one
        // instance is shared, and non-Player elements throw.
        return CreateLineUpActivity.compareSeasonDesc((Player) o1, (Player) o2);
    }

}
