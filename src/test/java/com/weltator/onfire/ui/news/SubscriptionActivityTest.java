/*
 * Checks the tag feed screen. Opening it asks whether the tag is subscribed and loads the tag's
 * news. The button toggles between subscribe and cancel through two different POST calls, each
 * confirmed by a toast. With the tag-out fixtures a click opens LoginActivity and the label stays
 * "订阅".
 */
package com.weltator.onfire.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;
import com.weltator.onfire.ui.login.LoginActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SubscriptionActivityTest extends ServerTest {

    @Test
    public void tagFeedShowsTheTagAndTogglesTheSubscription() {
        serve("src/test/resources/server/news/tag");
        SubscriptionActivity tag = start(SubscriptionActivity.class,
                intent(SubscriptionActivity.class).putExtra("params", "湖人"));
        // containsAll is used, so neither the order of these two requests nor any extra requests
        // affect the check.
        assertTrue(requests().containsAll(Arrays.asList("POST /api/tag/is_subscribed?p=article",
                "GET /api/tag/news?p=article&tag=%E6%B9%96%E4%BA%BA")));
        View root = tag.getWindow().getDecorView();
        assertTrue(texts(root).containsAll(Arrays.asList("湖人", "紫金军团", "订阅", "湖人新闻")));

        tag.findViewById(R.id.tv_subscription_tag).performClick();
        settle();
        // The subscribe POST sends the tag as its only form field.
        assertEquals("[tag=湖人]", server.takeRequests().get(0).fields.toString());
        assertEquals("订阅成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(root).contains("取消"));
        tag.findViewById(R.id.tv_subscription_tag).performClick();
        settle();
        // Cancelling calls de_subscribe, a different endpoint from the one used to subscribe.
        assertEquals(Arrays.asList("POST /api/tag/de_subscribe?p=article"), requests());
        assertEquals("取消订阅成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(root).contains("订阅"));

        serve("src/test/resources/server/news/tag-out");
        tag.findViewById(R.id.tv_subscription_tag).performClick();
        settle();
        assertEquals(LoginActivity.class.getName(), shadowOf(tag).getNextStartedActivity().getComponent().getClassName());
        assertTrue(texts(root).contains("订阅"));
    }
}
