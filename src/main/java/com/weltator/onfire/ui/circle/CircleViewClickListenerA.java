/*
 * Click listener bound to one CircleView; each click is passed to VdsAgent.onClick and then to the
 * view's onOnfireFiftyClick handler.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class CircleViewClickListenerA implements View.OnClickListener {

    private final CircleView circleView;

    private CircleViewClickListenerA(CircleView circleView) {
        this.circleView = circleView;
    }

    /**
     * Only way to get an instance, since the constructor is private.
     */
    public static View.OnClickListener create(CircleView circleView) {
        return new CircleViewClickListenerA(circleView);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        circleView.onOnfireFiftyClick(view);
    }
}
