/*
 * Click listener that forwards each click on its view to onFilterClick1 of the
 * NewGameFinalActivity$19 instance given to create, after VdsAgent has seen it.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class NewGameFinalNinthClickListener implements View.OnClickListener {
    private final NewGameFinalActivity$19 activity;

    private NewGameFinalNinthClickListener(NewGameFinalActivity$19 activity) {
        this.activity = activity;
    }

    /**
     * Creates onClickListener for {@code com.weltator.onfire.ui.game.NewGameFinalActivity$19.onFilterClick1(android.view.View)}
     */
    public static View.OnClickListener create(NewGameFinalActivity$19 activity) {
        return new NewGameFinalNinthClickListener(activity);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Only the view differs between calls; the target and its handler are fixed when the
        // listener is built.
        activity.onFilterClick1(view);
    }
}
