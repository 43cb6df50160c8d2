/*
 * Click listener holding one CircleView; every click goes first to VdsAgent.onClick, then to the
 * view's onTopicTabClick handler.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class CircleViewClickListenerE implements View.OnClickListener {

    private final CircleView circleView;

    private CircleViewClickListenerE(CircleView circleView) {
        this.circleView = circleView;
    }

    /**
     * Static factory; the private constructor makes this the only way to build one.
     */
    public static View.OnClickListener create(CircleView circleView) {
        return new CircleViewClickListenerE(circleView);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        circleView.onTopicTabClick(view);
    }
}
