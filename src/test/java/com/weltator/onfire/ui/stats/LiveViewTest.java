/*
 * Exercises the schedule view on the home screen's second tab: the days it lists, loading more
 * days at both ends, opening a match room, and the periodic refresh of a live match. openMatchTab
 * records every LiveView it opens so the @After step can stop their background refresh executors,
 * which it reads from a private field. The second test builds its own server folder keyed by
 * today's and yesterday's dates. Its polled reply differs from the first, so the test can time how
 * long the view takes to show it.
 */
package com.weltator.onfire.ui.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;
import com.weltator.onfire.model.ScheduleResponse;
import com.weltator.onfire.ui.home.HomeActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import org.junit.After;
import org.junit.Test;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class LiveViewTest extends ServerTest {
    /**
     * Every LiveView opened in a test; stopPollers shuts down the executor of each one.
     */
    private final List<LiveView> views = new ArrayList<>();

    private LiveView openMatchTab(String folder) {
        serve(folder);
        HomeActivity home = start(HomeActivity.class, intent(HomeActivity.class));
        ((ViewGroup) home.findViewById(R.id.custom_tabs)).getChildAt(1).performClick();
        // The second tab holds the match schedule; settle lets its first loads finish before the
        // views are looked up.
        settle();
        views.add((LiveView) home.findViewById(R.id.nba_live_view));
        views.add((LiveView) home.findViewById(R.id.cba_live_view));
        // Only the NBA view is driven; the CBA one is kept so its executor is stopped too.
        return views.get(0);
    }

    private static ScheduledExecutorService poller(LiveView view) throws Exception {
        // Reads the private executor, which can be null when the view never began polling, a case
        // stopPollers checks.
        Field f = LiveView.class.getDeclaredField("refreshExecutor");
        f.setAccessible(true);
        return (ScheduledExecutorService) f.get(view);
    }

    @After
    public void stopPollers() throws Exception {
        for (LiveView view : views) {
            // shutdownNow cancels pending refreshes so they do not keep running after the test.
            if (poller(view) != null) poller(view).shutdownNow();
        }
    }

    /**
     * Depth-first search for a view with the id that is visible along its whole path. A hidden
     * view returns null without looking at its children, so rows whose ticket button is hidden are
     * skipped.
     */
    private static View shown(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == id) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void scheduleShowsEachStateLoadsBothWaysAndOpensTheRoom() throws Exception {
        LiveView nba = openMatchTab("src/test/resources/server/stats");
        List<String> calls = requests();
        // Opening asks for both channels of the roll and for the days after 20261102 on channel 1.
        assertTrue(calls.containsAll(Arrays.asList("GET /api/match/roll_v2?p=nba&channel=1",
                "GET /api/match/roll_v2?p=nba&channel=2", "GET /api/match/roll_after?p=nba&date_num=20261102&channel=1")));
        // The texts cover the day header, team names, scores, period labels, broadcast channels,
        // the ticket entry and the footer saying the whole schedule has loaded.
        assertTrue(texts(nba).containsAll(Arrays.asList("11月02日 (周一)", "火箭", "128 - 130", "加时2", "88",
                "凯尔特人", "热火", "A台|B台", "购票", "40", "『全部赛程加载完毕』")));

        // The first visible ticket button fires an ACTION_VIEW intent for that match's ticket
        // page.
        shown(nba, R.id.math_take_ticks).performClick();
        Intent ticket = shadowOf((HomeActivity) nba.getContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, ticket.getAction());
        assertEquals("http://127.0.0.1/ticket/m3", ticket.getDataString());

        StickyListHeadersListView list = (StickyListHeadersListView) nba.findViewById(R.id.live_sticky_list);
        View rows = list.getWrappedList();
        // Puts the list at its top so the drag below starts on the first rows.
        list.setSelection(0);
        settle();
        long t = SystemClock.uptimeMillis();
        // Touch x is at mid-width, and y sits 5 px above the bottom of the second child, inside
        // that row; the up event lands 100 px lower, so the gesture is a downward drag.
        float x = rows.getWidth() / 2f, y = ((ViewGroup) rows).getChildAt(1).getBottom() - 5;
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + 100, 0));
        settle();
        // The drag asks for the days before date 20261101, and rows from the earlier day then
        // appear.
        assertTrue(requests().contains("GET /api/match/roll_before?p=nba&date_num=20261101&channel=1"));
        assertTrue(texts(nba).containsAll(Arrays.asList("10月31日 (周六)", "活塞", "101 - 99", "集锦")));

        // After that load, position 2 opens the match room with the serialized match m2 as its
        // extra.
        list.getWrappedList().performItemClick(null, 2, 2);
        Intent room = shadowOf((HomeActivity) nba.getContext()).getNextStartedActivity();
        assertEquals(MatchLiveActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("m2", ((ScheduleResponse.Match) room.getSerializableExtra("match")).id);
    }

    @Test
    public void todaysUnfinishedMatchIsPolledEveryThirtySeconds() throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
        String today = day.format(new Date());
        // One day back: 24 * 3600 * 1000L is 86,400,000 ms.
        String yesterday = day.format(new Date(System.currentTimeMillis() - 24 * 3600 * 1000L));
        // Builds a server folder whose roll holds one match dated today in period 3 at 70 - 66.
        // Its reply for the days after yesterday shows the same match in period 5 at 70 - 80.
        File dir = Files.createTempDirectory("live").toFile();
        File api = new File(dir, "api/match");
        api.mkdirs();
        // The format fills status, period and home score in that order, while the away score stays
        // 70.
        String match = "{\"id\": \"t1\", \"startTime\": 0, \"date_num\": \"" + today + "\", \"status\": \"%s\", \"period\": \"%s\","
                + " \"homeScore\": \"%s\", \"awayScore\": \"70\", \"homeTeam\": {\"name\": \"湖人\"}, \"awayTeam\": {\"name\": \"快船\"}}";
        Files.write(new File(api, "roll_v2.json").toPath(),
                ("{\"data\": [{\"matches\": [" + String.format(match, "2", "3", "66") + "]}]}").getBytes("UTF-8"));
        // The poll asks roll_after with yesterday's date, so the updated reply sits in the file
        // keyed by that date.
        Files.write(new File(api, "roll_after@date_num=" + yesterday + ".json").toPath(),
                ("{\"data\": [{\"matches\": [" + String.format(match, "2", "5", "80") + "]}]}").getBytes("UTF-8"));

        LiveView nba = openMatchTab(dir.getPath());
        // The first load shows the away score first, 70 - 66, in the third period.
        assertTrue(texts(nba).containsAll(Arrays.asList("70 - 66", "第3节")));
        // Drains the opening requests so the check below sees only what polling sent.
        requests();
        long begin = System.currentTimeMillis();
        // Settles repeatedly until the polled score shows or 40 s pass.
        while (!texts(nba).contains("70 - 80") && System.currentTimeMillis() - begin < 40000) {
            settle();
        }
        // Integer division gives whole seconds, which must be within 3 of 30, so any wait from
        // 27000 to 33999 ms passes.
        assertEquals(30, (System.currentTimeMillis() - begin) / 1000, 3);
        assertTrue(requests().contains("GET /api/match/roll_after?p=nba&date_num=" + yesterday + "&channel=1"));
        // Period 5 now reads as the first overtime.
        assertTrue(texts(nba).containsAll(Arrays.asList("70 - 80", "加时1")));
    }
}
