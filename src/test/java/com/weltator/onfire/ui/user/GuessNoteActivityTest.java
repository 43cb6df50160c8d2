/*
 * Checks the guess history list for a logged-in user. It covers the first page request, each row's
 * outcome icon and the detail page opened on click. It also checks that a logged-out user is sent
 * to login and sees only the load-more row. status() reads which drawable resource an outcome icon
 * was loaded from.
 */
package com.weltator.onfire.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;
import com.weltator.onfire.ui.login.LoginActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Every test here runs on a fixed 360x640dp xhdpi configuration.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GuessNoteActivityTest extends ServerTest {

    private static int status(View row) {
        // The Robolectric shadow reports the resource id the drawable was created from, which is
        // compared with R.drawable ids.
        return shadowOf(((ImageView) row.findViewById(R.id.guess_note_goods_status)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listsMyGuessesWithTheirOutcome() {
        login("u1001", "火热球迷");
        serve("src/test/resources/server/user");
        GuessNoteActivity activity = start(GuessNoteActivity.class, intent(GuessNoteActivity.class));
        // The first page has an empty offset, length 12 and login_type 3.
        assertEquals(Arrays.asList("GET /api/user/roll?p=guess&offset=&len=12&login_type=3"), requests());
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.guess_note_list_view)).getRefreshableView();
        assertTrue(texts(list.getChildAt(0)).contains("湖人vs勇士 谁能赢"));
        // The settled guess shows guess_yes, and the open one shows guessing.
        assertEquals(R.drawable.guess_yes, status(list.getChildAt(0)));
        assertTrue(texts(list.getChildAt(1)).contains("总决赛MVP"));
        assertEquals(R.drawable.guessing, status(list.getChildAt(1)));

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent open = shadowOf(activity).getNextStartedActivity();
        // The detail address carries p=guess, the row's gameId and the logged-in user's id u1001.
        assertEquals("http://www.sportsapp.example/user/detail?p=guess&gameId=g1&userid=u1001", open.getDataString());
    }

    @Test
    public void aLoggedOutUserIsSentToLogin() {
        serve("src/test/resources/server/user");
        GuessNoteActivity activity = start(GuessNoteActivity.class, intent(GuessNoteActivity.class));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.guess_note_list_view)).getRefreshableView();
        // Logged out, the list's first child is only the load-more footer, with no data rows.
        assertEquals(Arrays.asList("点击加载更多"), texts(list.getChildAt(0)));
    }
}
