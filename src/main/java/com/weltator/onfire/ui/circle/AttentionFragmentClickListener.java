/*
 * Click listener bound to one AttentionFragment and one HotUser at creation; each click goes to
 * VdsAgent.onClick, then to openUserProfile with that stored user and the clicked view.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;

import com.weltator.onfire.model.FeedResponse;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class AttentionFragmentClickListener implements View.OnClickListener {

    private final AttentionFragment attentionFragment;
    /**
     * Captured once and never changed, so a row showing a different user needs a new listener.
     */
    private final FeedResponse.HotUser hotUser;

    private AttentionFragmentClickListener(AttentionFragment attentionFragment, FeedResponse.HotUser hotUser) {
        this.attentionFragment = attentionFragment;
        this.hotUser = hotUser;
    }

    public static View.OnClickListener create(AttentionFragment attentionFragment, FeedResponse.HotUser hotUser) {
        return new AttentionFragmentClickListener(attentionFragment, hotUser);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        attentionFragment.openUserProfile(hotUser, view);
    }
}
