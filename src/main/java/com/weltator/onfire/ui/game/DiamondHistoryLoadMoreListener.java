/*
 * Connects an AutoLoadAdapter to a DiamondHistoryActivity. Whenever the adapter signals that more
 * items are wanted, onLoadMore calls the activity's loadHistory, with no arguments and no check of
 * its own.
 */
package com.weltator.onfire.ui.game;

import com.weltator.onfire.ui.adapter.AutoLoadAdapter;


/**
 * Load-more callback that asks {@link DiamondHistoryActivity} for more history.
 */
final class DiamondHistoryLoadMoreListener implements AutoLoadAdapter.LoadMoreCallback {

    private final DiamondHistoryActivity activity;

    private DiamondHistoryLoadMoreListener(DiamondHistoryActivity activity) {
        this.activity = activity;
    }

    public static AutoLoadAdapter.LoadMoreCallback create(DiamondHistoryActivity activity) {
        return new DiamondHistoryLoadMoreListener(activity);
    }

    @Override
    public void onLoadMore() {
        activity.loadHistory();
    }
}
