/*
 * Click listener that reports the click to VdsAgent and then calls onPopupCancel on its
 * MatchLiveView with the clicked view and the PopupWindow captured by create, not one looked up at
 * click time.
 */
package com.weltator.onfire.ui.stats;

import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PopupCloseClickListener implements View.OnClickListener {

	private final MatchLiveView liveView;
	private final PopupWindow popupWindow;

	private PopupCloseClickListener(MatchLiveView liveView,
			PopupWindow popupWindow) {
		this.liveView = liveView;
		this.popupWindow = popupWindow;
	}

	public static View.OnClickListener create(MatchLiveView liveView,
			PopupWindow popupWindow) {
		return new PopupCloseClickListener(liveView, popupWindow);
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		liveView.onPopupCancel(popupWindow, v);
	}
}
