package com.weltator.onfire.ui.game;

import com.weltator.onfire.model.Player;

import java.util.Comparator;

/**
 * Single shared instance, since it holds no state. Ordering comes from
 * CreateLineUpActivity.compareLateDesc.
 */
final class LateDescTComparator implements Comparator {

	private static final LateDescTComparator INSTANCE = new LateDescTComparator();

	private LateDescTComparator() {}

	public static Comparator getInstance() {
		return INSTANCE;
	}

	@Override
	public int compare(Object object, Object object1) {
		// A non-Player element throws ClassCastException.
		return CreateLineUpActivity.compareLateDesc((Player) object, (Player) object1);
	}
}
