/*
 * Exercises the post detail screen, opened by open() with a post id, against the DATA stub server.
 * The signed-in test checks the start-up requests and then takes praise, collect, report, comment,
 * comment like, sort order, reply popup, topic link and share in turn. Each step asserts only the
 * requests it caused. The guest test checks that each action turns to login without a request. It
 * also checks that rewardable post 7002 shows its reward row instead of the praise button, and
 * that deleted post 7009 hides the list, bottom bar and share view.
 */
package com.weltator.onfire.ui.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.weltator.onfire.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class HotPostItemDetailActivityTest extends CircleTest {

    static HotPostItemDetailActivity open(String id) {
        return start(HotPostItemDetailActivity.class, intent(HotPostItemDetailActivity.class).putExtra("id", id));
    }

    @Test
    public void postShowsItsCommentsAndTakesPraiseCollectReportCommentsLikesAndShares() {
        serve(DATA);
        login("u1000", "我");
        HotPostItemDetailActivity post = open("7001");
        // Comments are asked with hotlen=5, len=20 and descending order, and the detail with
        // maxPraiseCount=80; the sort toggle later must change only order to asc.
        assertEquals(Arrays.asList("GET /api/comment/roll?p=circle&hotlen=5&postid=7001&offset=&len=20&order=desc",
                "GET /api/post/detail?p=circle&maxPraiseCount=80&postid=7001"), calls());
        ListView list = list(post, R.id.hot_post_list_view);
        List<String> shown = texts(list);
        assertTrue(shown.containsAll(Arrays.asList("深度房第一周前十阵容分享", "篮下小钢炮", "范特西心得",
                "两个内线加三个投手。", "1赞", " 最新评论(2)", "紫金老球迷", "内线谁最好？", "1楼")));
        // Post 7001 takes the praise path, so the reward row must be absent; post 7002 in the
        // second test is the opposite case.
        assertFalse(shown.contains("打赏"));

        post.findViewById(R.id.hot_post_praise).performClick();
        settle();
        // The expected order is a detail request followed by the praise POST, after which the
        // praise view is selected.
        assertEquals(Arrays.asList("GET /api/post/detail?p=circle&maxPraiseCount=80&postid=7001",
                "POST /api/post/praise?p=circle [postid=7001]"), calls());
        assertTrue(post.findViewById(R.id.hot_post_praise).isSelected());

        post.findViewById(R.id.hot_post_item_collection).performClick();
        settle();
        // Collecting posts to a path without p=circle and sends type=2 with the post id. The
        // report screen below receives type=1 instead.
        assertEquals(Arrays.asList("POST /api/fav_article/add [articleid=7001, type=2]"), calls());
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        post.findViewById(R.id.post_item_report).performClick();
        assertEquals("ReportActivity Bundle[{id=7001, type=1}]", opened());
        post.findViewById(R.id.hot_post_item_comment).performClick();
        assertEquals("AddPostCommentActivity Bundle[{postid=7001, parentid=}]", opened());

        // Child 1 of the list is used as comment c1. Its like sends inc=1 and the row must then
        // show 4.
        View firstComment = list.getChildAt(1);
        firstComment.findViewById(R.id.post_comment_like).performClick();
        settle();
        assertEquals(Arrays.asList("POST /api/comment/inc?p=circle [id=c1, inc=1]"), calls());
        assertTrue(texts(firstComment).contains("4"));
        firstComment.findViewById(R.id.post_common_order).performClick();
        settle();
        assertTrue(calls().contains("GET /api/comment/roll?p=circle&hotlen=5&postid=7001&offset=&len=20&order=asc"));
        // Tapping the comment row opens a popup rather than a screen. Its comment action passes
        // the comment id as parentid, whereas the post-level comment button passed it empty.
        clickRow(list, 1);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.popup_window_comment).performClick();
        assertEquals("AddPostCommentActivity Bundle[{postid=7001, parentid=c1}]", opened());

        post.findViewById(R.id.hot_post_where).performClick();
        settle();
        // The topic link fetches topic 40's detail first and only then opens HotDetailActivity.
        assertEquals(Arrays.asList("GET /api/topic/detail?p=circle&topicid=40"), calls());
        assertTrue(opened().startsWith("HotDetailActivity"));
        post.getShareView().performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // Opening the share popup sends nothing.
        assertEquals(Arrays.asList(), calls());
    }

    @Test
    public void guestsAreSentToLoginAndAwardablePostsAndDeletedPostsShowTheirOwnParts() {
        serve(DATA);
        HotPostItemDetailActivity post = open("7001");
        // Drains the start-up requests so the check after the loop sees only what the guest taps
        // sent.
        calls();
        // All four actions need a login. settle() after each lets any pending work run before the
        // login screen and toast are checked.
        for (int id : new int[] {R.id.hot_post_item_comment, R.id.post_item_report, R.id.hot_post_item_collection,
                R.id.hot_post_praise}) {
            post.findViewById(id).performClick();
            settle();
            assertEquals("LoginActivity null", opened());
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(Arrays.asList(), calls());
        post = open("7002");
        List<String> shown = texts(list(post, R.id.hot_post_list_view));
        assertTrue(shown.containsAll(Arrays.asList("打赏", "3人打赏了帖子")));
        assertFalse(post.findViewById(R.id.hot_post_praise).isShown());
        post.findViewById(R.id.hot_post_praise_info).performClick();
        assertEquals("PraisePostListActivity Bundle[{otherId=7002}]", opened());

        HotPostItemDetailActivity deleted = open("7009");
        assertEquals("该帖子已被删除", texts(deleted.findViewById(R.id.hot_post_item_delete)).get(0));
        assertFalse(deleted.findViewById(R.id.hot_post_list_view).isShown());
        assertFalse(deleted.findViewById(R.id.hot_post_bottom_container).isShown());
        assertFalse(deleted.getShareView().isShown());
    }
}
