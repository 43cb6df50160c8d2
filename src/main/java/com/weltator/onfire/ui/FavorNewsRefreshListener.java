/*
 * Passes each pull-to-refresh event, with the view that raised it, to
 * FavorNewsActivity.refreshNews; the listener keeps no state beyond the activity.
 */
package com.weltator.onfire.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class FavorNewsRefreshListener implements PullToRefreshBase.OnRefreshListener {
    private final FavorNewsActivity activity;

    private FavorNewsRefreshListener(FavorNewsActivity activity) {
        this.activity = activity;
    }

    public static PullToRefreshBase.OnRefreshListener create(FavorNewsActivity activity) {
        return new FavorNewsRefreshListener(activity);
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // The triggering view is passed through unchanged to the activity.
        activity.refreshNews(refreshView);
    }
}
