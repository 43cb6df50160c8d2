/*
 * Binds one player row's avatar click to its PlayerListResponse.Player: the adapter makes a fresh
 * listener for the item each time getView draws that row, and onClick passes the stored player and
 * the view to the adapter's onPlayerClick after VdsAgent.onClick.
 */
package com.weltator.onfire.ui.game.pk;

import android.view.View;

import com.weltator.onfire.model.PlayerListResponse;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PlayerItemClickListener implements View.OnClickListener {
  private final RandomBattlerPlayersListAdapter adapter;

  private final PlayerListResponse.Player player;

  private PlayerItemClickListener(RandomBattlerPlayersListAdapter adapter,
      PlayerListResponse.Player player) {
    this.adapter = adapter;
    this.player = player;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
      VdsAgent.onClick(this,view);
    adapter.onPlayerClick(player, view);
  }

  public static View.OnClickListener create(RandomBattlerPlayersListAdapter adapter,
      PlayerListResponse.Player player) {
    return new PlayerItemClickListener(adapter, player);
  }
}
