// Stand-in for the notification SDK's server (remote configuration with its features, version
// check, notification inbox with read state, device registration, exception and event intake).
// Runs on this machine at the address of the setting mcm_host (src/main/res/values/sdk.xml).
package com.daltetra.mcmsdk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

public class McmServer {

    private static final String APP_ID = "com.syvino.nationalexpress";
    // Version data per platform: {latest, minimum}
    private static final Map<String, String[]> VERSIONS = Collections.singletonMap("Android", new String[]{"1.0", "0.9"});
    // Inbox: id, alert, date, url (or null)
    private static final String[][] INBOX = {
            {"1", "Welcome aboard! Track your coach live from the Coach tracker tab.", "2026-11-02 09:15:00", null},
            {"2", "Winter sale: 20% off selected routes this week.", "2026-11-20 12:00:00", "news/winter-sale"},
            {"3", "Timetables change on 14 December.", "2026-12-01 08:30:00", "news/timetables"},
    };

    private static HttpServer server;
    private static final Map<String, Set<String>> READ = new HashMap<>();
    private static final List<Map<String, String>> DEVICES = new ArrayList<>();
    private static final List<String> EXCEPTIONS = new ArrayList<>();
    private static final List<String> EVENTS = new ArrayList<>();

    /** Starts the server once; later calls do nothing. */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            URI uri = URI.create(hostSetting());
            server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "mcm-server");
                t.setDaemon(true);
                return t;
            }));
            server.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    McmServer.handle(exchange);
                }
            });
            server.start();
        } catch (Exception e) {
            server = null;
            throw new IllegalStateException("SDK server stand-in not started", e);
        }
    }

    /** Devices registered so far (form fields of each registration). */
    public static synchronized List<Map<String, String>> devices() {
        return new ArrayList<>(DEVICES);
    }

    public static synchronized List<String> exceptions() {
        return new ArrayList<>(EXCEPTIONS);
    }

    public static synchronized List<String> events() {
        return new ArrayList<>(EVENTS);
    }

    private static String hostSetting() throws Exception {
        File file = new File(System.getProperty("user.dir"), "src/main/res/values/sdk.xml");
        NodeList strings = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getElementsByTagName("string");
        for (int i = 0; i < strings.getLength(); i++) {
            Element e = (Element) strings.item(i);
            if ("mcm_host".equals(e.getAttribute("name"))) {
                return e.getTextContent().trim();
            }
        }
        throw new IllegalStateException("mcm_host not set in " + file);
    }

    private static synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = parse(ex.getRequestURI().getRawQuery());
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String method = ex.getRequestMethod();
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        if (method.equals("GET") && path.equals("/config")) {
            if (!APP_ID.equals(q.get("appId"))) {
                send(ex, 404, "{}");
                return;
            }
            JsonObject features = new JsonObject();
            features.addProperty("coachtracker.legacy.endpoint", base + "tracker");
            features.addProperty("transcoder.enable", true);
            features.addProperty("transcoder.url", base + "transcoder/%d/%s/%s/%s");
            JsonObject config = new JsonObject();
            config.addProperty("crashActivate", true);
            config.addProperty("gaEvents", true);
            config.addProperty("gaTrackingId", "UA-000000-1");
            config.add("features", features);
            send(ex, 200, config.toString());
        } else if (method.equals("GET") && path.startsWith("/transcoder/")) {
            // the image transcoder: width/height/density/original URL; the image, at that size
            String[] p = path.split("/", 6);
            BufferedImage image = new BufferedImage(Math.min(2048, Math.max(1, Integer.parseInt(p[2]))),
                    Math.min(2048, Math.max(1, (int) Float.parseFloat(p[3]))), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(p[5].hashCode() & 0x7f7f7f));
            g.fillRect(0, 0, image.getWidth(), image.getHeight());
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, png.size());
            try (OutputStream os = ex.getResponseBody()) {
                png.writeTo(os);
            }
        } else if (method.equals("GET") && path.equals("/version")) {
            String[] v = VERSIONS.get(q.get("platform"));
            if (v == null || q.get("version") == null || !APP_ID.equals(q.get("appId"))) {
                send(ex, 400, "{}");
                return;
            }
            String version = q.get("version");
            JsonObject answer = new JsonObject();
            if (compare(version, v[1]) < 0) {
                answer.addProperty("update", "forced");
                answer.addProperty("message", "Version " + version + " is no longer supported. Please update to " + v[0] + ".");
            } else if (compare(version, v[0]) < 0) {
                answer.addProperty("update", "optional");
                answer.addProperty("message", "Version " + v[0] + " is available.");
            } else {
                answer.addProperty("update", "none");
            }
            answer.addProperty("url", "market://details?id=" + APP_ID);
            send(ex, 200, answer.toString());
        } else if (method.equals("GET") && path.equals("/inbox")) {
            String udid = q.get("udid");
            if (udid == null) {
                send(ex, 400, "[]");
                return;
            }
            Set<String> read = READ.getOrDefault(udid, Collections.emptySet());
            JsonArray list = new JsonArray();
            for (String[] n : INBOX) {
                JsonObject item = new JsonObject();
                item.addProperty("id", n[0]);
                item.addProperty("alert", n[1]);
                item.addProperty("dateTime", n[2]);
                item.addProperty("readOnDevice", read.contains(n[0]) ? "1" : "0");
                JsonObject parameters = new JsonObject();
                if (n[3] != null) {
                    parameters.addProperty("url", base + n[3]);
                }
                item.add("parameters", parameters);
                list.add(item);
            }
            send(ex, 200, list.toString());
        } else if (method.equals("POST") && path.equals("/inbox/read")) {
            Map<String, String> f = parse(body);
            if (f.get("udid") == null || !inboxHas(f.get("id"))) {
                send(ex, 404, "");
                return;
            }
            READ.computeIfAbsent(f.get("udid"), k -> new HashSet<>()).add(f.get("id"));
            send(ex, 200, "");
        } else if (method.equals("POST") && path.equals("/register")) {
            Map<String, String> f = parse(body);
            if (f.get("udid") == null || f.get("regId") == null) {
                send(ex, 400, "");
                return;
            }
            DEVICES.removeIf(d -> d.get("udid").equals(f.get("udid")));
            DEVICES.add(f);
            send(ex, 200, "");
        } else if (method.equals("POST") && path.equals("/exception")) {
            String data = parse(body).get("data");
            if (data == null) {
                send(ex, 400, "");
                return;
            }
            EXCEPTIONS.add(data);
            send(ex, 200, "");
        } else if (method.equals("POST") && path.startsWith("/event/")) {
            try {
                JsonParser.parseString(body).getAsJsonObject();
            } catch (RuntimeException e) {
                send(ex, 400, "");
                return;
            }
            EVENTS.add(path.substring("/event/".length()) + " " + body);
            send(ex, 200, "");
        } else if (method.equals("GET") && (path.equals("/tracker") || path.startsWith("/news/"))) {
            send(ex, 200, "<html><body><h1>" + path.substring(1) + "</h1></body></html>");
        } else {
            send(ex, 404, "");
        }
    }

    private static boolean inboxHas(String id) {
        for (String[] n : INBOX) {
            if (n[0].equals(id)) {
                return true;
            }
        }
        return false;
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, r = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != r) {
                return Integer.compare(p, r);
            }
        }
        return 0;
    }

    private static Map<String, String> parse(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) {
            return m;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                m.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", body.startsWith("<") ? "text/html" : "application/json");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        } else {
            ex.close();
        }
    }
}
