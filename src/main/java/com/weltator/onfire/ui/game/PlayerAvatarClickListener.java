/*
 * Ties one Player to a click listener: each click is reported to the analytics agent, then the
 * adapter's onAvatarClick gets that player and the clicked view.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.weltator.onfire.model.Player;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class PlayerAvatarClickListener implements View.OnClickListener {

	private final CreateLineUpActivity.PlayerAdapter holder;
	/**
	 * Fixed at creation, so a recycled row view needs a new listener to report a different player.
	 */
	private final Player player;

	private PlayerAvatarClickListener(final CreateLineUpActivity.PlayerAdapter holder, final Player player) {
		this.holder = holder;
		this.player = player;
	}

	public static View.OnClickListener create(final CreateLineUpActivity.PlayerAdapter holder, final Player player) {
		return new PlayerAvatarClickListener(holder, player);
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		holder.onAvatarClick(player, v);
	}
}
