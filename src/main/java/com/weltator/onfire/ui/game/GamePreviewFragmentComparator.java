/*
 * Provides one shared, stateless raw Comparator that orders Player objects by calling
 * GamePreviewFragment.compareByScoreDesc.
 */
package com.weltator.onfire.ui.game;

import com.weltator.onfire.model.Player;

import java.util.Comparator;

/**
 * Comparator that delegates to {@link GamePreviewFragment}.
 */
final class GamePreviewFragmentComparator implements Comparator {

    private final static GamePreviewFragmentComparator INSTANCE = new GamePreviewFragmentComparator();

    private GamePreviewFragmentComparator() {
    }

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object first, Object second) {
        // Both arguments are cast to Player, so passing any other type throws ClassCastException.
        return GamePreviewFragment.compareByScoreDesc( ( Player ) first, ( Player ) second);
    }
}
