package com.weltator.onfire.ui.game;

import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


/**
 * Keeps the TextView given at creation and passes it, together with the clicked view, to
 * showTeamFilter. The two need not be the same view.
 */
final class TextViewClickListener implements View.OnClickListener {

	private final CreateLineUpActivity outer;
	private final TextView textView;

	private TextViewClickListener(final CreateLineUpActivity outer, final TextView textView) {
		this.outer = outer;
		this.textView = textView;
	}

	public static View.OnClickListener create(final CreateLineUpActivity outer, final TextView textView) {
		return new TextViewClickListener(outer, textView);
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		// The analytics report above runs before this call.
		outer.showTeamFilter(textView, view);
	}
}
