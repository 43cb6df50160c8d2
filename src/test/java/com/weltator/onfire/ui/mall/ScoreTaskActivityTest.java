/*
 * Checks the score task list. One request fills a RecyclerView whose position 0 is a banner
 * leading to the mall. Each task row shows its name and reward, plus a get label that is visible
 * or invisible depending on the task. A failed load shows the server's message, hides the progress
 * bar and leaves the list empty.
 */
package com.weltator.onfire.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ScoreTaskActivityTest extends ServerTest {

    @Test
    public void tasksWithScoreAndFinishedMarkUnderABannerToTheMall() {
        serve("src/test/resources/server/mall");
        login("u1", "球迷");
        ScoreTaskActivity a = start(ScoreTaskActivity.class, intent(ScoreTaskActivity.class));
        assertEquals("/api/score/tasks", server.takeRequests().get(0).path);
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recycler_view_score_task);
        // Task rows start at adapter position 1 because position 0 holds the banner clicked
        // further down.
        View signIn = list.findViewHolderForAdapterPosition(1).itemView;
        View share = list.findViewHolderForAdapterPosition(2).itemView;
        // For the sign-in row only the first two texts, name and reward, are compared; its visible
        // get label is checked separately on the next line.
        assertEquals(Arrays.asList("每日签到", "+10"), Arrays.asList(texts(signIn).get(0), texts(signIn).get(1)));
        assertEquals(View.VISIBLE, signIn.findViewById(R.id.tv_score_task_item_get).getVisibility());
        assertEquals(Arrays.asList("分享文章", "+5"), texts(share));
        // The share task keeps its label INVISIBLE, so its row has exactly the two texts compared
        // above while the layout keeps the label's space.
        assertEquals(View.INVISIBLE, share.findViewById(R.id.tv_score_task_item_get).getVisibility());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(MallActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedLoadShowsTheServerMessage() {
        // No login is made here, and the refused fixtures make the task request fail.
        serve("src/test/resources/server/mall/refused");
        ScoreTaskActivity a = start(ScoreTaskActivity.class, intent(ScoreTaskActivity.class));
        assertEquals("no file for /api/score/tasks", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.pb_score_task).getVisibility());
        // The adapter is still set after the failure and reports zero items, so the test expects
        // an empty list rather than a missing adapter.
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.recycler_view_score_task)).getAdapter().getItemCount());
    }
}
