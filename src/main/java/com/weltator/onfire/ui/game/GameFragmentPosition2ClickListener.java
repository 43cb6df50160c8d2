/*
 * Wraps a GameFragment so that every click on a view is reported to VdsAgent and then passed on to
 * the fragment's selectPosition2 with the same view.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


/**
 * Click listener that forwards clicks to {@link GameFragment}.
 */
final class GameFragmentPosition2ClickListener implements View.OnClickListener {

    private final GameFragment fragment;

    private GameFragmentPosition2ClickListener(GameFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(GameFragment fragment) {
        return new GameFragmentPosition2ClickListener(fragment);
    }

    @Override
    @Instrumented
    public void onClick( View view ) {
        // Reported first, so the click is recorded even if selectPosition2 throws.
        VdsAgent.onClick(this, view);
        fragment.selectPosition2(view);
    }
}
