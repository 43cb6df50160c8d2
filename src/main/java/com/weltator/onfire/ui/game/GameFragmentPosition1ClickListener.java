/*
 * Wraps a GameFragment so that every click on a view is reported to VdsAgent and then passed on to
 * the fragment's selectPosition1 with the same view.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


/**
 * Click listener that forwards clicks to {@link GameFragment}.
 */
final class GameFragmentPosition1ClickListener implements View.OnClickListener {

    private final GameFragment fragment;

    private GameFragmentPosition1ClickListener(GameFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(GameFragment fragment) {
        return new GameFragmentPosition1ClickListener(fragment);
    }

    @Override
    @Instrumented
    public void onClick( View view ) {
        // Reported first, so the click is recorded even if selectPosition1 throws.
        VdsAgent.onClick(this, view);
        fragment.selectPosition1(view);
    }
}
