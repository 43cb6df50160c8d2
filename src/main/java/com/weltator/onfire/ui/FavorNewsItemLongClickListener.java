/*
 * Forwards list item long clicks to FavorNewsActivity.onItemLongClick.
 */
package com.weltator.onfire.ui;

import android.view.View;
import android.widget.AdapterView;

final class FavorNewsItemLongClickListener implements AdapterView.OnItemLongClickListener {
    private final FavorNewsActivity activity;

    private FavorNewsItemLongClickListener(FavorNewsActivity activity) {
        this.activity = activity;
    }

    public static AdapterView.OnItemLongClickListener create(FavorNewsActivity activity) {
        return new FavorNewsItemLongClickListener(activity);
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        // The activity's result is returned as is; true tells the list the long click was
        // consumed, so no normal click follows.
        return activity.onItemLongClick(parent, view, position, id);
    }
}
