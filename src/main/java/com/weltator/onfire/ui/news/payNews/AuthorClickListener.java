/*
 * Forwards a tap on the author area to SubscribeNewsActivity.onLeftMenuClick, after first passing
 * the click to VdsAgent. Instances come only from create, since the constructor is private.
 */
package com.weltator.onfire.ui.news.payNews;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class AuthorClickListener implements View.OnClickListener {
    private final SubscribeNewsActivity activity;

    private AuthorClickListener(SubscribeNewsActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SubscribeNewsActivity activity) {
        return new AuthorClickListener(activity);
    }

    @Override @Instrumented public void onClick(View view) {
        VdsAgent.onClick(this, view);
        activity.onLeftMenuClick(view);
    }
}
