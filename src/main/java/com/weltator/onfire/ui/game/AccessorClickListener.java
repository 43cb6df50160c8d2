package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


/**
 * Forwards each click to CreateLineUpActivity$1.access$6100 with the clicked view, after reporting
 * it to the analytics agent.
 */
final class AccessorClickListener implements View.OnClickListener {

	private final CreateLineUpActivity$1 outer;

	private AccessorClickListener(final CreateLineUpActivity$1 outer) {
		this.outer = outer;
	}

	public static View.OnClickListener create(final CreateLineUpActivity$1 outer) {
		return new AccessorClickListener(outer);
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);

		// Called statically with outer passed as the first argument.
		CreateLineUpActivity$1.access$6100(outer, view);
	}
}
