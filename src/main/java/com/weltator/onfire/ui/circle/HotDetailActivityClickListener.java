/*
 * Click listener for one HotDetailActivity; each click first goes to VdsAgent.onClick and then to
 * onLeftMenuClick with the clicked view.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class HotDetailActivityClickListener implements View.OnClickListener {

    /**
     * Held strongly, so the activity stays reachable as long as this listener is.
     */
    private final HotDetailActivity hotDetailActivity;

    private HotDetailActivityClickListener(HotDetailActivity hotDetailActivity) {
        this.hotDetailActivity = hotDetailActivity;
    }

    public static View.OnClickListener create(HotDetailActivity hotDetailActivity) {
        return new HotDetailActivityClickListener(hotDetailActivity);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        hotDetailActivity.onLeftMenuClick(view);
    }
}
