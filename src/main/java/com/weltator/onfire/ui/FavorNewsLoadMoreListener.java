/*
 * Adapts FavorNewsActivity to AutoLoadAdapter's load-more callback: each onLoadMore call from the
 * adapter is passed straight to the activity's loadMore, with no state of its own.
 */
package com.weltator.onfire.ui;

import com.weltator.onfire.ui.adapter.AutoLoadAdapter;

final class FavorNewsLoadMoreListener implements AutoLoadAdapter.LoadMoreCallback {
    private final FavorNewsActivity activity;

    private FavorNewsLoadMoreListener(FavorNewsActivity activity) {
        this.activity = activity;
    }

    public static AutoLoadAdapter.LoadMoreCallback create(FavorNewsActivity activity) {
        return new FavorNewsLoadMoreListener(activity);
    }

    @Override
    public void onLoadMore() {
        activity.loadMore();
    }
}
