/*
 * Adapts AutoLoadAdapter's load-more callback to ScoreHistoryActivity: each onLoadMore call runs
 * the activity's loadScores with no arguments. The listener keeps no state beyond the activity.
 */
package com.weltator.onfire.ui.mall;

import com.weltator.onfire.ui.adapter.AutoLoadAdapter;

final class ScoreHistoryLoadMoreListener implements AutoLoadAdapter.LoadMoreCallback {
  private final ScoreHistoryActivity activity;

  private ScoreHistoryLoadMoreListener(ScoreHistoryActivity activity) {
    this.activity = activity;
  }

  public static AutoLoadAdapter.LoadMoreCallback create(ScoreHistoryActivity activity) {
    return new ScoreHistoryLoadMoreListener(activity);
  }

  @Override
  public void onLoadMore() {
    activity.loadScores();
  }
}
