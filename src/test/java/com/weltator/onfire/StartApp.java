package com.weltator.onfire;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.hardware.Camera;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import com.weltator.onfire.receiver.GetuiPushReceiver;

import stubserver.StubServer;

/**
 * The start (README "Start the app"): runs the app from its manifest's launcher against the
 * server stand-in on a data folder and prints each screen as a person reads it, then runs the
 * steps of -Dsteps. The plain test command leaves it out (pom.xml, surefire excludes).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private static StubServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private Application app;
    private Toast lastToast;
    private int messagesShown;
    private final List<Notification> noticesShown = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        // before the Application is created, so the app reads these when it starts
        server = StubServer.start(new File(System.getProperty("data", "stubs/sample")));
        System.setProperty("onfire.server", server.url());
        System.setProperty("onfire.live", server.liveUrl());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        System.out.println("server " + server.url() + " " + server.liveUrl() + " on " + server.folder);
        // the device: a finger (touch mode), a back and a front camera, a player for any media source
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo camera = new Camera.CameraInfo();
            camera.facing = id == 0 ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
            ShadowCamera.addCameraInfo(id, camera);
        }
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()));
        advance(10000, true);
        show("start");
        follow();
        show("start");
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.trim().isEmpty()) continue;
            String[] a = step.trim().split("\\s+", 3);
            switch (a[0]) {
                case "tap": find(a[1]).performClick(); break;
                case "row": clickRow(find(a[1]), Integer.parseInt(a[2])); break;
                case "type": ((TextView) find(a[1])).setText(a.length > 2 ? a[2] : ""); break;
                case "tab": ((ViewGroup) find("custom_tabs")).getChildAt(Integer.parseInt(a[1])).performClick(); break;
                case "back": back(); break;
                case "start": start(a[1], a.length > 2 ? a[2].split("\\s+") : new String[0]); break;
                case "wait": advance(Long.parseLong(a[1]) * 1000, false); break;
                case "push": push(new Intent().putExtra("action", 10001)
                        .putExtra("payload", step.trim().split("\\s+", 2)[1].getBytes())); break;
                case "pushid": push(new Intent().putExtra("action", 10002).putExtra("clientid", a[1])); break;
                case "notice": notices().get(Integer.parseInt(a[1])).contentIntent.send(); break;
                case "swipe": ((ViewPager) find(a[1])).setCurrentItem(Integer.parseInt(a[2])); break;
                default: throw new IllegalArgumentException("unknown step: " + step);
            }
            follow();
            show(step.trim());
        }
    }

    private void back() {
        View window = windows().get(0); // a dialog or popup closes first
        if (window == top().getWindow().getDecorView()) top().onBackPressed();
        else for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            window.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
        }
    }

    /** Starts an activity with string extras, as IntentRouter does. */
    private void start(String name, String[] extras) throws Exception {
        Intent intent = new Intent(app, Class.forName(name.startsWith("com.") ? name : "com.weltator.onfire." + name));
        for (String kv : extras) intent.putExtra(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
        top().startActivity(intent);
    }

    /** The push service's broadcast: the system makes the manifest's receiver and hands it the intent. */
    private void push(Intent intent) {
        new GetuiPushReceiver().onReceive(app, intent.setClass(app, GetuiPushReceiver.class));
    }

    /** The notifications shown, as the notification shade lists them. */
    private List<Notification> notices() {
        NotificationManager shade = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(shade).getAllNotifications();
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Builds and resumes the activity an intent names (pausing and stopping the one below). */
    private void open(Intent intent) throws Exception {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (intent.getComponent() == null && info == null) {
            System.out.println("(intent for outside the app: " + intent + ")");
            return;
        }
        if (intent.getComponent() == null) intent.setComponent(new ComponentName(app, info.activityInfo.name));
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) below.pause();
        stack.add(Robolectric.buildActivity(type, intent).setup());
        if (below != null) below.stop();
        settle();
    }

    /** Follows the activities the screen started and drops the finished ones. */
    private void follow() throws Exception {
        settle();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) open(next);
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (!c.get().isFinishing()) continue;
            boolean wasTop = i == stack.size() - 1;
            if (wasTop) c.pause();
            c.stop().destroy();
            stack.remove(i);
            if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).restart().start().resume();
        }
        settle();
    }

    /** Runs the main looper (the clock goes on) until the server has been quiet a while. */
    private void settle() throws Exception {
        long begin = System.currentTimeMillis();
        do {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        } while ((System.currentTimeMillis() - begin < 300 || server.quietMillis() < 300 || scrollsMoved())
                && System.currentTimeMillis() - begin < 10000);
    }

    /**
     * A drawn frame moves each smooth scroll on (computeScroll: pagers, the news carousel, scroll
     * views); Robolectric draws none, so this does it for every view of every window. True while
     * one still moves.
     */
    private boolean scrollsMoved() {
        boolean moved = false;
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            moved |= scrollsMoved(WindowManagerGlobal.getInstance().getRootView(name));
        }
        return moved;
    }

    private boolean scrollsMoved(View v) {
        int x = v.getScrollX(), y = v.getScrollY();
        v.computeScroll();
        boolean moved = x != v.getScrollX() || y != v.getScrollY();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            moved |= scrollsMoved(((ViewGroup) v).getChildAt(i));
        }
        return moved;
    }

    /** Moves the clock on by ms (stops early once an activity is started, if asked). */
    private void advance(long ms, boolean untilStarted) throws Exception {
        for (long t = 0; t < ms && !(untilStarted && shadowOf(app).peekNextStartedActivity() != null); t += 100) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        settle();
    }

    private void clickRow(View list, int n) {
        if (list instanceof RecyclerView) {
            RecyclerView.ViewHolder holder = ((RecyclerView) list).findViewHolderForAdapterPosition(n);
            if (holder == null) throw new IllegalArgumentException("row " + n + " is not shown");
            holder.itemView.performClick();
        } else if (list instanceof AdapterView) {
            AdapterView<?> l = (AdapterView<?>) list;
            l.performItemClick(l.getChildAt(n - l.getFirstVisiblePosition()), n, l.getItemIdAtPosition(n));
        } else {
            for (int i = 0; list instanceof ViewGroup && i < ((ViewGroup) list).getChildCount(); i++) {
                View inner = ((ViewGroup) list).getChildAt(i); // the list inside a wrapper (pull-to-refresh)
                if (inner.isShown() && hasList(inner)) {
                    clickRow(inner, n);
                    return;
                }
            }
            throw new IllegalArgumentException("no list in " + idName(list));
        }
    }

    private boolean hasList(View v) {
        boolean found = v instanceof AdapterView || v instanceof RecyclerView;
        for (int i = 0; !found && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            found = hasList(((ViewGroup) v).getChildAt(i));
        }
        return found;
    }

    /** The window roots, topmost first: dialogs and popups, then the top activity. */
    private List<View> windows() {
        List<View> roots = new ArrayList<>();
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String name : wm.getViewRootNames()) {
            View root = wm.getRootView(name);
            Context owner = root.getContext();
            while (!(owner instanceof Activity) && owner instanceof ContextWrapper) owner = ((ContextWrapper) owner).getBaseContext();
            if (owner == top() && root != top().getWindow().getDecorView() && root.isShown()) roots.add(0, root);
        }
        if (top() != null) roots.add(top().getWindow().getDecorView());
        return roots;
    }

    private View find(String idName) {
        for (View root : windows()) {
            View v = find(root, idName);
            if (v != null) return v;
        }
        throw new IllegalArgumentException("no view shown with id " + idName);
    }

    private View find(View v, String idName) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return null;
        if (idName.equals(idName(v))) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), idName);
            if (found != null) return found;
        }
        return null;
    }

    private String idName(View v) {
        try {
            return v.getId() == View.NO_ID ? null : v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void show(String step) {
        System.out.println("\n=== " + step);
        for (StubServer.Request r : server.takeRequests()) System.out.println("  > " + r);
        List<String> messages = server.messages();
        for (String m : messages.subList(messagesShown, messages.size())) System.out.println("  ws " + m);
        messagesShown = messages.size();
        if (ShadowToast.getLatestToast() != lastToast) {
            lastToast = ShadowToast.getLatestToast();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        List<Notification> notices = notices();
        for (int i = 0; i < notices.size(); i++) {
            if (noticesShown.contains(notices.get(i))) continue;
            System.out.println("  notice " + i + ": " + notices.get(i).extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " | " + notices.get(i).extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        noticesShown.clear();
        noticesShown.addAll(notices);
        if (top() == null) {
            System.out.println("(no screen: the app closed)");
            return;
        }
        System.out.println("--- " + top().getClass().getSimpleName());
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            if (i < windows.size() - 1) System.out.println("--- (window above)");
            List<String> lines = new ArrayList<>();
            print(windows.get(i), lines);
            for (String line : lines) System.out.println(line);
        }
    }

    /** Visible texts in tree order, "id: text"; the rows of a list as "[n] text | text". */
    private void print(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) return;
        String id = idName(v) == null ? "" : idName(v) + ": ";
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            if (v instanceof EditText && text.length() == 0 && ((EditText) v).getHint() != null) {
                text = "(" + ((EditText) v).getHint() + ")";
            }
            if (text.length() > 0) out.add(id + text.toString().replace('\n', ' '));
        }
        if (!(v instanceof ViewGroup)) return;
        ViewGroup g = (ViewGroup) v;
        boolean list = v instanceof AdapterView || v instanceof RecyclerView;
        if (list) out.add(id + "(list)");
        for (int i = 0; i < g.getChildCount(); i++) {
            View child = g.getChildAt(i);
            if (!list) {
                print(child, out);
                continue;
            }
            List<String> row = new ArrayList<>();
            print(child, row);
            int n = v instanceof RecyclerView ? ((RecyclerView) v).getChildAdapterPosition(child)
                    : ((AdapterView<?>) v).getFirstVisiblePosition() + i;
            if (!row.isEmpty()) out.add("  [" + n + "] " + String.join(" | ", row));
        }
    }
}
