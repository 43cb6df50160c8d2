/*
 * Dismiss listener for a PopupWindow that forwards the dismissal to onPopupDismiss on its
 * MatchLiveView, passing the Activity and FrameLayout given to create; unlike the click listeners
 * it sends nothing to VdsAgent.
 */
package com.weltator.onfire.ui.stats;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {

	private final MatchLiveView liveView;
	private final Activity activity;
	private final FrameLayout layout;

	private PopupDismissListener(MatchLiveView liveView, Activity activity,
			FrameLayout layout) {
		this.liveView = liveView;
		this.activity = activity;
		this.layout = layout;
	}

	public static PopupWindow.OnDismissListener create(MatchLiveView liveView,
			Activity activity, FrameLayout layout) {
		return new PopupDismissListener(liveView, activity, layout);
	}

	@Override
	public void onDismiss() {
		liveView.onPopupDismiss(activity, layout);
	}
}
