/*
 * A click listener factory for RealTimeLineUpActivity. Each call to create wraps the given
 * activity in a separate listener, and the only thing listeners share is that activity reference.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Holds the activity, which each click passes to RealTimeLineUpActivity.selectPosition7 together with
 * the view.
 */
final class RealTimeLineUpAccessClickListener implements View.OnClickListener {
    private final RealTimeLineUpActivity activity;

    private RealTimeLineUpAccessClickListener(RealTimeLineUpActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(RealTimeLineUpActivity activity) {
        return new RealTimeLineUpAccessClickListener(activity);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The VdsAgent hook runs before selectPosition7, so it sees the click even if that method
        // throws.
        VdsAgent.onClick(this, view);
        activity.selectPosition7(view);
    }

}
