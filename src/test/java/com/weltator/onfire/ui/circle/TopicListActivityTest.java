/*
 * Checks the topic picker. It sends one request for all topics and shows them under category
 * headers in a sticky-header list. Picking a row finishes the screen with result code 76 and the
 * topic's id, name and thumb as extras.
 */
package com.weltator.onfire.ui.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.weltator.onfire.R;

import java.util.Arrays;

import org.junit.Test;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class TopicListActivityTest extends CircleTest {

    @Test
    public void listsTopicsUnderTheirCategoriesAndReturnsThePickedOne() {
        serve(DATA);
        TopicListActivity page = start(TopicListActivity.class, intent(TopicListActivity.class));
        assertEquals(Arrays.asList("GET /api/topic/all?p=circle"), calls());
        StickyListHeadersListView list = (StickyListHeadersListView) page.findViewById(R.id.live_sticky_list);
        assertTrue(texts(list).containsAll(Arrays.asList("热门", "范特西心得", "球队", "湖人主场", "勇士主场")));
        // Clicks go to the wrapped ListView inside the sticky-header view. Position 1 there is
        // expected to be topic 51, whose thumb is empty.
        clickRow(list.getWrappedList(), 1);
        assertEquals(76, shadowOf(page).getResultCode());
        Intent picked = shadowOf(page).getResultIntent();
        assertEquals(Arrays.asList("51", "湖人主场", ""), Arrays.asList(picked.getStringExtra("id"),
                picked.getStringExtra("name"), picked.getStringExtra("thumb")));
        assertTrue(page.isFinishing());
    }
}
