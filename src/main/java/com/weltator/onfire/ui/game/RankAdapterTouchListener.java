/*
 * A touch listener that ties one RankFragment.RankAdapter ViewHolder to its adapter and passes
 * every touch event to adapter.onItemTouch.
 */
package com.weltator.onfire.ui.game;

import android.view.MotionEvent;
import android.view.View;

final class RankAdapterTouchListener implements View.OnTouchListener {
    private final RankFragment.RankAdapter adapter;
    private final RankFragment.RankAdapter.ViewHolder holder;

    private RankAdapterTouchListener(RankFragment.RankAdapter adapter, RankFragment.RankAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public static View.OnTouchListener create(RankFragment.RankAdapter adapter, RankFragment.RankAdapter.ViewHolder holder) {
        return new RankAdapterTouchListener(adapter, holder);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The returned boolean is Android's consume flag: true means the event was handled and
        // goes no further to other handlers.
        return adapter.onItemTouch(holder, view, event);
    }

}
