/*
 * Provides one shared, stateless raw Comparator that orders Player objects by calling
 * GameFragment.compareByAssists.
 */
package com.weltator.onfire.ui.game;

import com.weltator.onfire.model.Player;

import java.util.Comparator;

/**
 * Comparator that delegates to {@link GameFragment}.
 */
final class GameFragmentComparator implements Comparator {

    private final static GameFragmentComparator INSTANCE = new GameFragmentComparator();

    private GameFragmentComparator() {
    }

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object first, Object second) {
        // Both arguments are cast to Player, so passing any other type throws ClassCastException.
        return GameFragment.compareByAssists( ( Player ) first, ( Player ) second);
    }
}
