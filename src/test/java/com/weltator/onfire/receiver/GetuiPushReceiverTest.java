/*
 * Sends the push receiver broadcasts shaped like the push service's, then checks the registration
 * call and what each payload turns into: a notification, or a screen that opens. push wraps the
 * extras in an explicit broadcast to GetuiPushReceiver and settles. pushMessage puts a JSON string
 * as the byte payload under action 10001, while action 10002 carries the client id. notifications
 * and opens read back what NotificationManager holds and which intent a notification's content
 * intent saved. The second test clicks toggle_push before any broadcast, because the order decides
 * whether the receiver ignores them.
 */
package com.weltator.onfire.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.weltator.onfire.CoreTest;
import com.weltator.onfire.R;
import com.weltator.onfire.model.ScheduleResponse;
import com.weltator.onfire.ui.SettingActivity;
import com.weltator.onfire.ui.circle.HotPostItemDetailActivity;
import com.weltator.onfire.ui.home.HomeActivity;
import com.weltator.onfire.ui.home.RouterActivity;
import com.weltator.onfire.ui.stats.MatchLiveActivity;
import com.weltator.onfire.ui.webview.WebViewActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class GetuiPushReceiverTest extends CoreTest {
    /**
     * The broadcasts, the notification service and the started activities all go through this one
     * Robolectric application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Delivers what the push service broadcasts to the app's receiver. */
    private void push(Intent extras) {
        // The intent names the receiver class, so it needs no manifest action match. Each delivery
        // is followed by settle() before any assertion reads notifications or sent calls.
        app.sendBroadcast(new Intent(app, GetuiPushReceiver.class).putExtras(extras));
        settle();
    }

    private void pushMessage(String json) {
        // getBytes() uses the platform default charset, so the Chinese titles come through only if
        // the receiver decodes with the same charset.
        push(new Intent().putExtra("action", 10001).putExtra("payload", json.getBytes()));
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** What the notification with this title opens. */
    private Intent opens(String title) {
        for (Notification n : notifications()) {
            // This matches on the content title and returns the intent saved in that
            // notification's PendingIntent. It returns null when no title matches, so a missing
            // notification fails in the caller as a null dereference.
            if (title.equals(shadowOf(n).getContentTitle())) return shadowOf(n.contentIntent).getSavedIntent();
        }
        return null;
    }

    @Test
    public void theClientIdIsReportedAndEachPayloadTypeOpensItsScreen() {
        serve(OK);
        // The client id must reach /api/app/reg_v2 as the form field clientid=cid-42.
        push(new Intent().putExtra("action", 10002).putExtra("clientid", "cid-42"));
        assertTrue(sent("/api/app/reg_v2").fields.contains("clientid=cid-42"));

        // Type 1 is an article: the summary becomes the content text, and the tap opens
        // HomeActivity with data.id as the article id.
        pushMessage("{\"type\":1,\"title\":\"湖人险胜\",\"summary\":\"加时赛\",\"data\":{\"id\":\"1001\"}}");
        assertEquals("加时赛", shadowOf(notifications().get(0)).getContentText());
        Intent article = opens("湖人险胜");
        assertEquals(HomeActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1001", article.getStringExtra(HomeActivity.EXTRA_ARTICLE_ID));

        pushMessage("{\"type\":2,\"title\":\"热帖\",\"data\":{\"id\":\"p55\"}}");
        pushMessage("{\"type\":3,\"title\":\"新品\",\"data\":{\"id\":\"g9\"}}");
        pushMessage("{\"type\":4,\"title\":\"比赛开始\",\"data\":{\"id\":\"m3\",\"homeId\":\"1\",\"awayId\":\"2\"}}");
        // Types 1 to 4 each post one notification, which makes four.
        assertEquals(4, notifications().size());
        Intent post = opens("热帖");
        assertEquals(HotPostItemDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("p55", post.getStringExtra("id"));
        Intent goods = opens("新品");
        assertEquals(RouterActivity.class.getName(), goods.getComponent().getClassName());
        // Goods do not open a screen class of their own. They go through RouterActivity with a
        // data URI that ends in goods_id=<data.id>.
        assertTrue(goods.getDataString().endsWith("goods_id=g9"));
        Intent match = opens("比赛开始");
        assertEquals(MatchLiveActivity.class.getName(), match.getComponent().getClassName());
        // The match extra is a serialized ScheduleResponse.Match built from data, with id m3.
        assertEquals("m3", ((ScheduleResponse.Match) match.getSerializableExtra("match")).id);

        // Type 5 starts WebViewActivity right away with gameId=m3 and posts no notification, so
        // the count stays at 4.
        pushMessage("{\"type\":5,\"title\":\"预言\",\"data\":{\"id\":\"m3\"}}");
        Intent guess = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), guess.getComponent().getClassName());
        assertEquals("m3", guess.getStringExtra("gameId"));
        assertEquals(4, notifications().size());
    }

    @Test
    public void pushTurnedOffInSettingsIsDropped() {
        serve(OK);
        SettingActivity settings = start(SettingActivity.class, intent(SettingActivity.class));
        // One click turns push off from its starting state. It has to happen before the broadcasts
        // below.
        settings.findViewById(R.id.toggle_push).performClick();
        push(new Intent().putExtra("action", 10002).putExtra("clientid", "cid-43"));
        pushMessage("{\"type\":1,\"title\":\"湖人险胜\",\"data\":{\"id\":\"1001\"}}");
        // With push off, the client id is not registered and the message posts nothing.
        assertNull(sent("/api/app/reg_v2"));
        assertEquals(0, notifications().size());
    }
}
