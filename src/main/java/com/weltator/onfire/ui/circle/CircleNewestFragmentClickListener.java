/*
 * Click listener tied to one CircleNewestFragment and one Topic; each click goes to
 * VdsAgent.onClick, then to openTopic with the stored topic and the clicked view.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;

import com.weltator.onfire.model.TopicsResponse;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class CircleNewestFragmentClickListener implements View.OnClickListener {

    private final CircleNewestFragment circleNewestFragment;
    /**
     * Fixed at creation, so a recycled item bound to another topic must get a new listener.
     */
    private final TopicsResponse.Topic topic;

    private CircleNewestFragmentClickListener(CircleNewestFragment circleNewestFragment, TopicsResponse.Topic topic) {
        this.circleNewestFragment = circleNewestFragment;
        this.topic = topic;
    }

    public static View.OnClickListener create(CircleNewestFragment circleNewestFragment, TopicsResponse.Topic topic) {
        return new CircleNewestFragmentClickListener(circleNewestFragment, topic);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        circleNewestFragment.openTopic(topic, view);
    }
}
