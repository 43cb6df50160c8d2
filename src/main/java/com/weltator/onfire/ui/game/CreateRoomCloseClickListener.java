/*
 * Click listener that reports each click to the analytics agent and then hands the clicked view to
 * CreateRoomActivity.onCloseClick.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class CreateRoomCloseClickListener implements View.OnClickListener {

	private final CreateRoomActivity activity;

	private CreateRoomCloseClickListener(final CreateRoomActivity activity) {
		this.activity = activity;
	}

	public static View.OnClickListener create(final CreateRoomActivity activity) {
		return new CreateRoomCloseClickListener(activity);
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		// Reporting comes before the handler, so the click is recorded even if onCloseClick
		// throws.
		VdsAgent.onClick(this, view);
		activity.onCloseClick(view);
	}
}
