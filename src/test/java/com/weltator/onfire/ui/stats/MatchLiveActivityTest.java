/*
 * Drives a match room built from the first match of the second day in the recorded roll. It covers
 * the room's opening requests, the socket-fed score and play list, danmu replies, votes, team
 * support, video sources, highlights, the data page and the guess page's bet links. The activity
 * is built through a controller so close() can pause, stop and destroy it after each test. waitFor
 * and the danmu loop poll settle() under a time limit because score updates and danmu arrive
 * later. form() pulls the posted fields of the first request to a path, so each action's payload
 * can be compared as one string.
 */
package com.weltator.onfire.ui.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.model.ScheduleResponse;
import com.weltator.onfire.ui.webview.StatWebViewActivity;
import com.weltator.onfire.ui.webview.WebViewActivity;

import java.io.FileReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A fixed 360 x 800 dp screen for every test in the class.
 */
@Config(qualifiers = "w360dp-h800dp")
public class MatchLiveActivityTest extends ServerTest {
    private static final String FOLDER = "src/test/resources/server/stats";
    /**
     * Kept so close() can end the lifecycle of the room that openRoom built.
     */
    private ActivityController<MatchLiveActivity> controller;

    private MatchLiveActivity openRoom() throws Exception {
        serve(FOLDER);
        ScheduleResponse roll = new Gson().fromJson(new FileReader(FOLDER + "/api/match/roll_v2.json"), ScheduleResponse.class);
        // Index 1 of days and index 0 of its matches is match m2, as the opening requests show.
        Intent intent = intent(MatchLiveActivity.class).putExtra("match", roll.days.get(1).matches.get(0));
        controller = Robolectric.buildActivity(MatchLiveActivity.class, intent).setup();
        settle();
        return controller.get();
    }

    @After
    public void close() {
        // Runs only when a room was opened; the settle afterwards lets work queued by teardown
        // run.
        if (controller != null) controller.pause().stop().destroy();
        settle();
    }

    private static boolean waitFor(View view, String text) {
        long begin = System.currentTimeMillis();
        // Settles until the text shows or 8 s pass, and the final check reports which of the two
        // happened.
        while (!texts(view).contains(text) && System.currentTimeMillis() - begin < 8000) {
            settle();
        }
        return texts(view).contains(text);
    }

    private static String form(String path) {
        // The fields of the first request to that path joined with &, or null when none was made.
        return server.takeRequests().stream().filter(r -> r.path.equals(path))
                .map(r -> String.join("&", r.fields)).findFirst().orElse(null);
    }

