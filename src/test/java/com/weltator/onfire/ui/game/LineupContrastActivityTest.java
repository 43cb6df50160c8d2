/*
 * Checks that LineupContrastActivity turns its six string extras into the comparison page URL,
 * keeping their order in the query. It also checks that the page loads into the pull-to-refresh
 * WebView with JavaScript on.
 */
package com.weltator.onfire.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

import org.junit.Test;

public class LineupContrastActivityTest extends ServerTest {

    @Test
    public void loadsTheComparisonPageForBothUsersAndTheRoom() {
        // as IntentRouter.openLineupContrast puts them
        Intent intent = intent(LineupContrastActivity.class).putExtra("uid", "5").putExtra("vuid", "6")
                .putExtra("date", "20170301").putExtra("rid", "101").putExtra("channel", "1")
                .putExtra("concurrency", "2");
        LineupContrastActivity a = start(LineupContrastActivity.class, intent);
        WebView web = ((PullToRefreshWebView) a.findViewById(R.id.match_guess_webview)).getRefreshableView();
        assertEquals("http://www.sportsapp.example/v_s/show?p=fantasy&uid=5&vuid=6&date=20170301&rid=101&channel=1"
                + "&concurrency=2", shadowOf(web).getLastLoadedUrl());
        // JavaScript has to be on for the loaded page; the assertion reads it from the WebView's
        // settings after load.
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }
}
