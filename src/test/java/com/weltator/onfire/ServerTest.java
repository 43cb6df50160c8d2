package com.weltator.onfire;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weltator.onfire.model.UserInfo2;

import butterknife.internal.DebouncingOnClickListener;
import de.greenrobot.event.EventBus;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/**
 * Runs the app against the server stand-in: the server starts before the first app of the JVM,
 * and onfire.server / onfire.live point the app at it. Each test picks its data folder.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected static StubServer server;
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start(new File("src/test/resources/server"));
            System.setProperty("onfire.server", server.url());
            System.setProperty("onfire.live", server.liveUrl());
        }
        server.log = null;
    }

    /**
     * ButterKnife's click listeners share one switch that a click turns off until a task it posts
     * runs; a test that ended before that task leaves clicks off for the next one.
     */
    @Before
    public void enableClicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * Ends what the test opened: runs the tasks it left queued, destroys the screens it started,
     * and gives the next test a new event bus, so that nothing a test opened answers the next
     * test's events or calls the server.
     */
    @After
    public void endScreens() throws Exception {
        shadowOf(getMainLooper()).idle();
        for (ActivityController<?> screen : STARTED) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // a screen the test finished or destroyed itself
            }
        }
        STARTED.clear();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Answers from this folder from now on, and forgets the requests so far. */
    protected static void serve(String folder) {
        server.folder = new File(folder);
        server.takeRequests();
    }

    /** Runs the main looper until the app's calls have had their answers. */
    protected static void settle() {
        long begin = System.currentTimeMillis();
        do {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while ((System.currentTimeMillis() - begin < 300 || server.quietMillis() < 300 || fetching())
                && System.currentTimeMillis() - begin < 10000);
    }

    /** OkHttp names the thread of a call after the URL it fetches. */
    private static boolean fetching() {
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http"));
    }

    /** Starts an activity as the system would and lets its calls finish. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        STARTED.add(screen);
        settle();
        return screen.get();
    }

    /**
     * Signs a user in as the app keeps it after a phone login (login type 3): AppSettings reads
     * the user from the preference myself_data.
     */
    protected static void login(String userId, String nickname) {
        UserInfo2 user = new UserInfo2();
        user.userId = userId;
        user.nickname = nickname;
        user.gender = "1";
        RuntimeEnvironment.getApplication().getSharedPreferences("onfire", Context.MODE_PRIVATE).edit()
                .putString("myself_data", new Gson().toJson(user))
                .putString("login_type", "3")
                .commit();
    }

    protected static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** The requests the app made since the last call, as "METHOD path?query". */
    protected static List<String> requests() {
        List<String> out = new ArrayList<>();
        for (StubServer.Request r : server.takeRequests()) {
            out.add(r.method + " " + r.path + (r.query == null ? "" : "?" + r.query));
        }
        return out;
    }

    /** The texts shown under a view, in tree order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
