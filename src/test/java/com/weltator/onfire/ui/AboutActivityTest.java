/*
 * Checks the About screen's title and version label, then taps its four entries in order and
 * checks what each one starts. entries and opens are parallel arrays. The first two entries open
 * WebViewActivity with an article_id extra, and the last two start ACTION_SENDTO with a mailto:
 * URI.
 */
package com.weltator.onfire.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.weltator.onfire.CoreTest;
import com.weltator.onfire.R;
import com.weltator.onfire.ui.webview.WebViewActivity;

import java.util.Arrays;

import org.junit.Test;

public class AboutActivityTest extends CoreTest {

    @Test
    public void showsTheVersionAndOpensEachEntry() {
        AboutActivity about = start(AboutActivity.class, intent(AboutActivity.class));
        assertEquals(Arrays.asList("关于", "OnFire v2.5.6"), Arrays.asList(
                ((TextView) about.findViewById(R.id.tv_title)).getText().toString(),
                ((TextView) about.findViewById(R.id.name)).getText().toString()));

        int[] entries = {R.id.about, R.id.recruitment, R.id.report, R.id.cooperation};
        // Index i here pairs with entries[i]. For the first two, the expected text is compared as
        // "article_id=" plus the extra, so 61 must read "article_id=61".
        String[] opens = {"article_id=61", "article_id=1706", "mailto:feedback@mail.example", "mailto:partner@mail.example"};
        for (int i = 0; i < entries.length; i++) {
            click(about.findViewById(entries[i]));
            // getNextStartedActivity consumes one intent each time, so each pass sees only what
            // its own click started.
            Intent next = shadowOf(about).getNextStartedActivity();
            if (i < 2) {
                assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
                assertEquals(opens[i], "article_id=" + next.getStringExtra("article_id"));
            } else {
                assertEquals(Intent.ACTION_SENDTO, next.getAction());
                assertEquals(opens[i], next.getDataString());
            }
        }
    }
}
