/*
 * Click listener that pairs a NewGameRoomingActivity with two TextViews. Each click is reported to
 * VdsAgent, then the activity's selectRenewSix receives firstText, secondText and the clicked
 * View, in that order.
 */
package com.weltator.onfire.ui.game;

import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class RoomingPairClickListener implements View.OnClickListener {
    private final NewGameRoomingActivity activity;
    /**
     * The two TextViews are passed on in the order given to create. Swapping them at creation
     * changes which view the handler treats as first.
     */
    private final TextView firstText;
    private final TextView secondText;

    private RoomingPairClickListener(NewGameRoomingActivity activity, TextView firstText, TextView secondText) {
        this.activity = activity;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public static View.OnClickListener create(NewGameRoomingActivity activity, TextView firstText, TextView secondText) {
        return new RoomingPairClickListener(activity, firstText, secondText);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The click is logged before delegating, so it is recorded even if the handler throws.
        activity.selectRenewSix(firstText, secondText, v);
    }
}
