/*
 * Adapts NewsView's RefreshDataCallback to SubscriptionActivity. When data is loaded, the response
 * goes unchanged to the activity's bindTagInfo. create wraps one activity reference.
 */
package com.weltator.onfire.ui.news;

import com.weltator.onfire.api.ApiResponse;

final class SubscriptionCallback implements NewsView.RefreshDataCallback {
    private final SubscriptionActivity activity;

    private SubscriptionCallback(SubscriptionActivity activity) {
        this.activity = activity;
    }

    public static NewsView.RefreshDataCallback create(final SubscriptionActivity activity) {
        return new SubscriptionCallback(activity);
    }

    @Override public void onDataLoaded(final ApiResponse response) {
        activity.bindTagInfo(response);
    }
}
