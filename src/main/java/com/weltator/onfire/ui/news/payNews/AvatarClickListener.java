/*
 * Opens a paying reader's profile when their avatar is tapped. Each listener holds one avatar view
 * and that reader's UserInfo2, and onClick passes the click to VdsAgent before calling the static
 * SubscribeNewsActivity.openUserProfile.
 */
package com.weltator.onfire.ui.news.payNews;

import android.view.View;

import com.weltator.onfire.model.UserInfo2;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class AvatarClickListener implements View.OnClickListener {
    private final SimpleDraweeView avatarView;
    private final UserInfo2 subscriber;

    private AvatarClickListener(SimpleDraweeView avatarView, UserInfo2 subscriber) {
        this.avatarView = avatarView;
        this.subscriber = subscriber;
    }

    public static View.OnClickListener create(SimpleDraweeView avatarView, UserInfo2 subscriber) {
        return new AvatarClickListener(avatarView, subscriber);
    }

    @Override @Instrumented public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The stored avatar view, not the clicked one, supplies the context used to open the
        // profile.
        SubscribeNewsActivity.openUserProfile(avatarView, subscriber, view);
    }
}
