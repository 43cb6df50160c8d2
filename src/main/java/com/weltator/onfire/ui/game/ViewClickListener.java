package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


/**
 * Forwards each click to CreateLineUpActivity$1.onViewClick after reporting it to the analytics
 * agent.
 */
final class ViewClickListener implements View.OnClickListener {

	private final CreateLineUpActivity$1 outer;

	private ViewClickListener(final CreateLineUpActivity$1 outer) {
		this.outer = outer;
	}

	public static View.OnClickListener create(final CreateLineUpActivity$1 outer) {
		return new ViewClickListener(outer);
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		// Reported first, so the click is recorded even if the handler throws.
		VdsAgent.onClick(this, view);
		outer.onViewClick(view);
	}
}
