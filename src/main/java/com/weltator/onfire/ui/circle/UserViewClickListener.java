package com.weltator.onfire.ui.circle;

import android.view.View;

import com.weltator.onfire.model.UserProfileResponse;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Forwards clicks to callback.onAvatarClick with the user fixed at creation, so a view rebound to
 * another user needs a new listener.
 */
final class UserViewClickListener implements View.OnClickListener {

    private final ProfileCallback callback;
    private final UserProfileResponse.UserProfile user;

    private UserViewClickListener(ProfileCallback callback, UserProfileResponse.UserProfile user) {
        this.callback = callback;
        this.user = user;
    }

    public static View.OnClickListener create(ProfileCallback callback, UserProfileResponse.UserProfile user) {
        return new UserViewClickListener(callback, user);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // VdsAgent is called first, so it still runs if the callback throws.
        VdsAgent.onClick(this, view);
        callback.onAvatarClick(user, view);
    }
}
