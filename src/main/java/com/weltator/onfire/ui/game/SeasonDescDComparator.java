package com.weltator.onfire.ui.game;

import com.weltator.onfire.model.Player;

import java.util.Comparator;

/**
 * Single shared instance, since it holds no state. Ordering comes from
 * CreateLineUpActivity.compareSeasonDesc.
 */
final class SeasonDescDComparator implements Comparator {

	private static final SeasonDescDComparator INSTANCE = new SeasonDescDComparator();

	private SeasonDescDComparator() {}

	public static Comparator getInstance() {
		return INSTANCE;
	}

	@Override
	public int compare(Object object, Object object1) {
		// A non-Player element throws ClassCastException.
		return CreateLineUpActivity.compareSeasonDesc((Player) object, (Player) object1);
	}
}
