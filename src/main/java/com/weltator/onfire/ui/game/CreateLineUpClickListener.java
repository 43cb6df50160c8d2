/*
 * Wraps a CreateLineUpActivity so that every click on a view is reported to VdsAgent and then
 * passed on to the activity's onPlayer8Click with the same view.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


/**
 * Click listener that forwards clicks to {@link CreateLineUpActivity}.
 */
final class CreateLineUpClickListener implements View.OnClickListener {

    private final CreateLineUpActivity activity;

    private CreateLineUpClickListener(CreateLineUpActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(CreateLineUpActivity activity) {
        return new CreateLineUpClickListener(activity);
    }

    @Override
    @Instrumented
    public void onClick( View view ) {
        // Reported first, so the click is recorded even if onPlayer8Click throws.
        VdsAgent.onClick(this, view);
        activity.onPlayer8Click(view);
    }
}
