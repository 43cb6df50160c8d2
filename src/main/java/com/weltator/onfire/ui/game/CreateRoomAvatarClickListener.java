/*
 * Click listener that reports each click to the analytics agent and then hands the clicked view to
 * CreateRoomActivity.onAvatarClick.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class CreateRoomAvatarClickListener implements View.OnClickListener {

	private final CreateRoomActivity activity;

	private CreateRoomAvatarClickListener(final CreateRoomActivity activity) {
		this.activity = activity;
	}

	public static View.OnClickListener create(final CreateRoomActivity activity) {
		return new CreateRoomAvatarClickListener(activity);
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		// Reporting comes before the handler, so the click is recorded even if onAvatarClick
		// throws.
		VdsAgent.onClick(this, view);
		activity.onAvatarClick(view);
	}
}
