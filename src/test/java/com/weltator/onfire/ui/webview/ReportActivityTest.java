/*
 * Checks the report page: a reason picked on the page is posted with the type and id extras, and
 * the page closes only when the server accepts it. Serving a second folder midway swaps the
 * failing reply for a successful one.
 */
package com.weltator.onfire.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ReportActivityTest extends ServerTest {

    @Test
    public void reasonPickedOnThePageIsReportedAndAFailureKeepsThePage() {
        serve("src/test/resources/server/news/none");
        ReportActivity report = start(ReportActivity.class,
                intent(ReportActivity.class).putExtra("type", "3").putExtra("id", "p7"));
        WebView web = (WebView) report.findViewById(R.id.report_web_view);
        // The loaded URL carries neither the type nor the id extra; those go only in the posted
        // fields.
        assertEquals("http://www.courtside.example/report/page", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weltator://doReport?%E5%B9%BF%E5%91%8A");
        settle();
        assertEquals("举报失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        // After a failed report the page stays open, so the reason can be sent again, as the next
        // step does on the same web view.
        assertFalse(report.isFinishing());

        serve("src/test/resources/server/news/report");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weltator://doReport?%E5%B9%BF%E5%91%8A");
        settle();
        assertTrue(server.takeRequests().get(0).fields.containsAll(Arrays.asList("type=3", "reason=广告", "other_id=p7")));
        assertEquals("我们已经收到您的举报，会尽快处理，多谢~！", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
    }
}
