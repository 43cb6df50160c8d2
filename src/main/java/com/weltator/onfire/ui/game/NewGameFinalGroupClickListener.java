package com.weltator.onfire.ui.game;

import android.view.View;
import android.view.ViewGroup;

import com.weltator.onfire.model.FeedResponse2;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


/**
 * Calls the static NewGameFinalAdapter.onUserClick. No holder instance is kept, only the ViewGroup
 * and the UserRef given at creation, and both are passed unchanged on every click.
 */
final class NewGameFinalGroupClickListener implements View.OnClickListener {
    private final ViewGroup group;
    private final FeedResponse2.UserRef item;

    private NewGameFinalGroupClickListener(ViewGroup group, FeedResponse2.UserRef item) {
        this.group = group;
        this.item = item;
    }

    /**
     * Creates onClickListener for {@code com.weltator.onfire.ui.game.NewGameFinalActivity$NewGameFinalAdapter.onUserClick(android.view.ViewGroup,com.weltator.onfire.model.FeedResponse2$UserRef,android.view.View)}
     */
    public static View.OnClickListener create(ViewGroup group, FeedResponse2.UserRef item) {
        return new NewGameFinalGroupClickListener(group, item);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Runs before onUserClick, so it is reached even if that call throws.
        VdsAgent.onClick(this, view);
        NewGameFinalActivity.NewGameFinalAdapter.onAvatarClick(group, item, view);
    }
}
