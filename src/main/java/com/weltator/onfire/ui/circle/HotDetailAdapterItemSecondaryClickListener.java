package com.weltator.onfire.ui.circle;

import android.view.View;

import com.weltator.onfire.model.FeedResponse;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Unlike the primary item listener, this calls the instance method onDeleteClicked, so it holds the
 * adapter. The post is fixed at creation.
 */
final class HotDetailAdapterItemSecondaryClickListener implements View.OnClickListener {

    private final HotDetailAdapter hotDetailAdapter;
    private final FeedResponse.Post post;

    private HotDetailAdapterItemSecondaryClickListener(HotDetailAdapter hotDetailAdapter, FeedResponse.Post post) {
        this.hotDetailAdapter = hotDetailAdapter;
        this.post = post;
    }

    public static View.OnClickListener create(HotDetailAdapter hotDetailAdapter, FeedResponse.Post post) {
        return new HotDetailAdapterItemSecondaryClickListener(hotDetailAdapter, post);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        hotDetailAdapter.onDeleteClicked(post, view);
    }
}
