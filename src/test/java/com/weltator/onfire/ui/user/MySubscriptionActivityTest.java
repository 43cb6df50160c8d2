/*
 * Checks the subscribed-tags list. It covers the first page request, a tag row with its latest
 * news title, and a click that opens SubscriptionActivity with the tag name. The second test
 * writes its own answer file into a per-test TemporaryFolder and serves that folder, so a tag with
 * no news can be listed.
 */
package com.weltator.onfire.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;
import com.weltator.onfire.ui.news.SubscriptionActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MySubscriptionActivityTest extends ServerTest {
    /**
     * JUnit creates a fresh folder for each test and deletes it afterwards.
     */
    @Rule public TemporaryFolder data = new TemporaryFolder();

    @Test
    public void listsMyTagsAndOpensOne() {
        login("u1001", "火热球迷");
        serve("src/test/resources/server/user");
        MySubscriptionActivity activity = start(MySubscriptionActivity.class, intent(MySubscriptionActivity.class));
        // The subscriptions request starts at offset 0.
        assertEquals(Arrays.asList("GET /api/tag/subscribes?p=article&offset=0&login_type=3"), requests());
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.list_view)).getRefreshableView();
        assertTrue(texts(list.getChildAt(0)).containsAll(Arrays.asList("湖人", "主场两连胜")));

        // The click must land on layout_subscription_content. The tag name goes out as the
        // "params" extra.
        list.getChildAt(0).findViewById(R.id.layout_subscription_content).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("湖人", open.getStringExtra("params"));
    }

    @Test
    public void listsATagThatHasNoNewsYet() throws Exception {
        login("u1001", "火热球迷");
        File answers = data.newFolder();
        new File(answers, "api/tag").mkdirs();
        // The answer sits at api/tag/subscribes.json under the served folder, matching the request
        // path. Its single tag has an empty thumb and no news title.
        Files.write(new File(answers, "api/tag/subscribes.json").toPath(), ("{\"status\": {\"code\": 0, \"msg\": \"\"}, \"offset\": \"\","
                + " \"data\": [{\"id\": \"t2\", \"tag\": \"快船\", \"info\": {\"tag\": \"快船\", \"thumb\": \"\"}}]}").getBytes("UTF-8"));
        serve(answers.getPath());
        MySubscriptionActivity activity = start(MySubscriptionActivity.class, intent(MySubscriptionActivity.class));
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.list_view)).getRefreshableView();
        assertTrue(texts(list.getChildAt(0)).contains("快船"));
    }
}
