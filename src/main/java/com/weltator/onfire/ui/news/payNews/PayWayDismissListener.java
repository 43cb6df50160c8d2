/*
 * Runs when the pay-options popup closes, by any route, and hands the activity and the dim overlay
 * to SubscribeNewsActivity.dismissPayOptionsOverlay. That method fades the overlay out, removes it
 * from the decor view and clears the flag that blocks a second popup.
 */
package com.weltator.onfire.ui.news.payNews;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

final class PayWayDismissListener implements PopupWindow.OnDismissListener {
    private final SubscribeNewsActivity activity;
    /**
     * In showPayOptions this is the same object as activity, because hostActivity is set to this
     * in onCreate.
     */
    private final Activity activityContext;
    private final FrameLayout overlay;

    private PayWayDismissListener(SubscribeNewsActivity activity, Activity activityContext, FrameLayout overlay) {
        this.activity = activity;
        this.activityContext = activityContext;
        this.overlay = overlay;
    }

    public static PopupWindow.OnDismissListener create(SubscribeNewsActivity activity, Activity activityContext, FrameLayout overlay) {
        return new PayWayDismissListener(activity, activityContext, overlay);
    }

    @Override public void onDismiss() {
        activity.dismissPayOptionsOverlay(activityContext, overlay);
    }
}
