/*
 * Attached by RandomBattlerPlayersListAdapter to the load-more footer only in its error state; a
 * click goes to VdsAgent.onClick and then to the adapter's onLoadMoreClick, which sets the loading
 * state and calls the load-more listener.
 */
package com.weltator.onfire.ui.game.pk;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class LoadMoreClickListener implements View.OnClickListener {
  private final RandomBattlerPlayersListAdapter adapter;

  private LoadMoreClickListener(RandomBattlerPlayersListAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
      VdsAgent.onClick(this,view);
    adapter.onLoadMoreClick(view);
  }

  public static View.OnClickListener create(RandomBattlerPlayersListAdapter adapter) {
    return new LoadMoreClickListener(adapter);
  }
}
