/*
 * Click listener holding a MatchLiveView, a PopupWindow and a ScheduleResponse.LiveSource fixed at
 * creation. Each click is reported to VdsAgent first, then all three and the clicked view go to
 * onWayItemClick.
 */
package com.weltator.onfire.ui.stats;

import android.view.View;
import android.widget.PopupWindow;

import com.weltator.onfire.model.ScheduleResponse;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PopupActionClickListener implements View.OnClickListener {

	private final MatchLiveView liveView;
	private final PopupWindow popupWindow;
	/**
	 * The source passed on every click; it is captured once by create, so each distinct source
	 * needs its own listener instance.
	 */
	private final ScheduleResponse.LiveSource data;

	private PopupActionClickListener(MatchLiveView liveView,
			PopupWindow popupWindow, ScheduleResponse.LiveSource data) {
		this.liveView = liveView;
		this.popupWindow = popupWindow;
		this.data = data;
	}

	public static View.OnClickListener create(MatchLiveView liveView,
			PopupWindow popupWindow, ScheduleResponse.LiveSource data) {
		return new PopupActionClickListener(liveView, popupWindow, data);
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		liveView.onWayItemClick(popupWindow, data, v);
	}
}
