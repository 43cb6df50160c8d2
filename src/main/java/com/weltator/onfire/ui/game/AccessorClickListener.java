package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


/**
 * Forwards each click to CreateLineUpActivity.onAutoChoiceClick with the clicked view, after reporting
 * it to the analytics agent.
 */
final class AccessorClickListener implements View.OnClickListener {

	private final CreateLineUpActivity outer;

	private AccessorClickListener(final CreateLineUpActivity outer) {
		this.outer = outer;
	}

	public static View.OnClickListener create(final CreateLineUpActivity outer) {
		return new AccessorClickListener(outer);
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);

		outer.onAutoChoiceClick(view);
	}
}
