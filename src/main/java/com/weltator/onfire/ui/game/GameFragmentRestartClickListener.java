package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


/**
 * Click listener that forwards clicks to {@link GameFragment}.
 */
final class GameFragmentRestartClickListener implements View.OnClickListener {

    private final GameFragment fragment;

    private GameFragmentRestartClickListener(GameFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call creates a new listener holding the given fragment.
     */
    public static View.OnClickListener create(GameFragment fragment) {
        return new GameFragmentRestartClickListener(fragment);
    }

    @Override
    @Instrumented
    public void onClick( View view ) {
        // Reported first, so the click is recorded even if reload throws.
        VdsAgent.onClick(this, view);
        fragment.reload(view);
    }
}
