/*
 * Hosts a post detail screen. It builds a HotPostItemView in code, passes it the "id" extra from
 * the launching intent and the share menu view, and swaps the toolbar's text title for its image
 * title.
 */
package com.weltator.onfire.ui.circle;

import android.os.Bundle;
import android.view.View;

import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.event.IntHolder;

import de.greenrobot.event.EventBus;

public class HotPostItemDetailActivity extends ToolbarActivity {
    private HotPostItemView itemView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        itemView = new HotPostItemView(this);
        setContentView(itemView);
        String id = getIntent().getStringExtra("id");
        itemView.setData(id);

        itemView.setRightMenu(getShareView());

        titleView.setVisibility(View.GONE);
        titleImage.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Posts an IntHolder carrying 17 on the default EventBus every time the screen pauses, for
        // any subscriber to that event type.
        EventBus.getDefault().post(new IntHolder(17));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
