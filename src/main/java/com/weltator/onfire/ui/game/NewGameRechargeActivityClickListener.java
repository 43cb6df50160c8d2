/*
 * Click listener that reports each click to VdsAgent and then calls openDetailPage on the
 * NewGameRechargeActivity given to create.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameRechargeActivityClickListener implements View.OnClickListener {
    private final NewGameRechargeActivity activity;

    private NewGameRechargeActivityClickListener(NewGameRechargeActivity activity) {
        this.activity = activity;
    }

    /**
     * Creates onClickListener for {@code com.weltator.onfire.ui.game.NewGameRechargeActivity.openDetailPage(android.view.View)}
     */
    public static View.OnClickListener create(NewGameRechargeActivity activity) {
        return new NewGameRechargeActivityClickListener(activity);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Repeated taps call openDetailPage once per click, as the listener adds no guard of its
        // own.
        activity.openDetailPage(view);
    }
}
