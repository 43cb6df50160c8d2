/*
 * A View.OnClickListener that wraps a RealTimeLineUpActivity; create is the only entry point
 * because the constructor is private.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Holds the activity and forwards every click to its sortBySeason.
 */
final class RealTimeLineUpSecondClickListener implements View.OnClickListener {
    private final RealTimeLineUpActivity activity;

    private RealTimeLineUpSecondClickListener(RealTimeLineUpActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(RealTimeLineUpActivity activity) {
        return new RealTimeLineUpSecondClickListener(activity);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // This runs after the VdsAgent hook and also receives the clicked view.
        activity.sortBySeason(view);
    }

}
