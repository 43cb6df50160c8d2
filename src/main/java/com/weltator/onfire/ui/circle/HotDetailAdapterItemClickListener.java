package com.weltator.onfire.ui.circle;

import android.view.View;
import android.view.ViewGroup;

import com.weltator.onfire.model.FeedResponse;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Opens the profile of the post captured at creation through the static HotDetailAdapter.openAvatarProfile. It passes the
 * parent ViewGroup with the clicked view and holds no adapter instance.
 */
final class HotDetailAdapterItemClickListener implements View.OnClickListener {

    private final ViewGroup parent;
    private final FeedResponse.Post post;

    private HotDetailAdapterItemClickListener(ViewGroup viewGroup, FeedResponse.Post post) {
        parent = viewGroup;
        this.post = post;
    }

    public static View.OnClickListener create(ViewGroup viewGroup, FeedResponse.Post post) {
        return new HotDetailAdapterItemClickListener(viewGroup, post);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        HotDetailAdapter.openAvatarProfile(parent, post, view);
    }
}
