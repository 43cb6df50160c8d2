package stubserver;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * Stand-in for the app's server, on 127.0.0.1: answers every request from a folder of files and
 * holds no answers of its own. GET or POST /api/news/roll gets FOLDER/api/news/roll.json (a path
 * that already ends in .json, or names another existing file, is taken as it is). A file
 * FOLDER/api/news/roll@offset=20&amp;columnid=2.json wins over the plain one when the request's
 * query or form fields hold all its pairs (the most pairs win). In a .json or .html file, http://SERVER/
 * is answered as this server's own address (images that Fresco fetches itself), and {{name}} as the value
 * of the request's query parameter or form field name (an upload's answer repeats what it was sent). No file: 404. The
 * match live WebSocket sends the lines of FOLDER/live.txt (or FOLDER/PATH.txt for ws://host/PATH) one message a line.
 * Every request and every client message is recorded (and printed when log is set).
 * Command line: java stubserver.StubServer FOLDER
 */
public class StubServer {

    /** One request as the server got it. */
    public static class Request {
        public String method, path, query;
        /** Form fields "name=value"; multipart files "name=(file NAME, N bytes)". */
        public final List<String> fields = new ArrayList<>();
        public int status;
        public String file;

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query)
                    + (fields.isEmpty() ? "" : " " + fields) + " -> " + status + (file == null ? "" : " " + file);
        }
    }

    public volatile File folder;
    public PrintStream log;
    private final MockWebServer http = new MockWebServer();
    private final Live live;
    private final List<Request> requests = new ArrayList<>();
    private final List<String> messages = new ArrayList<>();
    private int taken;
    private volatile long lastActivity = System.currentTimeMillis();

    private static final Logger QUIET = Logger.getLogger(MockWebServer.class.getName());

    private StubServer(File folder) {
        QUIET.setLevel(Level.WARNING);
        this.folder = folder;
        live = new Live();
    }

    public static StubServer start(File folder) throws IOException, InterruptedException {
        StubServer s = new StubServer(folder);
        s.http.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                return s.answer(r);
            }
        });
        s.http.start(InetAddress.getByName("127.0.0.1"), 0);
        s.live.start();
        s.live.started.await();
        return s;
    }

    /** Base URL of the HTTP part, e.g. http://127.0.0.1:40123/ */
    public String url() {
        return "http://127.0.0.1:" + http.getPort() + "/";
    }

    /** Base URL of the WebSocket part, e.g. ws://127.0.0.1:40124/ */
    public String liveUrl() {
        return "ws://127.0.0.1:" + live.getPort() + "/";
    }

    public synchronized List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** The requests since the last call. */
    public synchronized List<Request> takeRequests() {
        List<Request> l = new ArrayList<>(requests.subList(taken, requests.size()));
        taken = requests.size();
        return l;
    }

    /** What WebSocket clients sent (and "open PATH" / "close PATH" lines). */
    public synchronized List<String> messages() {
        return new ArrayList<>(messages);
    }

    /** Milliseconds since the last request or WebSocket event. */
    public long quietMillis() {
        return System.currentTimeMillis() - lastActivity;
    }

    public void shutdown() throws IOException, InterruptedException {
        http.shutdown();
        live.stop(1000);
    }

    private MockResponse answer(RecordedRequest r) {
        lastActivity = System.currentTimeMillis();
        Request q = new Request();
        q.method = r.getMethod();
        String target = r.getPath();
        int i = target.indexOf('?');
        q.path = i < 0 ? target : target.substring(0, i);
        q.query = i < 0 ? null : target.substring(i + 1);
        readFields(r, q.fields);
        Set<String> pairs = pairs(q.query, q.fields);
        File f = find(q.path, pairs);
        MockResponse response;
        try {
            if (f == null) throw new IOException("no file");
            q.status = 200;
            q.file = folder.toPath().relativize(f.toPath()).toString();
            String type = f.getName().endsWith(".json") ? "application/json; charset=utf-8"
                    : f.getName().endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
            byte[] body = Files.readAllBytes(f.toPath());
            if (type.startsWith("text/") || type.startsWith("application/json")) {
                String text = new String(body, StandardCharsets.UTF_8).replace("http://SERVER/", url());
                for (String pair : pairs) { // {{name}}: the value the request sent as name
                    int eq = pair.indexOf('=');
                    if (eq > 0) text = text.replace("{{" + pair.substring(0, eq) + "}}", pair.substring(eq + 1));
                }
                body = text.getBytes(StandardCharsets.UTF_8);
            }
            response = new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(body));
        } catch (IOException e) {
            q.status = 404;
            response = new MockResponse().setResponseCode(404).setBody("no file for " + q.path);
        }
        record(q, null);
        lastActivity = System.currentTimeMillis();
        return response;
    }

    private synchronized void record(Request q, String message) {
        if (q != null) requests.add(q);
        if (message != null) messages.add(message);
        if (log != null) log.println(q != null ? q : "ws " + message);
    }

    private File find(String path, Set<String> pairs) {
        File plain = new File(folder, path);
        if (plain.isFile()) return plain;
        File dir = plain.getParentFile();
        String base = plain.getName();
        File best = new File(dir, base + ".json");
        int most = best.isFile() ? 0 : -1;
        String[] names = dir.list();
        for (String n : names == null ? new String[0] : names) {
            if (!n.startsWith(base + "@") || !n.endsWith(".json")) continue;
            List<String> need = Arrays.asList(n.substring(base.length() + 1, n.length() - 5).split("&"));
            if (pairs.containsAll(need) && need.size() > most) {
                best = new File(dir, n);
                most = need.size();
            }
        }
        return most < 0 ? null : best;
    }

    /** The query's pairs and the form fields, "name=value". */
    private static Set<String> pairs(String query, List<String> fields) {
        Set<String> pairs = new HashSet<>(fields);
        for (String p : query == null ? new String[0] : query.split("&")) pairs.add(decode(p));
        return pairs;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private static void readFields(RecordedRequest r, List<String> out) {
        String type = r.getHeader("Content-Type");
        if (type == null || r.getBodySize() == 0) return;
        byte[] body = r.getBody().readByteArray();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String p : new String(body, StandardCharsets.UTF_8).split("&")) out.add(decode(p));
        } else if (type.startsWith("multipart/")) {
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(Pattern.quote(boundary))) {
                int end = part.indexOf("\r\n\r\n");
                if (end < 0) continue;
                String head = part.substring(0, end);
                String content = part.substring(end + 4).replaceAll("\r\n$", "");
                Matcher name = NAME.matcher(head.replaceAll("(?is).*content-disposition:([^\r\n]*).*", "$1").trim());
                Matcher file = FILENAME.matcher(head);
                String n = name.find() ? name.group(1) : "?";
                out.add(file.find() ? n + "=(file " + file.group(1) + ", " + content.length() + " bytes)"
                        : n + "=" + new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        } else {
            out.add("body=(" + type + ", " + body.length + " bytes)");
        }
    }

    /** The match live WebSocket: sends the folder's lines to each client that joins. */
    private class Live extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);

        Live() {
            super(new InetSocketAddress("127.0.0.1", 0));
            setReuseAddr(true);
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            lastActivity = System.currentTimeMillis();
            String path = handshake.getResourceDescriptor().replaceAll("\\?.*", "").replaceAll("^/+|/+$", "");
            File f = new File(folder, path.isEmpty() ? "live.txt" : path + ".txt");
            record(null, "open /" + path + (f.isFile() ? "" : " (no file " + f.getName() + ")"));
            try {
                for (String line : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) {
                    if (!line.trim().isEmpty()) conn.send(line);
                }
            } catch (IOException e) {
                conn.close(4404, "no file");
            }
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            lastActivity = System.currentTimeMillis();
            record(null, "got " + message);
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            record(null, "close " + code);
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            record(null, "error " + ex);
        }
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(new File(args.length > 0 ? args[0] : "stubs/sample"));
        s.log = System.out;
        System.out.println("serving " + s.folder + " at " + s.url() + " and " + s.liveUrl());
    }
}
