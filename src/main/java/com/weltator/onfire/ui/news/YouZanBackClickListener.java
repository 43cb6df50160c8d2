/*
 * Sends a click to YouZanWebActivity.onLeftMenuClick with the clicked view, after passing the
 * listener and view to VdsAgent.onClick. create binds a new instance to one activity, and the
 * listener keeps that reference as long as it lives.
 */
package com.weltator.onfire.ui.news;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class YouZanBackClickListener implements View.OnClickListener {
    private final YouZanWebActivity activity;

    private YouZanBackClickListener(YouZanWebActivity activity) {
        this.activity = activity;
    }

    public static android.view.View.OnClickListener create(final YouZanWebActivity activity) {
        return new YouZanBackClickListener(activity);
    }

    @Override @Instrumented public void onClick(final android.view.View view) {
        VdsAgent.onClick(this, view);
        activity.onLeftMenuClick(view);
    }
}
