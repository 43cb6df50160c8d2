package com.weltator.onfire.ui.circle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.weltator.onfire.ServerTest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The circle screens against their data folder, with helpers for the calls and screens they open. */
public abstract class CircleTest extends ServerTest {
    static final String DATA = "src/test/resources/server/circle";

    /**
     * The calls since the last look, as "METHOD path?query [fields]" (query decoded, the login_type the
     * app adds left out), sorted: calls made together arrive in any order.
     */
    static List<String> calls() {
        List<String> out = new ArrayList<>();
        for (StubServer.Request r : server.takeRequests()) {
            String q = r.query == null ? "" : Uri.decode(r.query.replaceAll("&?login_type=\\d", ""));
            out.add(r.method + " " + r.path + (q.isEmpty() ? "" : "?" + q)
                    + (r.fields.isEmpty() ? "" : " " + new TreeSet<>(r.fields)));
        }
        Collections.sort(out);
        return out;
    }

    /** The activity the app started last (from any context), as "Class {extras}". */
    static String opened() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName().replaceAll(".*\\.", "")
                + " " + next.getExtras();
    }

    static ListView list(Activity activity, int id) {
        return ((PullToRefreshListView) activity.findViewById(id)).getRefreshableView();
    }

    /** A tap and what follows it (ButterKnife's buttons take one tap per frame). */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    static void clickRow(AdapterView<?> list, int position) {
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position,
                list.getItemIdAtPosition(position));
        settle();
    }
}
