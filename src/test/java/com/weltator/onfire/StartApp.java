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
import android.media.MediaRecorder;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import com.daimajia.slider.library.SliderLayout;
import com.weltator.onfire.receiver.GetuiPushReceiver;

import stubserver.StubServer;

/**
 * The start (README "Start the app"): runs the app from its manifest's launcher against the
 * server stand-in on a data folder and prints each screen as a person reads it, then runs the
 * steps of -Dsteps. The plain test command leaves it out (pom.xml, surefire excludes).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = StartApp.Microphone.class)
public class StartApp {
    private static StubServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<Activity, Intent> startedForResult = new HashMap<>();
    private final List<String> notes = new ArrayList<>();
    private Application app;
    private int toastsShown;
    private int messagesShown;
    private final List<Notification> noticesShown = new ArrayList<>();
    private ShadowActivity.PermissionsRequest prompted;
    private ShadowActivity.PermissionsRequest answered;
    private Activity outsideCaller;
    private Intent outsideRequest;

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
            String rest = step.trim().substring(a[0].length()).trim(); // all after the step's name
            switch (a[0]) {
                case "tap": tap(find(rest, true)); break;
                case "row": clickRow(find(a[1]), Integer.parseInt(a[2])); break;
                case "hold": (a.length > 2 ? row(list(find(a[1])), Integer.parseInt(a[2])) : find(a[1])).performLongClick(); break;
                case "end": end(find(a[1])); break;
                case "pull": pull(find(a[1])); break;
                case "enter": enter((TextView) find(a[1])); break;
                case "grant": grant(a[1].contains(".") ? a[1] : "android.permission." + a[1]); break;
                case "type": ((TextView) find(a[1])).setText(a.length > 2 ? a[2] : ""); break;
                case "tab": ((ViewGroup) find("custom_tabs")).getChildAt(Integer.parseInt(a[1])).performClick(); break;
                case "back": back(); break;
                case "start": start(a[1], a.length > 2 ? a[2].split("\\s+") : new String[0]); break;
                case "wait": advance(Long.parseLong(a[1]) * 1000, false); break;
                case "push": push(new Intent().putExtra("action", 10001).putExtra("payload", rest.getBytes())); break;
                case "pushid": push(new Intent().putExtra("action", 10002).putExtra("clientid", a[1])); break;
                case "notice": notices().get(Integer.parseInt(a[1])).contentIntent.send(); break;
                case "swipe": swipe(find(a[1]), Integer.parseInt(a[2])); break;
                case "press": press(find(a[1]), Long.parseLong(a[2])); break;
                case "pick": pick(a[1]); break;
                case "link": link(a[1]); break;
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

    /** Starts an activity with string extras, as IntentRouter does (key:int=5 and key:bool=true as int and boolean). */
    private void start(String name, String[] extras) throws Exception {
        Intent intent = new Intent(app, Class.forName(name.startsWith("com.") ? name : "com.weltator.onfire." + name));
        for (String kv : extras) {
            String key = kv.substring(0, kv.indexOf('=')), value = kv.substring(kv.indexOf('=') + 1);
            if (key.endsWith(":int")) intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            else if (key.endsWith(":bool")) intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
            else intent.putExtra(key, value);
        }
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

    /** A finger's tap lands on the view, or on the nearest clickable view around it. */
    private void tap(View v) {
        View target = v;
        while (target != null && !target.isClickable()) target = target.getParent() instanceof View ? (View) target.getParent() : null;
        (target != null ? target : v).performClick();
    }

    /** Scrolls a list or scroll view (or the one inside a pull-to-refresh wrapper) to its end, so its last row shows. */
    private void end(View v) {
        View inner = inner(v, true);
        if (inner instanceof AdapterView) ((AdapterView<?>) inner).setSelection(((AdapterView<?>) inner).getCount() - 1);
        else if (inner instanceof RecyclerView) ((RecyclerView) inner).scrollToPosition(((RecyclerView) inner).getAdapter().getItemCount() - 1);
        else if (inner != null) inner.scrollTo(0, ((ViewGroup) inner).getChildAt(0).getHeight()); // ScrollView stops at its end
        else throw new IllegalArgumentException("nothing scrolls in " + idName(v));
    }

    /** A finger drags the view down by 120dp, past a pull-to-refresh's distance (the stand-in's is 64dp). */
    private void pull(View v) {
        drag(v, 0, 120 * v.getResources().getDisplayMetrics().density, 6);
    }

    /** A finger drags from the middle of the view's shown part by (dx, dy) in steps 50 ms apart, then lifts. */
    private void drag(View v, float dx, float dy, int steps) {
        Rect shown = new Rect();
        v.getGlobalVisibleRect(shown);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= steps; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == steps ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(t, t + i * 50, action, shown.exactCenterX() + dx * i / steps,
                    shown.exactCenterY() + dy * i / steps, 0);
            v.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /**
     * Moves a pager to page n: a support ViewPager at once; the slider library's (ID its SliderLayout or
     * the pager in it) as a finger flicks it on to slide n (its own cycling waits while a finger is on it).
     */
    private void swipe(View v, int n) throws Exception {
        if (v instanceof ViewPager) {
            ((ViewPager) v).setCurrentItem(n);
            return;
        }
        while (!(v instanceof SliderLayout)) v = (View) v.getParent();
        Rect shown = new Rect();
        v.getGlobalVisibleRect(shown);
        // at least one flick, so its own cycling waits even when it already shows slide n
        for (int i = 0; (i == 0 || ((SliderLayout) v).getCurrentPosition() != n) && i < 20; i++) {
            drag(v, -shown.width() / 2f, 0, 4); // from the middle leftwards by half its width
            settle();
        }
    }

    /** A finger holds the view's centre s seconds (on the app's clock and the wall clock), then lifts. */
    private void press(View v, long s) throws Exception {
        Rect shown = new Rect();
        v.getGlobalVisibleRect(shown);
        boolean paused = ShadowChoreographer.isPaused();
        ShadowChoreographer.setPaused(true); // frames come as the clock goes on, not all at once
        long t = SystemClock.uptimeMillis(), wall = 0;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            for (long ms = 100; action == MotionEvent.ACTION_UP && ms <= s * 1000; ms += 100) { // both clocks go on together
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(Math.max(0, wall + ms - System.currentTimeMillis()));
            }
            MotionEvent event = MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, shown.exactCenterX(), shown.exactCenterY(), 0);
            v.getRootView().dispatchTouchEvent(event);
            event.recycle();
            wall = System.currentTimeMillis(); // after the touch down: the app may read the time in it
        }
        ShadowChoreographer.setPaused(paused);
    }

    /** The device's microphone: what the recorder records lands in the file the app gave it (a few bytes stand for the sound). */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void start() {
            super.start();
            try {
                Files.write(Paths.get(getOutputPath()), "voice".getBytes());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The keyboard's action key (search, send, done): the action the field gives the input method, to its listener. */
    private void enter(TextView field) {
        EditorInfo info = new EditorInfo();
        field.onCreateInputConnection(info);
        field.onEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
    }

    /** The person allows a permission (in the system's prompt or the app's settings page); a screen that asked gets the answer. */
    private void grant(String permission) {
        shadowOf(app).grantPermissions(permission);
        ShadowActivity.PermissionsRequest asked = shadowOf(top()).getLastRequestedPermission();
        if (asked == null || asked == answered || !Arrays.asList(asked.requestedPermissions).contains(permission)) return;
        answered = asked;
        int[] results = new int[asked.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) results[i] = app.checkSelfPermission(asked.requestedPermissions[i]);
        top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
    }

    /**
     * The person picks FILE (under the data folder) in the system's image chooser, or takes it with the camera,
     * for the last request the screen made outside the app: the chooser answers with the file's Uri, the camera
     * writes the photo to the request's EXTRA_OUTPUT Uri.
     */
    private void pick(String path) throws Exception {
        File file = new File(server.folder, path).getAbsoluteFile();
        Intent data = new Intent().setData(Uri.fromFile(file));
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(outsideRequest.getAction())) {
            byte[] photo = Files.readAllBytes(file.toPath());
            Uri out = outsideRequest.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            shadowOf(app.getContentResolver()).registerInputStreamSupplier(out, () -> new ByteArrayInputStream(photo));
            data = null;
        }
        notes.add("picked " + path + " for " + outsideCaller.getClass().getSimpleName());
        shadowOf(outsideCaller).receiveResult(outsideRequest, Activity.RESULT_OK, data);
    }

    /** The person taps a link to URL in the page of the first shown WebView: the page's navigation goes to its WebViewClient. */
    private void link(String url) {
        WebView web = null;
        for (View root : windows()) if (web == null) web = (WebView) first(root, view -> view instanceof WebView);
        WebResourceRequest tap = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        boolean handled = shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, tap);
        notes.add("link " + url + (handled ? " taken by the page's client" : " loaded by the WebView"));
        if (!handled) web.loadUrl(url);
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Builds and resumes the activity an intent names (pausing and stopping the one below). */
    private void open(Intent intent) throws Exception {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (intent.getComponent() == null && info == null) {
            notes.add("(intent for outside the app: " + intent + ")");
            outsideCaller = top(); // a screen waits for a pick's answer
            outsideRequest = intent;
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
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            boolean forResult = shadowOf(top()).getNextStartedActivityForResult().requestCode >= 0; // logged in step
            Activity below = top();
            open(next);
            if (forResult && top() != below) startedForResult.put(top(), next);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (!c.get().isFinishing()) continue;
            boolean wasTop = i == stack.size() - 1;
            if (wasTop) c.pause();
            c.stop().destroy();
            stack.remove(i);
            if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).restart().start();
            Intent request = startedForResult.remove(c.get());
            if (request != null && i > 0) giveResult(c.get(), request, stack.get(i - 1).get());
            if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).resume();
        }
        settle();
    }

    /** Hands a finished activity's result to the one that started it for a result (before it resumes, as Android does). */
    private void giveResult(Activity done, Intent request, Activity caller) {
        Intent data = shadowOf(done).getResultIntent();
        StringBuilder note = new StringBuilder("result " + shadowOf(done).getResultCode() + " from "
                + done.getClass().getSimpleName() + " to " + caller.getClass().getSimpleName());
        for (String key : data == null || data.getExtras() == null ? new ArrayList<String>() : data.getExtras().keySet()) {
            note.append(' ').append(key).append('=').append(data.getExtras().get(key));
        }
        notes.add(note.toString());
        shadowOf(caller).receiveResult(request, shadowOf(done).getResultCode(), data);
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

    private void clickRow(View v, int n) throws Exception {
        View list = list(v), row = row(list, n);
        if (list instanceof RecyclerView) row.performClick();
        else ((AdapterView<?>) list).performItemClick(row, n, ((AdapterView<?>) list).getItemIdAtPosition(n));
    }

    /** Row n of a list, scrolled into sight first when it lies off the screen. */
    private View row(View list, int n) throws Exception {
        View row;
        if (list instanceof RecyclerView) {
            if (((RecyclerView) list).findViewHolderForAdapterPosition(n) == null) {
                ((RecyclerView) list).scrollToPosition(n);
                settle();
            }
            RecyclerView.ViewHolder holder = ((RecyclerView) list).findViewHolderForAdapterPosition(n);
            row = holder == null ? null : holder.itemView;
        } else {
            AdapterView<?> l = (AdapterView<?>) list;
            if (n < l.getFirstVisiblePosition() || n > l.getLastVisiblePosition()) {
                l.setSelection(n);
                settle();
            }
            row = l.getChildAt(n - l.getFirstVisiblePosition());
        }
        if (row == null) throw new IllegalArgumentException("row " + n + " is not shown");
        return row;
    }

    private View list(View v) {
        View list = inner(v, false);
        if (list == null) throw new IllegalArgumentException("no list in " + idName(v));
        return list;
    }

    /** The view itself if it is a list (or scroll view), else the first shown one inside it (a pull-to-refresh wrapper's). */
    private View inner(View v, boolean orScrollView) {
        return first(v, view -> view instanceof AdapterView || view instanceof RecyclerView || orScrollView && view instanceof ScrollView);
    }

    /** The view itself if it matches, else the first shown one inside it that does. */
    private View first(View v, Predicate<View> match) {
        if (match.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View child = ((ViewGroup) v).getChildAt(i);
            View found = child.isShown() ? first(child, match) : null;
            if (found != null) return found;
        }
        return null;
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
        return find(idName, false);
    }

    /**
     * The shown view with that id name (or, failing that and orText, with that text), dialogs and
     * popups first; one off the screen inside a scrolling view is scrolled into sight, as a finger does.
     */
    private View find(String name, boolean orText) {
        for (boolean text : orText ? new boolean[] {false, true} : new boolean[] {false}) {
            for (boolean beyond : new boolean[] {false, true}) {
                for (View root : windows()) {
                    View v = find(root, name, text, beyond);
                    if (v != null) return v;
                }
            }
        }
        throw new IllegalArgumentException("no view shown with id " + name + (orText ? " or text " + name : ""));
    }

    private View find(View v, String name, boolean text, boolean beyond) {
        if (!v.isShown() || !beyond && !v.getGlobalVisibleRect(new Rect())) return null;
        if (text ? v instanceof TextView && name.equals(((TextView) v).getText().toString()) : name.equals(idName(v))) {
            // any scrolling view it lies in (ScrollView, list, RecyclerView) scrolls it into sight
            if (beyond) v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            if (v.getGlobalVisibleRect(new Rect())) return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), name, text, beyond);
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
        for (String note : notes) System.out.println("  " + note);
        notes.clear();
        if (ShadowToast.shownToastCount() != toastsShown) { // ToastUtils shows one Toast again with each new text
            toastsShown = ShadowToast.shownToastCount();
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
        ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
        if (request != null && request != prompted) {
            prompted = request;
            System.out.println("  the system asks for " + String.join(", ", request.requestedPermissions));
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
