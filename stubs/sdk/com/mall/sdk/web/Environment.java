// Stand-in (plain) for the shop web SDK's page environment handed to the bridge events.
package com.mall.sdk.web;

import android.app.Activity;

public class Environment {
    private final Activity activity;

    public Environment(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
