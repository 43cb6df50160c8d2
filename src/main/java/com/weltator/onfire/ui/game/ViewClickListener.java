/*
 * Holds only the activity reference, so one instance can serve any number of views.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


/**
 * Forwards each click to CreateLineUpActivity.onAutoChoiceClick after reporting it to the analytics
 * agent.
 */
final class ViewClickListener implements View.OnClickListener {

	private final CreateLineUpActivity outer;

	private ViewClickListener(final CreateLineUpActivity outer) {
		this.outer = outer;
	}

	public static View.OnClickListener create(final CreateLineUpActivity outer) {
		return new ViewClickListener(outer);
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		// Reporting comes before the handler, so the click is recorded even if onAutoChoiceClick
		// throws.
		VdsAgent.onClick(this, view);
		outer.onAutoChoiceClick(view);
	}
}
