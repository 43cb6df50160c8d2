package com.weltator.onfire;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** What the start-up and account tests share: their two data folders, taps, and a look at what was sent. */
public abstract class CoreTest extends ServerTest {
    protected static final String OK = "src/test/resources/server/core/ok";
    /** Refusals, a known third-party user, a version that is not newer. */
    protected static final String ALT = "src/test/resources/server/core/alt";

    @Before
    public void forgetUnseen() {
        unseen.clear();
    }

    /** Taps the view as a person would, then lets the app answer. */
    protected static void click(View view) {
        view.performClick();
        settle();
    }

    /** Requests taken from the server that no look has asked for yet. */
    private static final List<StubServer.Request> unseen = new ArrayList<>();

    /**
     * The last request to this path not looked at yet, waiting up to two seconds for it (the first
     * call of an app can take longer than settle waits), or null.
     */
    protected static StubServer.Request sent(String path) {
        long end = System.currentTimeMillis() + 2000;
        while (true) {
            settle();
            unseen.addAll(server.takeRequests());
            StubServer.Request found = null;
            for (Iterator<StubServer.Request> it = unseen.iterator(); it.hasNext(); ) {
                StubServer.Request r = it.next();
                if (r.path.equals(path)) {
                    found = r;
                    it.remove();
                }
            }
            if (found != null || System.currentTimeMillis() > end) return found;
        }
    }

    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("onfire", Context.MODE_PRIVATE);
    }
}