    @Test
    public void roomFollowsTheSocketAndRepliesToADanmuComment() throws Exception {
        MatchLiveActivity room = openRoom();
        View screen = room.findViewById(R.id.match_live);
        // Opening asks for team support counts, play-by-play, comments and the first highlights
        // page, all keyed by match m2 or its two teams.
        assertTrue(requests().containsAll(Arrays.asList("GET /api/team/praise_num?p=nba&teamid1=hou&teamid2=sas",
                "GET /api/match/man_pbp?p=nba&matchid=m2", "GET /api/comment/get?p=nba&articleid=m2&hotlen=0&offset=",
                "GET /api/match/news?p=article&len=12&offset=&matchid=m2")));
        // The socket score arrives after opening, so this waits for it; the server must also have
        // received the join message for m2.
        assertTrue(waitFor(screen, "128 - 132"));
        assertTrue(server.messages().contains("got {\"liveType\":\"2\",\"action\":\"joinMatch\",\"matchid\":\"m2\"}"));
        ListView live = ((PullToRefreshListView) room.findViewById(R.id.match_live_list_view)).getRefreshableView();
        assertTrue(texts(screen).containsAll(Arrays.asList("火箭(3)", "马刺(2)", "加时2", "30", "10")));
        View header = (View) room.findViewById(R.id.match_live_score_text).getParent().getParent();
        // The header reads left to right: close, away team, score, period, home team; the home
        // support tap below posts hou, the first team id.
        assertEquals(Arrays.asList("关闭", "马刺(2)", "128 - 132", "加时2", "火箭(3)"), texts(header));
        assertTrue(texts(live).containsAll(Arrays.asList("-0:30", "128 - 132", "火箭 三分命中", "小火", "比赛开始了",
                "谁会赢?", "火箭", "马刺")));
        // Scrolling to the last row makes the list bind its lower rows, whose texts are checked
        // next.
        live.setSelection(live.getCount() - 1);
        settle();
        assertTrue(texts(live).containsAll(Arrays.asList("@球迷丙:", "防守太差", "火箭三分雨", "赛前分析", "-11:05", "火箭 突破上篮得分")));
        // A news row in the live list opens its article by id.
        withText(live, "火箭三分雨").performClick();
        assertEquals("a9", shadowOf(room).getNextStartedActivity().getStringExtra("article_id"));

        // Collects every child added to any of the three danmu lanes, so the test can take the
        // first danmu that flies past.
        List<View> passing = new ArrayList<>();
        for (int lane : new int[] {R.id.dan_mu_one_container, R.id.dan_mu_two_container, R.id.dan_mu_three_container}) {
            ((ViewGroup) room.findViewById(lane)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                public void onChildViewAdded(View parent, View child) {
                    passing.add(child);
                }

                public void onChildViewRemoved(View parent, View child) {
                }
            });
        }
        room.findViewById(R.id.danmu_close).performClick();
        room.findViewById(R.id.danmu_toggle_one).performClick();
        // Waits up to 5 s for the first danmu to enter a lane.
        for (long begin = System.currentTimeMillis(); passing.isEmpty() && System.currentTimeMillis() - begin < 5000; ) {
            settle();
        }
        assertEquals(Arrays.asList("火箭加油"), texts(passing.get(0)));
        // Tapping a danmu turns the comment box into a reply to its author, as the hint shows.
        passing.get(0).performClick();
        EditText edit = (EditText) room.findViewById(R.id.match_live__comment_edit);
        assertEquals("回复球迷甲", edit.getHint().toString());
        // 4 is EditorInfo.IME_ACTION_SEND; with an empty box it only toasts that the content
        // cannot be empty.
        edit.onEditorAction(4);
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        edit.setText("三分好球");
        edit.onEditorAction(4);
        settle();
        // The reply posts with parent_cid c1, the comment behind the tapped danmu, and leaves the
        // other fields empty.
        assertEquals("articleid=m2&parent_cid=c1&content=三分好球&atuserids=&dataurl=&idfaadfa=",
                form("/api/comment/reply"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void voteSupportSourcesHighlightsDataAndGuessKeepTheirRules() throws Exception {
        MatchLiveActivity room = openRoom();
        // Kept to check later which highlights page the room asked for on opening.
        List<String> opened = requests();
        room.findViewById(R.id.tv_vote_positive).performClick();
        settle();
        // The positive vote posts its answer id; afterwards the buttons are INVISIBLE, still
        // taking space, and the bars split 40 and 60.
        assertEquals("voteid=v1&answerid=k2", form("/api/vote/answer"));
        assertEquals("投票成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, room.findViewById(R.id.layout_vote_button).getVisibility());
        assertEquals(40f, progress(room.findViewById(R.id.vote_progress_positive)), 0.01);
        assertEquals(60f, progress(room.findViewById(R.id.vote_progress_negative)), 0.01);

        room.findViewById(R.id.match_live_home_support_image).performClick();
        settle();
        // Tapping home support posts the home team id, and the count moves from the 30 shown on
        // opening to 31.
        assertEquals("31", ((TextView) room.findViewById(R.id.match_live_home_support_count)).getText().toString());
        assertEquals("teamid=hou", form("/api/team/praise"));

        room.findViewById(R.id.match_live_video_image).performClick();
        settle();
        // The video button shows a popup of sources, and the first source opens its live page in
        // the web view screen.
        PopupWindow sources = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup ways = (ViewGroup) sources.getContentView().findViewById(R.id.live_way_container);
        assertEquals("火热直播", ((TextView) ways.getChildAt(0)).getText().toString());
        ways.getChildAt(0).performClick();
        Intent web = shadowOf(room).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/live/m2", web.getDataString());

        ListView highlights = ((PullToRefreshListView) room.findViewById(R.id.match_live_high_light_list_view)).getRefreshableView();
        assertTrue(texts(highlights).contains("火箭加时胜马刺集锦"));
        // On opening, the room had already asked for the next highlights page, offset 1.
        assertTrue(opened.contains("GET /api/match/news?p=article&len=12&offset=1&matchid=m2"));
        // The count equals the headers plus one, so there is exactly one highlight row, at
        // position headerViewsCount, which the click uses.
        assertEquals(highlights.getHeaderViewsCount() + 1, highlights.getCount());
        highlights.performItemClick(null, highlights.getHeaderViewsCount(), 0);
        Intent article = shadowOf(room).getNextStartedActivity();
        assertEquals("a1", ((Article) article.getParcelableExtra("news")).articleId);

        WebView data = (WebView) room.findViewById(R.id.match_live_data_webview);
        // The data page loads the match detail URL; a goToPlayer link inside it is taken over and
        // opens the stats web screen.
        assertEquals("http://www.sportsapp.example/match/detail?p=nba&matchid=m2&__from=app", shadowOf(data).getLastLoadedUrl());
        shadowOf(data).getWebViewClient().shouldOverrideUrlLoading(data, "sportsapp://goToPlayer?201939");
        assertEquals(StatWebViewActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());

        WebView guess = ((PullToRefreshWebView) room.findViewById(R.id.match_guess_webview)).getRefreshableView();
        String bet = "sportsapp://doPlay?{\"gameid\":\"g7\",\"summary\":\"火箭胜\",\"rate\":\"1.8\",\"money_type\":\"1\",\"money_count\":\"100\"}";
        // Logged out, a doPlay link only toasts for login; logged in, its JSON fields are posted
        // to game/join as they stand.
        shadowOf(guess).getWebViewClient().shouldOverrideUrlLoading(guess, bet);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        login("u1", "甲");
        shadowOf(guess).getWebViewClient().shouldOverrideUrlLoading(guess, bet);
        settle();
        assertEquals("gameid=g7&summary=火箭胜&rate=1.8&money_type=1&money_count=100", form("/api/game/join"));
        assertEquals("投注成功", ShadowToast.getTextOfLatestToast());
        // Once the guess view has loaded the local asset page, the same link must post no bet; the
        // request list serves as the failure message.
        guess.loadUrl("file:///android_asset/guess.html");
        shadowOf(guess).getWebViewClient().shouldOverrideUrlLoading(guess, bet);
        settle();
        List<String> none = requests();
        assertTrue(none.toString(), none.stream().noneMatch(r -> r.contains("/api/game/join")));
    }

    @Test
    public void aBetLinkEscapedAsTheWebViewSendsItIsPlaced() throws Exception {
        MatchLiveActivity room = openRoom();
        // Logs in first so the link is placed without a login prompt.
        login("u1", "甲");
        WebView guess = ((PullToRefreshWebView) room.findViewById(R.id.match_guess_webview)).getRefreshableView();
        // Drains the opening requests.
        requests();
        // The same bet as in the previous test, but with quotes and the summary percent-escaped;
        // the posted fields must come out unescaped.
        shadowOf(guess).getWebViewClient().shouldOverrideUrlLoading(guess, "sportsapp://doPlay?{%22gameid%22:%22g7%22,"
                + "%22summary%22:%22%E7%81%AB%E7%AE%AD%E8%83%9C%22,%22rate%22:%221.8%22,%22money_type%22:%221%22,%22money_count%22:%22100%22}");
        settle();
        assertEquals("gameid=g7&summary=火箭胜&rate=1.8&money_type=1&money_count=100", form("/api/game/join"));
    }

    /**
     * Depth-first search for the first TextView whose text equals the given one, whether visible
     * or not; returns null when there is none.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * getDeclaredField only sees fields declared on the bar's own class, not inherited ones, so
     * the concrete bar class must declare progress.
     */
    private static float progress(View bar) throws Exception {
        Field f = bar.getClass().getDeclaredField("progress");
        f.setAccessible(true);
        return f.getFloat(bar);
    }
}
