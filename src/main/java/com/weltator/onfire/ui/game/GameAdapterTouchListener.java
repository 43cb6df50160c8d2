/*
 * Binds one GameFragment.GameAdapter view holder to a touch listener. Each touch event is passed
 * to the adapter's onItemTouch together with the captured holder, the touched view and the event.
 */
package com.weltator.onfire.ui.game;

import android.view.MotionEvent;
import android.view.View;


/**
 * Touch listener that forwards touches to {@link GameFragment.GameAdapter}.
 */
final class GameAdapterTouchListener implements View.OnTouchListener {

    private final GameFragment.GameAdapter adapter;
    private final GameFragment.GameAdapter.ViewHolder holder;

    private GameAdapterTouchListener(GameFragment.GameAdapter adapter, GameFragment.GameAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public static View.OnTouchListener create(GameFragment.GameAdapter adapter, GameFragment.GameAdapter.ViewHolder holder) {
        return new GameAdapterTouchListener(adapter, holder);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The returned boolean tells Android whether the touch was consumed, so onItemTouch alone
        // decides that.
        return adapter.onItemTouch(holder, view, event);
    }
}
