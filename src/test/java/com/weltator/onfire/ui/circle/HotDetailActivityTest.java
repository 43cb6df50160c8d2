/*
 * Drives the topic detail screen against the stub server loaded from DATA, checking which requests
 * each action sends and what the list, follow button and toasts show. Both tests launch the screen
 * through topic(). The signed-in test walks through loading, follow and unfollow, opening a post
 * and publishing. The guest test expects each of those actions to lead to login with no request
 * sent.
 */
package com.weltator.onfire.ui.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.google.gson.Gson;
import com.weltator.onfire.R;
import com.weltator.onfire.model.TopicsResponse;
import com.weltator.onfire.ui.user.PublishPostActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class HotDetailActivityTest extends CircleTest {

    /**
     * Gson fills the Topic from inline JSON, so id 40 and this name are what the screen must echo
     * in request queries and in the publish intent; follower_count 5120 and post_count 2310
     * reappear in the header text checked below.
     */
    static Intent topic() {
        return intent(HotDetailActivity.class).putExtra("hot", new Gson().fromJson("{\"id\": \"40\", \"name\": \"范特西心得\","
                + " \"thumb\": \"\", \"banner\": \"\", \"post_count\": \"2310\", \"follower_count\": \"5120\"}",
                TopicsResponse.Topic.class));
    }

    @Test
    public void topicPageListsItsPostsFollowsAndPublishes() {
        serve(DATA);
        login("u1000", "我");
        HotDetailActivity page = start(HotDetailActivity.class, topic());
        // A signed-in start sends two requests: the post roll for the first page of 12 with an
        // empty offset, then the follow-state query. The guest test expects only the first.
        assertEquals(Arrays.asList("GET /api/post/roll?p=circle&topicid=40&offset=&len=12",
                "GET /api/topic/is_follow?p=circle&topicid=40"), calls());
        assertTrue(texts(list(page, R.id.hot_detail_list_view)).containsAll(Arrays.asList("范特西心得",
                "5120人,  2310贴子", "关注", "深度房第一周前十阵容分享", "两个内线加三个投手", "评论(23)", "赞(98)")));

        Button follow = (Button) page.findViewById(R.id.hot_detail_attention);
        follow.performClick();
        // settle() lets the follow reply land before the label and toast are read, and the same
        // holds for the unfollow below.
        settle();
        assertEquals(Arrays.asList("POST /api/topic/follow?p=circle [topicid=40]"), calls());
        assertEquals("取消", follow.getText().toString());
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        follow.performClick();
        settle();
        assertEquals(Arrays.asList("POST /api/topic/de_follow?p=circle [topicid=40]"), calls());
        assertEquals("关注", follow.getText().toString());

        clickRow(list(page, R.id.hot_detail_list_view), 1);
        assertEquals("HotPostItemDetailActivity Bundle[{id=7001}]", opened());

        page.findViewById(R.id.base_toolbar_publish_post).performClick();
        ShadowActivity.IntentForResult publish = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(PublishPostActivity.class.getName(), publish.intent.getComponent().getClassName());
        assertEquals(21, publish.requestCode);
        assertEquals("40", publish.intent.getStringExtra("topicId"));
        assertEquals("范特西心得", publish.intent.getStringExtra("name"));
        // Handing back RESULT_OK for request code 21 must reload page one of the posts: one fresh
        // roll request with an empty offset, and no follow-state query.
        shadowOf(page).receiveResult(publish.intent, Activity.RESULT_OK, null);
        settle();
        assertEquals(Arrays.asList("GET /api/post/roll?p=circle&topicid=40&offset=&len=12"), calls());
    }

    @Test
    public void aGuestIsSentToLoginToFollowOrPublish() {
        serve(DATA);
        HotDetailActivity page = start(HotDetailActivity.class, topic());
        assertEquals(Arrays.asList("GET /api/post/roll?p=circle&topicid=40&offset=&len=12"), calls());
        page.findViewById(R.id.hot_detail_attention).performClick();
        assertEquals("LoginActivity null", opened());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.base_toolbar_publish_post).performClick();
        settle();
        assertEquals("LoginActivity null", opened());
        // Neither guest tap may reach the server.
        assertEquals(Arrays.asList(), calls());
    }
}
