/*
 * Click listener that reports each click to the GrowingIO VdsAgent and then calls the owning
 * PlayVoiceContainer's onPlayClick with the position fixed at creation and the clicked view.
 * Instances come only from create, as the constructor is private.
 */
package com.weltator.onfire.widget;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PlayVoiceContainerClickListener implements View.OnClickListener {

    private final PlayVoiceContainer container;
    private final int position;

    private PlayVoiceContainerClickListener(PlayVoiceContainer container, int position) {
        this.container = container;
        this.position = position;
    }

    public static View.OnClickListener create(PlayVoiceContainer container,int position){
        return new PlayVoiceContainerClickListener(container,position);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        container.onPlayClick(position,v);
    }

}
