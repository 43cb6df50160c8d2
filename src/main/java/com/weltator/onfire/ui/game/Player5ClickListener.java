/*
 * Click listener that reports each click to the analytics agent and then hands the clicked view to
 * CreateLineUpActivity.onPlayer5Click.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class Player5ClickListener implements View.OnClickListener {

	private final CreateLineUpActivity activity;

	private Player5ClickListener(final CreateLineUpActivity activity) {
		this.activity = activity;
	}

	public static View.OnClickListener create(final CreateLineUpActivity activity) {
		return new Player5ClickListener(activity);
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		// Reporting comes before the handler, so the click is recorded even if onPlayer5Click
		// throws.
		VdsAgent.onClick(this, view);
		activity.onPlayer5Click(view);
	}
}
