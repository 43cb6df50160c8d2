/*
 * Orders Player objects by delegating to CreateLineUpActivity.compareSeasonDesc, through one
 * shared, stateless instance.
 */
package com.weltator.onfire.ui.game;

import com.weltator.onfire.model.Player;

import java.util.Comparator;

final class LineUpPlayerComparator implements Comparator {

    private LineUpPlayerComparator() {
    }

    public static Comparator getInstance() {
        return instance;
    }

    @Override
    public int compare(Object left, Object right) {
        // The Comparator is raw, so any argument that is not a Player throws ClassCastException
        // here.
        return CreateLineUpActivity.compareSeasonDesc((Player) left, (Player) right);
    }

    private static final LineUpPlayerComparator instance = new LineUpPlayerComparator();
}
