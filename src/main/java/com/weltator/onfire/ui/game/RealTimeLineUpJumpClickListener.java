/*
 * A View.OnClickListener that wraps a RealTimeLineUpActivity; create is the only entry point
 * because the constructor is private.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Holds the activity and forwards every click to its sortByLate.
 */
final class RealTimeLineUpJumpClickListener implements View.OnClickListener {
    private final RealTimeLineUpActivity activity;

    private RealTimeLineUpJumpClickListener(RealTimeLineUpActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(RealTimeLineUpActivity activity) {
        return new RealTimeLineUpJumpClickListener(activity);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The VdsAgent hook runs first. sortByLate also receives the clicked view.
        activity.sortByLate(view);
    }

}
