/*
 * Handles the cancel row of the pay-options popup. onClick passes the click to VdsAgent, then has
 * SubscribeNewsActivity.onPayOptionsCancel dismiss the stored window.
 */
package com.weltator.onfire.ui.news.payNews;

import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PayWayCancelClickListener implements View.OnClickListener {
    private final SubscribeNewsActivity activity;
    private final PopupWindow window;

    private PayWayCancelClickListener(SubscribeNewsActivity activity, PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }

    public static View.OnClickListener create(SubscribeNewsActivity activity, PopupWindow window) {
        return new PayWayCancelClickListener(activity, window);
    }

    @Override @Instrumented public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Dismissing fires the window's PayWayDismissListener, which fades out the dim overlay and
        // lets the popup be shown again.
        activity.onPayOptionsCancel(window, view);
    }
}
