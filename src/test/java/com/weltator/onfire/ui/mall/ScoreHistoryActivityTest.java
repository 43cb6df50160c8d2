/*
 * Checks the score history screen for a signed-in user. The screen loads the current balance and
 * then the change log, and shows each change with its sign and a flag that is selected or not. It
 * also offers links to the task list and to the shop.
 */
package com.weltator.onfire.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import stubserver.StubServer;

public class ScoreHistoryActivityTest extends ServerTest {

    @Test
    public void balanceAndSignedChangesWithWaysToEarnAndSpend() {
        serve("src/test/resources/server/mall");
        login("u1", "球迷");
        ScoreHistoryActivity a = start(ScoreHistoryActivity.class, intent(ScoreHistoryActivity.class));
        List<StubServer.Request> calls = server.takeRequests();
        // The requests are read by position, so the balance call must come before the log call.
        assertEquals(Arrays.asList("/api/score/current", "/api/score/log"),
                Arrays.asList(calls.get(0).path, calls.get(1).path));
        // The log request for the first page sends only the page length of 12, with no offset.
        assertEquals(Arrays.asList("len=12"), calls.get(1).fields);
        assertEquals("1250", ((TextView) a.findViewById(R.id.tv_current_gold)).getText().toString());

        ListView list = (ListView) a.findViewById(R.id.list_score_history);
        View gain = list.getChildAt(0);
        View spend = list.getChildAt(1);
        assertTrue(texts(gain).containsAll(Arrays.asList("每日签到", "+10")));
        // The flag is selected for the +10 gain and not selected for the -200 spend; this is the
        // only visual difference the test checks between the two kinds of row.
        assertTrue(gain.findViewById(R.id.iv_score_change_flag).isSelected());
        assertTrue(texts(spend).containsAll(Arrays.asList("兑换签名篮球", "-200")));
        assertFalse(spend.findViewById(R.id.iv_score_change_flag).isSelected());

        a.findViewById(R.id.tv_how_get_gold).performClick();
        assertEquals(ScoreTaskActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // settle() after each click lets queued main-thread work finish before the next button is
        // pressed, so the next started activity is the shop and not a leftover.
        settle();
        a.findViewById(R.id.btn_goto_shop).performClick();
        settle();
        assertEquals(MallWebViewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
