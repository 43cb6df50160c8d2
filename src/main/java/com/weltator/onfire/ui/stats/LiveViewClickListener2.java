/*
 * Click listener that reports each click to the GrowingIO VdsAgent and then hands the clicked view
 * to onTabTwoClick on the MatchLiveView it was created for.
 */
package com.weltator.onfire.ui.stats;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class LiveViewClickListener2 implements View.OnClickListener {

	private final MatchLiveView liveView;

	private LiveViewClickListener2(MatchLiveView statsView) {
		this.liveView = statsView;
	}

	public static View.OnClickListener create(MatchLiveView statsView) {
		return new LiveViewClickListener2(statsView);
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		liveView.onTabTwoClick(v);
	}
}
