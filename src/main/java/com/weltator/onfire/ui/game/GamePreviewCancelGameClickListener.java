package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


/**
 * Click listener that forwards clicks to {@link GamePreviewFragment}.
 */
final class GamePreviewCancelGameClickListener implements View.OnClickListener {

    private final GamePreviewFragment fragment;

    private GamePreviewCancelGameClickListener(GamePreviewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call returns a new listener bound to the given fragment.
     */
    public static View.OnClickListener create(GamePreviewFragment fragment) {
        return new GamePreviewCancelGameClickListener(fragment);
    }

    @Override
    @Instrumented
    public void onClick( View view ) {
        // Reported first, so the click is recorded even if onPosition5Click throws.
        VdsAgent.onClick(this, view);
        fragment.onPosition5Click(view);
    }
}
