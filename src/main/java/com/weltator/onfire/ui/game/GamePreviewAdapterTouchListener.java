/*
 * Binds one GamePreviewFragment.GameAdapter view holder to a touch listener. Each touch event is
 * passed to the adapter's onAvatarTouch together with the captured holder, the touched view and
 * the event.
 */
package com.weltator.onfire.ui.game;

import android.view.MotionEvent;
import android.view.View;


/**
 * Touch listener that forwards touches to {@link GamePreviewFragment.GameAdapter}.
 */
final class GamePreviewAdapterTouchListener implements View.OnTouchListener {

    private final GamePreviewFragment.GameAdapter adapter;
    private final GamePreviewFragment.GameAdapter.ViewHolder holder;

    private GamePreviewAdapterTouchListener(GamePreviewFragment.GameAdapter adapter, GamePreviewFragment.GameAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public static View.OnTouchListener create(GamePreviewFragment.GameAdapter adapter, GamePreviewFragment.GameAdapter.ViewHolder holder) {
        return new GamePreviewAdapterTouchListener(adapter, holder);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The returned boolean tells Android whether the touch was consumed, so onAvatarTouch
        // alone decides whether later events of the gesture reach this view.
        return adapter.onAvatarTouch(holder, view, event);
    }
}
