/*
 * Checks vote rows in a news feed. Voting posts the vote and answer ids, swaps the buttons for
 * share bars that already count the new vote, and stores the vote id as a true flag in the
 * "onfire" preferences. A fresh feed reads that flag, so a row already voted shows its bars
 * straight away. A vote rejected as closed keeps the buttons and stores nothing.
 */
package com.weltator.onfire.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;



import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class VoteItemViewTest extends ServerTest {

    /**
     * Returns the list child at that position cast to VoteItemView, so it only reaches rows that
     * are currently laid out.
     */
    static VoteItemView row(NewsFeedsActivity feed, int position) {
        ListView list = ((PullToRefreshListView) feed.findViewById(R.id.list_view)).getRefreshableView();
        return (VoteItemView) list.getChildAt(position);
    }

    /**
     * Reads the bar's private float field "progress" by reflection, because the share it shows is
     * not exposed any other way.
     */
    static float share(VoteItemView row, int bar) {
        return ReflectionHelpers.getField(row.findViewById(bar), "progress");
    }

    @Test
    public void voteShowsTheSharesWithTheNewVoteAndStaysVoted() {
        serve("src/test/resources/server/news/vote");
        NewsFeedsActivity feed = start(NewsFeedsActivity.class,
                intent(NewsFeedsActivity.class).putExtra("params", "{\"columnid\":\"1\"}"));
        VoteItemView vote = row(feed, 0);
        assertEquals(View.VISIBLE, vote.findViewById(R.id.layout_vote_button).getVisibility());
        assertEquals(View.GONE, vote.findViewById(R.id.layout_vote_progress).getVisibility());
        // Discards the requests made while the feed loaded, so the first request taken after the
        // click is the vote.
        requests();

        vote.findViewById(R.id.tv_vote_positive).performClick();
        settle();
        // The positive button of vote v3 sends answer b.
        assertEquals("[voteid=v3, answerid=b]", server.takeRequests().get(0).fields.toString());
        assertEquals("投票成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, vote.findViewById(R.id.layout_vote_button).getVisibility());
        assertEquals(View.VISIBLE, vote.findViewById(R.id.layout_vote_progress).getVisibility());
        // The expected shares, 60 negative and 40 positive within 0.01, already count the vote
        // just cast.
        assertEquals(60f, share(vote, R.id.vote_progress_negative), 0.01);
        assertEquals(40f, share(vote, R.id.vote_progress_positive), 0.01);
        // This stored flag is what a reloaded feed uses to show the bars instead of the buttons.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("onfire", Context.MODE_PRIVATE)
                .getBoolean("v3", false));

        // With the vote-closed fixtures the second row's vote is refused with the closed message,
        // and its buttons stay visible.
        serve("src/test/resources/server/news/vote-closed");
        row(feed, 1).findViewById(R.id.tv_vote_positive).performClick();
        settle();
        assertEquals("投票已结束", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, row(feed, 1).findViewById(R.id.layout_vote_button).getVisibility());

        serve("src/test/resources/server/news/vote");
        // A new feed over the same fixtures shows row 0 with bars at once, because v3 is stored,
        // while row 1, never stored, still offers its buttons.
        feed = start(NewsFeedsActivity.class, intent(NewsFeedsActivity.class).putExtra("params", "{\"columnid\":\"1\"}"));
        assertEquals(View.VISIBLE, row(feed, 0).findViewById(R.id.layout_vote_progress).getVisibility());
        assertEquals(75f, share(row(feed, 0), R.id.vote_progress_negative), 0.01);
        assertEquals(View.VISIBLE, row(feed, 1).findViewById(R.id.layout_vote_button).getVisibility());
    }

    @Test
    public void aRejectedVoteForTheFirstAnswerKeepsTheButtonsAndIsNotStored() {
        serve("src/test/resources/server/news/vote");
        NewsFeedsActivity feed = start(NewsFeedsActivity.class,
                intent(NewsFeedsActivity.class).putExtra("params", "{\"columnid\":\"1\"}"));
        serve("src/test/resources/server/news/vote-closed");
        // The negative button is the first answer; when its vote is rejected the flag must stay
        // unset, so a reload would still offer the buttons.
        row(feed, 0).findViewById(R.id.tv_vote_negative).performClick();
        settle();
        assertEquals("投票已结束", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, row(feed, 0).findViewById(R.id.layout_vote_button).getVisibility());
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("onfire", Context.MODE_PRIVATE)
                .getBoolean("v3", false));
    }
}
