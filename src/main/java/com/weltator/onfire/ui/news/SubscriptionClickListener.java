/*
 * Sends a view's click to SubscriptionActivity.onLeftMenuClick with the clicked view.
 * VdsAgent.onClick receives the listener and view first, then the activity handler runs. create
 * binds a new instance to one activity.
 */
package com.weltator.onfire.ui.news;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class SubscriptionClickListener implements View.OnClickListener {
    private final SubscriptionActivity activity;

    private SubscriptionClickListener(SubscriptionActivity activity) {
        this.activity = activity;
    }

    public static android.view.View.OnClickListener create(final SubscriptionActivity activity) {
        return new SubscriptionClickListener(activity);
    }

    @Override @Instrumented public void onClick(final android.view.View view) {
        VdsAgent.onClick(this, view);
        activity.onLeftMenuClick(view);
    }
}
