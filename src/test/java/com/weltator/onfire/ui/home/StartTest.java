/*
 * Follows the app from its launcher entry through the splash screen to the home screen. It then
 * checks the five tabs, the news list, the side menu, and the splash image download across two
 * launches. The splash screen is driven by advancing the main looper's clock. In the second test,
 * the shadow DownloadManager keeps its request count across both launches, which lets the test
 * check that the second launch does not download again.
 */
package com.weltator.onfire.ui.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.ViewGroup;

import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;
import com.weltator.onfire.ui.circle.CircleView;
import com.weltator.onfire.ui.game.NewGameNBAAndCBAView;
import com.weltator.onfire.ui.news.NewsTabView;
import com.weltator.onfire.ui.stats.MatchNBAAndCBAView;
import com.weltator.onfire.ui.stats.NBAAndCBAStatsView;
import com.weltator.onfire.ui.user.UserView;
import com.weltator.onfire.widget.TabView;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends ServerTest {

    @Test
    public void launcherOpensHomeWithFiveTabsTheMenuAndTheNews() throws Exception {
        serve("stubs/sample");
        // The launcher intent is resolved through the package manager, so the manifest entry is
        // checked as well as the screen.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        assertEquals(SplashActivity.class.getName(), info.activityInfo.name);

        SplashActivity splash = start(SplashActivity.class, launcher);
        // Four seconds of looper time pass, in which the splash starts home and finishes.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        HomeActivity home = start(HomeActivity.class, next);
        // Home loads the news roll on start; the column list and the other parameters must match
        // exactly.
        assertTrue(requests().contains("GET /api/news/roll?len=20&singleMatch=1"
                + "&columnid=1,2,3,12,13,14,16,17,18,19,22&focus=6&maxTopType=15&maxFocusType=15&is_top=1"));
        TabView tabs = (TabView) home.findViewById(R.id.home_tab_view);
        ViewGroup tabButtons = (ViewGroup) tabs.findViewById(R.id.custom_tabs);
        // Five tab buttons, matched one to one by the view classes below.
        assertEquals(5, tabButtons.getChildCount());
        assertTrue(texts(tabs.getTabView(0)).containsAll(Arrays.asList(
                "范特西新赛季开赛：组好你的五人阵容", "湖人加时险胜勇士，主场取得两连胜", "评论(126)")));

        // The view class expected behind each tab button, in button order.
        Class<?>[] views = {NewsTabView.class, MatchNBAAndCBAView.class, NewGameNBAAndCBAView.class,
                NBAAndCBAStatsView.class, CircleView.class};
        for (int i = 0; i < views.length; i++) {
            tabButtons.getChildAt(i).performClick();
            // settle lets each tab build its view before its class is checked.
            settle();
            assertEquals(views[i], tabs.getTabView(i).getClass());
            assertTrue(tabButtons.getChildAt(i).isSelected());
        }

        // The left menu button opens the drawer from the start edge, with the user view as its
        // first child.
        home.findViewById(R.id.menu_left).performClick();
        settle();
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawer_layout);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        assertTrue(((ViewGroup) home.findViewById(R.id.home_menu)).getChildAt(0) instanceof UserView);
    }

    @Test
    public void aSecondLaunchFindsTheSplashImageTheFirstSaved() throws Exception {
        serve("stubs/sample");
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.DOWNLOAD_SERVICE);
        // The first launch finds no saved image and queues one download.
        start(SplashActivity.class, intent(SplashActivity.class));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // The destination the splash screen chose is read back from the queued request.
        File image = new File(shadowOf(shadowOf(downloads).getRequest(0)).getDestination().getPath());
        image.getParentFile().mkdirs();
        assertTrue(image.createNewFile()); // the system's download finishing

        // The second launch finds the file and queues nothing, so the count stays at 1.
        start(SplashActivity.class, intent(SplashActivity.class));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        assertEquals(1, shadowOf(downloads).getRequestCount());
    }
}
