/*
 * Opens the real-time lineup screen for a saved lineup from stubbed data. It checks the five
 * chosen players, the candidate list, its sort toggle, picking a player for a slot, and the player
 * detail dialog. lineupIntent and rows come from CreateLineUpActivityTest, so this test relies on
 * the same intent extras and row format as the lineup-creation test.
 */
package com.weltator.onfire.ui.game;

import static com.weltator.onfire.ui.game.CreateLineUpActivityTest.lineupIntent;
import static com.weltator.onfire.ui.game.CreateLineUpActivityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class RealTimeLineUpActivityTest extends ServerTest {

    @Test
    public void showsTheSavedLineupWithRecentValuesReadOnly() {
        serve("src/test/resources/server/lineup");
        RealTimeLineUpActivity a = start(RealTimeLineUpActivity.class,
                lineupIntent(RealTimeLineUpActivity.class, "2"));
        // Opening makes this single request, with is_create=0, and the saved five are shown from
        // its answer.
        assertEquals(Arrays.asList("GET /api/match/players?p=fantasy&date_num=20170301&channel=1&player_count=2"
                + "&roomid=101&is_create=0&concurrency=1"), requests());
        // The parent of the first slot holds all five slots, read as a name then a value for each.
        assertEquals(Arrays.asList("Paul", "26.0", "Klay", "19.0", "Durant", "24.0", "Green", "14.0", "Howard", "12.0"),
                texts((View) a.findViewById(R.id.layout_player1).getParent()));

        ListView list = (ListView) a.findViewById(R.id.create_lineup_listview);
        // Each row reads name, team and two numbers.
        assertEquals(Arrays.asList("Rose 火箭 10.0 30.0", "Paul 勇士 26.0 20.0"), rows(list));
        a.findViewById(R.id.create_lineup_late).performClick();
        // The late toggle swaps the two rows without any request, as the single request checked
        // later shows.
        assertEquals(Arrays.asList("Paul 勇士 26.0 20.0", "Rose 火箭 10.0 30.0"), rows(list));
        // After the swap, row 1 is Paul, and clicking it fills slot 1 with him.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals("Paul", texts(a.findViewById(R.id.layout_player1)).get(0));

        a.findViewById(R.id.layout_player3).performClick();
        // Selecting slot 3 narrows the list to the candidates for that slot, here only Durant.
        assertEquals(Arrays.asList("Durant 勇士 24.0 25.0"), rows(list));
        list.getAdapter().getView(0, null, list).findViewById(R.id.create_lineup_avatar).performClick();
        settle();
        // Only the avatar click reaches the server; the earlier sort, pick and slot changes made
        // no calls.
        assertEquals(Arrays.asList("GET /api/player/info_v2?p=fantasy&playerid=31&date_num=20170301"), requests());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .containsAll(Arrays.asList("Durant", "小前锋", "无伤", "    赛季场均")));
    }
}
