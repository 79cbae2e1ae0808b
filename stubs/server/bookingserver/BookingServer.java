// Stands in for the app's booking server (the API of data/api/services/APIService): HTTPS with a
// client certificate on 127.0.0.1, port from the app's HOST setting. It holds a small timetable of
// its own and computes every answer from the request. The card page it serves answers unpaid unless
// a test sets cardPaid.
package bookingserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.Month;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.TrustManagerFactory;

public final class BookingServer {

    private static final String KEYSTORE = "stubs/server/bookingserver/server.p12";
    private static final String KEYSTORE_PASS = "nx-server-51c9";
    private static final String COOKIE = "NXSESSION";
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final Pattern TICKET_NUMBER = Pattern.compile("[A-Z]{2}\\d{6}");

    /** The server's clock; a test may fix it to a given day. */
    public static Clock clock = Clock.systemDefaultZone();
    /** The card page answers unpaid unless a test sets this. */
    public static boolean cardPaid;

    private static HttpsServer server;
    private static String host;
    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    // ---- data set ---------------------------------------------------------------------------

    /** id, name, lat, lon, market, booking system in maintenance */
    private static final Object[][] LOCATIONS = {
            {"57366", "London", 51.4925, -0.1469, 0, false},
            {"57370", "Heathrow Airport", 51.4713, -0.4525, 0, false},
            {"41001", "Birmingham", 52.4751, -1.8880, 0, false},
            {"47001", "Manchester", 53.4853, -2.2390, 0, false},
            {"44001", "Bristol", 51.4592, -2.5927, 0, false},
            {"45001", "Leeds", 53.7963, -1.5363, 0, false},
            {"FRPAR", "Paris", 48.8354, 2.3805, 2, false},
            {"NLAMS", "Amsterdam", 52.3889, 4.8378, 2, true},
    };

    /** stop id, location id, title, subtitle, compass direction */
    private static final String[][] STOPS = {
            {"490000252X", "57366", "London Victoria Coach Station", "164 Buckingham Palace Road", "S"},
            {"490000253H", "57370", "Heathrow Central Bus Station", "Terminals 2 & 3", "W"},
            {"43000211101", "41001", "Birmingham Coach Station", "Mill Lane, Digbeth", "N"},
            {"1800SB04671", "47001", "Manchester Shudehill Interchange", "Shudehill", "N"},
            {"0100BRP90340", "44001", "Bristol Bus and Coach Station", "Marlborough Street", "W"},
            {"450010441", "45001", "Leeds City Bus Station", "Dyer Street", "E"},
            {"FRPAR01", "FRPAR", "Paris Bercy Seine", "210 Quai de Bercy", "S"},
            {"NLAMS01", "NLAMS", "Amsterdam Sloterdijk", "Piarcoplein", "E"},
    };

    /** service, colour, days it runs (1 = Monday ... 7), stops "stopId@minutes", outbound and inbound departures */
    private static final String[][] LINES = {
            {"420", "#D1213B", "1234567", "490000252X@0 490000253H@60 43000211101@190 1800SB04671@320",
                    "07:00 10:30 14:00 18:00", "06:30 11:00 15:30 19:00"},
            {"401", "#0067B1", "1234567", "490000252X@0 0100BRP90340@155", "08:00 12:00 16:00 20:00", "07:15 11:15 15:15 19:15"},
            {"561", "#00875A", "12345", "43000211101@0 450010441@140", "09:00 13:30 17:30", "08:30 12:30 16:30"},
            {"EL201", "#7A1F7C", "1357", "490000252X@0 FRPAR01@480", "09:30 21:30", "08:45 20:45"},
            {"EL202", "#7A1F7C", "246", "FRPAR01@0 NLAMS01@300", "08:00 16:00", "09:00 17:00"},
    };

    // ---- state --------------------------------------------------------------------------------

    private static class Order {
        String id, sessionId, ticketNumber, fareCode, total;
        boolean paid;
        JsonObject ticket;
        String email;
        List<String> legSeats;
        int seats;
    }

    private static class Session {
        String id;
        LinkedList<Long> searches = new LinkedList<>();
        JsonObject basket = new JsonObject();
        JsonObject search;
        Order order;
    }

    private static final Map<String, Session> sessions = new HashMap<>();
    private static final Map<String, Order> orders = new HashMap<>();
    private static final Map<String, Order> tickets = new HashMap<>();
    private static final Map<String, Integer> soldSeats = new HashMap<>();
    private static final Set<String> usedNonces = new HashSet<>();
    private static final Map<String, Integer> resent = new HashMap<>();

    private BookingServer() {
    }

    // ---- start / stop -------------------------------------------------------------------------

    /** Starts the server on the port of the app's HOST setting; does nothing if it runs. */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            String xml = new String(Files.readAllBytes(Paths.get("src/main/res/values/server.xml")), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("name=\"HOST\"[^>]*>([^<]+)<").matcher(xml);
            m.find();
            host = m.group(1).trim();

            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(KEYSTORE)) {
                store.load(in, KEYSTORE_PASS.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(store, KEYSTORE_PASS.toCharArray());
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(store);
            final SSLContext ssl = SSLContext.getInstance("TLSv1.2");
            ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);

            HttpsServer s = null;
            // another process on this machine may hold the port for a while (a test run of its own)
            for (int attempt = 0; s == null; attempt++) {
                try {
                    s = HttpsServer.create(new InetSocketAddress("127.0.0.1", URI.create(host).getPort()), 0);
                } catch (java.net.BindException e) {
                    if (attempt == 300) {
                        throw e;
                    }
                    Thread.sleep(1000);
                }
            }
            s.setHttpsConfigurator(new HttpsConfigurator(ssl) {
                @Override
                public void configure(HttpsParameters params) {
                    SSLParameters p = ssl.getDefaultSSLParameters();
                    p.setNeedClientAuth(true);
                    params.setSSLParameters(p);
                }
            });
            s.createContext("/", BookingServer::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "booking-server");
                t.setDaemon(true);
                return t;
            }));
            s.start();
            server = s;
        } catch (Exception e) {
            throw new IllegalStateException("booking server stand-in did not start", e);
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** How often the ticket was sent again by resendTicket. */
    public static synchronized int resentCount(String ticketNumber) {
        Integer n = resent.get(ticketNumber);
        return n == null ? 0 : n;
    }

    // ---- dispatch ----------------------------------------------------------------------------

    private static class Reply extends RuntimeException {
        final int code;

        Reply(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        int status = 200;
        String type = "application/json";
        String body;
        try {
            synchronized (BookingServer.class) {
                Session session = session(ex);
                if ("GET".equals(ex.getRequestMethod())) {
                    type = "text/html";
                    body = page(ex, path);
                    if (ex.getResponseHeaders().containsKey("Location")) {
                        status = 302;
                    }
                } else {
                    String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
                    JsonObject in = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                    body = gson.toJson(api(path, in, session));
                }
            }
        } catch (Reply r) {
            status = r.code >= 400 && r.code < 600 ? r.code : 400;
            JsonObject err = new JsonObject();
            err.addProperty("code", r.code);
            err.addProperty("message", r.getMessage());
            body = type.equals("text/html") ? "<html><body><h1>" + r.getMessage() + "</h1></body></html>" : gson.toJson(err);
        } catch (RuntimeException e) {
            status = 400;
            body = "{\"code\":400,\"message\":\"bad request\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().putIfAbsent("Content-Type", List.of(type + "; charset=utf-8"));
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    /** The session named by the first known NXSESSION cookie, or a new one sent with Set-Cookie. */
    private static Session session(HttpExchange ex) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers != null) {
            for (String header : headers) {
                for (String part : header.split(";")) {
                    String[] kv = part.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals(COOKIE) && sessions.containsKey(kv[1])) {
                        return sessions.get(kv[1]);
                    }
                }
            }
        }
        Session s = new Session();
        s.id = UUID.randomUUID().toString().replace("-", "");
        sessions.put(s.id, s);
        ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + s.id + "; Path=/; HttpOnly");
        return s;
    }

    private static JsonElement api(String path, JsonObject in, Session session) {
        switch (path) {
            case "banners": return ok(banners());
            case "locations": return ok(locations());
            case "journeys": return journeys(in, session);
            case "journeys/webview": return webView(in, session);
            case "coachcards": return ok(coachCards(in));
            case "fares": return ok(fares(basket(in, session)));
            case "extras": return ok(extras(basket(in, session)));
            case "countries": return countries();
            case "terms": return terms();
            case "braintree/token": return ok(obj("token", "sandbox_" + session.id + "_" + clock.millis()));
            case "checkout/barclays": return ok(obj("url", host + "barclays/pay?order=" + checkout(basket(in, session), session, false).id));
            case "checkout/paypal": return ok(obj("ticketNumber", checkout(basket(in, session), session, true).ticketNumber));
            case "travelinfo": return ok(travelInfo(in));
            case "purchase/ack": return ok(purchaseAck(in, session));
            case "purchase/mockack": return mockAck(in);
            case "ticket": {
                JsonObject out = new JsonObject();
                out.add("ticket", findTicket(in).ticket);
                return ok(out);
            }
            case "ticket/resend": {
                Order o = findTicket(in);
                resent.merge(o.ticketNumber, 1, Integer::sum);
                return ok(null);
            }
            case "routes": return ok(routes());
            case "servicetimes": return ok(serviceTimes(in));
            case "servicedetails": return ok(serviceDetails(in));
            case "stops": return ok(stops());
            case "stopdetails": return ok(stopDetails(in));
            default: throw new Reply(404, "not found");
        }
    }

    /** The session keeps the chosen journeys and fare: a later step may leave them out. */
    private static JsonObject basket(JsonObject in, Session session) {
        // a request that names the outbound journey names the inbound one too, or has none
        if (str(in, "outboundJourneyId") != null) {
            session.basket.remove("inboundJourneyId");
        }
        for (String key : new String[]{"outboundJourneyId", "inboundJourneyId", "fareCode"}) {
            if (str(in, key) != null) {
                session.basket.addProperty(key, str(in, key));
            } else if (str(session.basket, key) != null) {
                in.addProperty(key, str(session.basket, key));
            }
        }
        return in;
    }

    // ---- timetable helpers --------------------------------------------------------------------

    private static Object[] location(String id) {
        for (Object[] l : LOCATIONS) {
            if (l[0].equals(id)) {
                return l;
            }
        }
        return null;
    }

    /** A location named by its own id or by one of its stops. */
    private static Object[] placeOf(String id) {
        String[] stop = stop(id);
        return stop != null ? location(stop[1]) : location(id);
    }

    private static String[] stop(String id) {
        for (String[] s : STOPS) {
            if (s[0].equals(id)) {
                return s;
            }
        }
        return null;
    }

    /** Stops of a line in travel order with their minutes from the start: direction 0 out, 1 back. */
    private static List<String[]> lineStops(int line, int dir) {
        String[] parts = LINES[line][3].split(" ");
        int total = Integer.parseInt(parts[parts.length - 1].split("@")[1]);
        List<String[]> out = new ArrayList<>();
        for (String p : parts) {
            String[] sm = p.split("@");
            out.add(new String[]{sm[0], String.valueOf(dir == 0 ? Integer.parseInt(sm[1]) : total - Integer.parseInt(sm[1]))});
        }
        if (dir == 1) {
            java.util.Collections.reverse(out);
        }
        return out;
    }

    private static String[] departures(int line, int dir) {
        return LINES[line][4 + dir].split(" ");
    }

    private static boolean runs(int line, LocalDate date) {
        boolean christmas = date.getMonth() == Month.DECEMBER && date.getDayOfMonth() == 25;
        return !christmas && LINES[line][2].indexOf('0' + date.getDayOfWeek().getValue()) >= 0;
    }

    private static int stopIndex(List<String[]> stops, String locationId) {
        for (int i = 0; i < stops.size(); i++) {
            if (stop(stops.get(i)[0])[1].equals(locationId)) {
                return i;
            }
        }
        return -1;
    }

    private static String direction(int dir) {
        return dir == 0 ? "OUTBOUND" : "INBOUND";
    }

    private static String lineName(int line, int dir, boolean end) {
        List<String[]> stops = lineStops(line, dir);
        return stop(stops.get(end ? stops.size() - 1 : 0)[0])[2];
    }

    /** A leg: line, direction, departure index, board and alight stop indexes on a service date. */
    private static class Leg {
        int line, dir, dep, from, to;
        LocalDate date;

        LocalDateTime at(int index) {
            List<String[]> stops = lineStops(line, dir);
            LocalTime start = LocalTime.parse(departures(line, dir)[dep]);
            return date.atTime(start).plusMinutes(Integer.parseInt(stops.get(index)[1]));
        }

        String key() {
            return LINES[line][0] + "-" + dir + "-" + dep + "-" + DAY.format(date);
        }

        String id() {
            return line + "." + dir + "." + dep + "." + from + "." + to + "." + DAY.format(date);
        }

        static Leg parse(String id) {
            String[] p = id.split("\\.");
            Leg l = new Leg();
            l.line = Integer.parseInt(p[0]);
            l.dir = Integer.parseInt(p[1]);
            l.dep = Integer.parseInt(p[2]);
            l.from = Integer.parseInt(p[3]);
            l.to = Integer.parseInt(p[4]);
            l.date = LocalDate.parse(p[5], DAY);
            if (l.dep >= departures(l.line, l.dir).length || l.from >= l.to || l.to >= lineStops(l.line, l.dir).size()) {
                throw new IllegalArgumentException(id);
            }
            return l;
        }

        /** Seats left: 40 less a share booked elsewhere (fixed by the service) less the seats sold here. */
        int stock() {
            int taken = Math.floorMod(key().hashCode(), 53);
            Integer sold = soldSeats.get(key());
            return Math.max(0, 40 - Math.min(40, taken) - (sold == null ? 0 : sold));
        }

        int childSeats() {
            return Math.floorMod(key().hashCode(), 3);
        }

        double km() {
            List<String[]> stops = lineStops(line, dir);
            String[] a = stop(stops.get(from)[0]);
            String[] b = stop(stops.get(to)[0]);
            Object[] la = location(a[1]);
            Object[] lb = location(b[1]);
            double p1 = Math.toRadians((Double) la[2]), p2 = Math.toRadians((Double) lb[2]);
            double dp = p2 - p1, dl = Math.toRadians((Double) lb[3] - (Double) la[3]);
            double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
            return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
        }

        /** Adult fare: 2.50 plus 9p a kilometre, to the 5p. */
        double adultPrice() {
            return Math.round((2.5 + km() * 0.09) * 20) / 20.0;
        }
    }

    /** Journeys (lists of legs) from one location to another on a service date: direct or with one change. */
    private static List<List<Leg>> plan(String origin, String destination, LocalDate date) {
        List<List<Leg>> out = new ArrayList<>();
        for (int line = 0; line < LINES.length; line++) {
            for (int dir = 0; dir < 2; dir++) {
                if (!runs(line, date)) {
                    continue;
                }
                List<String[]> stops = lineStops(line, dir);
                int a = stopIndex(stops, origin);
                if (a < 0) {
                    continue;
                }
                for (int b = a + 1; b < stops.size(); b++) {
                    String here = stop(stops.get(b)[0])[1];
                    for (int dep = 0; dep < departures(line, dir).length; dep++) {
                        Leg first = leg(line, dir, dep, a, b, date);
                        if (here.equals(destination)) {
                            List<Leg> j = new ArrayList<>();
                            j.add(first);
                            out.add(j);
                        } else {
                            Leg next = connection(first, here, destination);
                            if (next != null) {
                                List<Leg> j = new ArrayList<>();
                                j.add(first);
                                j.add(next);
                                out.add(j);
                            }
                        }
                    }
                }
            }
        }
        out.sort((x, y) -> x.get(0).at(x.get(0).from).compareTo(y.get(0).at(y.get(0).from)));
        return out;
    }

    /** The first leg of another line leaving the change point 20 minutes to 4 hours after arriving. */
    private static Leg connection(Leg first, String at, String destination) {
        LocalDateTime arrive = first.at(first.to);
        Leg best = null;
        for (int line = 0; line < LINES.length; line++) {
            for (int dir = 0; dir < 2; dir++) {
                List<String[]> stops = lineStops(line, dir);
                int a = stopIndex(stops, at), b = stopIndex(stops, destination);
                if (line == first.line || a < 0 || b <= a || !runs(line, first.date)) {
                    continue;
                }
                for (int dep = 0; dep < departures(line, dir).length; dep++) {
                    Leg l = leg(line, dir, dep, a, b, first.date);
                    LocalDateTime leave = l.at(a);
                    if (!leave.isBefore(arrive.plusMinutes(20)) && !leave.isAfter(arrive.plusHours(4))
                            && (best == null || leave.isBefore(best.at(best.from)))) {
                        best = l;
                    }
                }
            }
        }
        return best;
    }

    private static Leg leg(int line, int dir, int dep, int from, int to, LocalDate date) {
        Leg l = new Leg();
        l.line = line;
        l.dir = dir;
        l.dep = dep;
        l.from = from;
        l.to = to;
        l.date = date;
        return l;
    }

    private static List<Leg> parseJourney(String id) {
        if (id == null || id.isEmpty()) {
            throw new Reply(502, "Invalid journey");
        }
        try {
            List<Leg> legs = new ArrayList<>();
            for (String part : id.split("_")) {
                legs.add(Leg.parse(part));
            }
            return legs;
        } catch (RuntimeException e) {
            throw new Reply(502, "Invalid journey");
        }
    }

    private static String journeyId(List<Leg> legs) {
        StringBuilder sb = new StringBuilder();
        for (Leg l : legs) {
            sb.append(sb.length() == 0 ? "" : "_").append(l.id());
        }
        return sb.toString();
    }

    // ---- passengers and prices ---------------------------------------------------------------

    /** adults, seniors, children, infants, disabled, young persons; coach cards per type */
    private static int[] counts(JsonObject in) {
        JsonObject p = in.has("passengerSummary") && in.get("passengerSummary").isJsonObject()
                ? in.getAsJsonObject("passengerSummary") : new JsonObject();
        return new int[]{
                num(p, "domesticAdults") + num(p, "europeanAdults"),
                num(p, "domesticSeniors") + num(p, "europeanSeniors"),
                num(p, "domesticChildren") + num(p, "europeanChildren"),
                num(p, "domesticInfants"),
                num(p, "domesticDisabled"),
                num(p, "europeanYoungPersons")};
    }

    private static int seats(int[] c) {
        return c[0] + c[1] + c[2] + c[4] + c[5];
    }

    /** Gross and net (after coach cards: a third off one adult-rate fare per card) for a journey. */
    private static double[] price(List<Leg> legs, JsonObject in) {
        int[] c = counts(in);
        double adult = 0;
        for (Leg l : legs) {
            adult += l.adultPrice();
        }
        double gross = adult * (c[0] + c[1] * 0.9 + c[2] * 0.5 + c[4] * 0.9 + c[5] * 0.8);
        JsonObject cards = in.has("coachCards") && in.get("coachCards").isJsonObject() ? in.getAsJsonObject("coachCards") : new JsonObject();
        int cardCount = num(cards, "disabled") + num(cards, "family") + num(cards, "seniorCitizens") + num(cards, "youngPersons");
        double discount = Math.min(cardCount, seats(c)) * adult / 3;
        return new double[]{round(gross), round(gross - discount)};
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        return String.format(java.util.Locale.UK, "%.2f", v);
    }

    // ---- answers ------------------------------------------------------------------------------

    private static JsonObject banners() {
        JsonArray list = new JsonArray();
        LocalDate day = LocalDate.now(clock).plusDays(1);
        String[][] pairs = {{"57366", "41001"}, {"57366", "44001"}, {"57366", "FRPAR"}};
        JsonObject single = new JsonObject();
        JsonObject p = new JsonObject();
        p.addProperty("domesticAdults", 1);
        single.add("passengerSummary", p);
        for (String[] pair : pairs) {
            double cheapest = -1;
            for (List<Leg> j : plan(pair[0], pair[1], day)) {
                double net = price(j, single)[1];
                cheapest = cheapest < 0 ? net : Math.min(cheapest, net);
            }
            if (cheapest < 0) {
                continue;
            }
            JsonObject b = new JsonObject();
            b.addProperty("originId", pair[0]);
            b.addProperty("destinationId", pair[1]);
            b.addProperty("headTitle", (String) location(pair[1])[1]);
            b.addProperty("headSubtitle", "from " + location(pair[0])[1]);
            b.addProperty("image", host + "images/" + pair[1] + ".png");
            b.addProperty("prefix", "from");
            b.addProperty("price", cheapest);
            b.addProperty("suffix", "one way");
            list.add(b);
        }
        JsonObject out = new JsonObject();
        out.add("homeBanners", list);
        return out;
    }

    private static JsonObject locations() {
        Set<String> origins = new HashSet<>(), destinations = new HashSet<>();
        for (int line = 0; line < LINES.length; line++) {
            for (int dir = 0; dir < 2; dir++) {
                List<String[]> stops = lineStops(line, dir);
                for (int i = 0; i < stops.size(); i++) {
                    String loc = stop(stops.get(i)[0])[1];
                    if (i < stops.size() - 1) {
                        origins.add(loc);
                    }
                    if (i > 0) {
                        destinations.add(loc);
                    }
                }
            }
        }
        JsonObject out = new JsonObject();
        out.add("originLocations", locationList(origins));
        out.add("destinationLocations", locationList(destinations));
        return out;
    }

    private static JsonArray locationList(Set<String> ids) {
        JsonArray list = new JsonArray();
        for (Object[] l : LOCATIONS) {
            if (ids.contains(l[0])) {
                JsonObject o = new JsonObject();
                o.addProperty("locationId", (String) l[0]);
                o.addProperty("name", (String) l[1]);
                o.addProperty("lat", String.valueOf(l[2]));
                o.addProperty("lon", String.valueOf(l[3]));
                o.addProperty("market", (Integer) l[4]);
                list.add(o);
            }
        }
        return list;
    }

    /** Checks a search: sale window (500), booking system maintenance (506), searches a minute (507). */
    private static void checkSearch(JsonObject in, Session session) {
        Object[] from = location(str(in, "originId")), to = location(str(in, "destinationId"));
        LocalDate today = LocalDate.now(clock);
        LocalDate date = day(str(in, "outboundDate"));
        if (from == null || to == null || date == null || date.isBefore(today) || date.isAfter(today.plusMonths(18))) {
            throw new Reply(500, "Journey search is unavailable for this request");
        }
        if ((Boolean) from[5] || (Boolean) to[5]) {
            throw new Reply(506, "The booking system is under maintenance");
        }
        long now = clock.millis();
        while (!session.searches.isEmpty() && session.searches.getFirst() < now - 60000) {
            session.searches.removeFirst();
        }
        if (session.searches.size() >= 20) {
            throw new Reply(507, "Too many searches, please try again in a minute");
        }
        session.searches.addLast(now);
    }

    private static JsonElement journeys(JsonObject in, Session session) {
        checkSearch(in, session);
        String origin = str(in, "originId"), destination = str(in, "destinationId");
        boolean[] nextDay = new boolean[1];
        JsonArray outbound = journeyList(origin, destination, str(in, "outboundDate"), num(in, "outboundDepartArrivalIndicator"), in, nextDay);
        JsonArray inbound = new JsonArray();
        if (num(in, "journeyType") == 1 && str(in, "inboundDate") != null) {
            inbound = journeyList(destination, origin, str(in, "inboundDate"), num(in, "inboundDepartArrivalIndicator"), in, nextDay);
        }
        JsonObject r = new JsonObject();
        r.add("outboundJourneys", outbound);
        r.add("inboundJourneys", inbound);
        JsonObject out = new JsonObject();
        out.addProperty("code", nextDay[0] ? 101 : 100);
        out.add("response", r);
        return out;
    }

    /**
     * Journeys departing after (indicator 0) or arriving by (1) the time asked, not yet departed.
     * With none left that day, the next day's journeys (arriving by: the day before's not yet
     * departed) come instead and nextDay is set (body 101).
     */
    private static JsonArray journeyList(String from, String to, String when, int arriveBy, JsonObject in, boolean[] nextDay) {
        LocalDateTime asked = LocalDateTime.parse(when.length() > 19 ? when.substring(0, 19) : when);
        LocalDateTime now = LocalDateTime.now(clock);
        List<List<Leg>> found = new ArrayList<>();
        boolean anyThatDay = !plan(from, to, asked.toLocalDate()).isEmpty();
        for (List<Leg> j : plan(from, to, asked.toLocalDate())) {
            LocalDateTime leave = j.get(0).at(j.get(0).from), arrive = j.get(j.size() - 1).at(j.get(j.size() - 1).to);
            boolean fits = arriveBy == 1 ? !arrive.isAfter(asked) : !leave.isBefore(asked);
            if (fits && leave.isAfter(now)) {
                found.add(j);
            }
        }
        if (found.isEmpty() && anyThatDay) {
            for (List<Leg> j : plan(from, to, asked.toLocalDate().plusDays(arriveBy == 1 ? -1 : 1))) {
                if (arriveBy != 1 || j.get(0).at(j.get(0).from).isAfter(now)) {
                    found.add(j);
                    nextDay[0] = true;
                }
            }
        }
        int[] c = counts(in);
        long fastest = Long.MAX_VALUE;
        for (List<Leg> j : found) {
            fastest = Math.min(fastest, minutes(j));
        }
        JsonArray list = new JsonArray();
        for (List<Leg> j : found) {
            int stock = Integer.MAX_VALUE, childSeats = Integer.MAX_VALUE;
            JsonArray legs = new JsonArray();
            for (Leg l : j) {
                stock = Math.min(stock, l.stock());
                childSeats = Math.min(childSeats, l.childSeats());
                legs.add(legJson(l));
            }
            String reason = stock < seats(c) ? "Seat Availability" : c[3] > childSeats ? "Child Seat" : null;
            double[] p = price(j, in);
            JsonObject fare = new JsonObject();
            fare.addProperty("code", "STANDARD");
            fare.addProperty("grossPrice", money(p[0]));
            fare.addProperty("netPrice", money(p[1]));
            fare.addProperty("discount", money(p[0] - p[1]));
            JsonObject o = new JsonObject();
            o.addProperty("id", journeyId(j));
            o.addProperty("availableStock", stock);
            o.addProperty("duration", minutes(j));
            o.add("fares", fare);
            o.addProperty("isAvailable", reason == null);
            o.addProperty("isFastest", minutes(j) == fastest);
            o.add("legs", legs);
            if (reason != null) {
                o.addProperty("unbookableReason", reason);
            }
            list.add(o);
        }
        return list;
    }

    private static long minutes(List<Leg> j) {
        return java.time.Duration.between(j.get(0).at(j.get(0).from), j.get(j.size() - 1).at(j.get(j.size() - 1).to)).toMinutes();
    }

    private static JsonObject legJson(Leg l) {
        JsonObject o = new JsonObject();
        o.add("departure", legStop(l, l.from));
        o.add("arrival", legStop(l, l.to));
        JsonObject flight = new JsonObject();
        flight.addProperty("brand", LINES[l.line][0].startsWith("EL") ? "Eurolines" : "National");
        // the app shows the code joined to the service number, "NX420" or "EL201"
        String line = LINES[l.line][0];
        flight.addProperty("code", line.startsWith("EL") ? "EL" : "NX");
        flight.addProperty("service", line.startsWith("EL") ? line.substring(2) : line);
        o.add("flight", flight);
        o.addProperty("urlWebView", host + "track/" + etaId(l.line, l.dir, l.dep, l.date));
        return o;
    }

    private static JsonObject legStop(Leg l, int index) {
        String[] s = stop(lineStops(l.line, l.dir).get(index)[0]);
        JsonObject o = new JsonObject();
        o.addProperty("date", ISO.format(l.at(index)));
        o.addProperty("locationId", s[1]);
        o.addProperty("locationName", (String) location(s[1])[1]);
        o.addProperty("stopId", s[0]);
        o.addProperty("stopDescription", s[2]);
        return o;
    }

    private static JsonElement webView(JsonObject in, Session session) {
        checkSearch(in, session);
        session.search = in;
        return ok(obj("urlWebView", host + "booking?session=" + session.id + "&originId=" + str(in, "originId")
                + "&destinationId=" + str(in, "destinationId") + "&date=" + str(in, "outboundDate"), "sessionIdentifier", session.id));
    }

    /** A card number is valid when it has 10 to 16 digits and passes the Luhn check. */
    private static JsonObject coachCards(JsonObject in) {
        JsonObject validation = new JsonObject();
        if (in.has("coachCards") && in.get("coachCards").isJsonArray()) {
            for (JsonElement e : in.getAsJsonArray("coachCards")) {
                String n = e.getAsString();
                boolean valid = n.matches("\\d{10,16}");
                int sum = 0;
                for (int i = 0; valid && i < n.length(); i++) {
                    int d = n.charAt(n.length() - 1 - i) - '0';
                    sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
                }
                validation.addProperty(n, valid && sum % 10 == 0);
            }
        }
        JsonObject out = new JsonObject();
        out.add("validation", validation);
        return out;
    }

    /** The chosen journeys, each checked for seats (509 once sold out). */
    private static List<List<Leg>> chosen(JsonObject in) {
        List<List<Leg>> out = new ArrayList<>();
        out.add(parseJourney(str(in, "outboundJourneyId")));
        if (str(in, "inboundJourneyId") != null && !str(in, "inboundJourneyId").isEmpty()) {
            out.add(parseJourney(str(in, "inboundJourneyId")));
        }
        for (List<Leg> j : out) {
            for (Leg l : j) {
                if (l.stock() < seats(counts(in))) {
                    throw new Reply(509, "There are no longer enough seats on this journey");
                }
            }
        }
        return out;
    }

    private static final String[][] FARES = {
            {"STANDARD", "Standard", "Non-refundable. Changes up to 15 minutes before departure for a fee.", "1.0"},
            {"FULLYFLEX", "Fully Flexible", "Refundable and changeable free of charge up to departure.", "1.35"},
    };

    private static JsonObject fares(JsonObject in) {
        List<List<Leg>> journeys = chosen(in);
        double net = 0;
        for (List<Leg> j : journeys) {
            net += price(j, in)[1];
        }
        JsonArray list = new JsonArray();
        for (String[] f : FARES) {
            JsonObject o = obj("code", f[0], "name", f[1]);
            o.addProperty("description", f[2]);
            o.addProperty("price", money(net * Double.parseDouble(f[3])));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("bookingFee", obj("fee", money(bookingFee(journeys)), "productCategoryCode", "BOOKINGFEE"));
        out.getAsJsonObject("bookingFee").addProperty("productClass", "Booking fee");
        out.add("distributionFee", obj("fee", money(0), "productCategoryCode", "ETICKET"));
        out.getAsJsonObject("distributionFee").addProperty("productClass", "eTicket");
        out.add("fares", list);
        return out;
    }

    private static double bookingFee(List<List<Leg>> journeys) {
        return journeys.size();
    }

    private static String[] fare(JsonObject in) {
        for (String[] f : FARES) {
            if (f[0].equals(str(in, "fareCode"))) {
                return f;
            }
        }
        throw new Reply(502, "Invalid fare");
    }

    /** Extras priced for the journeys and passengers: luggage per journey, seats per passenger, cover 10%. */
    private static List<String[]> extrasFor(JsonObject in) {
        List<List<Leg>> journeys = chosen(in);
        String[] f = fare(in);
        double fareTotal = 0;
        for (List<Leg> j : journeys) {
            fareTotal += price(j, in)[1] * Double.parseDouble(f[3]);
        }
        List<String[]> out = new ArrayList<>();
        out.add(new String[]{"LUGGAGE", "Extra luggage", "One extra hold bag on each journey", money(5.0 * journeys.size())});
        out.add(new String[]{"SEATS", "Seat reservation", "Seats together for your group", money(2.0 * seats(counts(in)) * journeys.size())});
        if (f[0].equals("STANDARD")) {
            out.add(new String[]{"COVER", "Cancellation cover", "Refund if you cannot travel", money(round(fareTotal * 0.1))});
        }
        return out;
    }

    private static JsonObject extras(JsonObject in) {
        JsonArray list = new JsonArray();
        for (String[] e : extrasFor(in)) {
            JsonObject o = obj("code", e[0], "name", e[1]);
            o.addProperty("description", e[2]);
            o.addProperty("price", e[3]);
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("additionalProducts", list);
        return out;
    }

    private static JsonElement countries() {
        JsonArray countries = new JsonArray(), counties = new JsonArray();
        for (String c : "GB:United Kingdom,IE:Ireland,FR:France,NL:Netherlands,DE:Germany,ES:Spain".split(",")) {
            countries.add(obj("code", c.split(":")[0], "name", c.split(":")[1]));
        }
        for (String c : "LND:Greater London,WMD:West Midlands,MAN:Greater Manchester,BST:Bristol,WYK:West Yorkshire".split(",")) {
            counties.add(obj("code", c.split(":")[0], "name", c.split(":")[1]));
        }
        JsonObject out = new JsonObject();
        out.add("countries", countries);
        out.add("counties", counties);
        return out;
    }

    private static final String[][] TERMS = {
            {"conditions", "Conditions of carriage"}, {"privacy", "Privacy policy"}, {"booking", "Booking terms"}};

    private static JsonElement terms() {
        JsonObject map = new JsonObject();
        for (String[] t : TERMS) {
            map.addProperty(t[1], host + "terms/" + t[0]);
        }
        JsonObject out = new JsonObject();
        out.add("termsAndConditions", map);
        return out;
    }

    /**
     * Prices the booking and makes an order: card orders wait for the card page, PayPal orders are
     * paid by their nonce (526 without one, 523 for a nonce used before).
     */
    private static Order checkout(JsonObject in, Session session, boolean paypal) {
        List<List<Leg>> journeys = chosen(in);
        String[] f = fare(in);
        JsonObject passenger = in.has("passenger") && in.get("passenger").isJsonObject() ? in.getAsJsonObject("passenger") : null;
        if (passenger == null || str(passenger, "email") == null) {
            throw new Reply(521, "Passenger details are missing");
        }
        String nonce = null;
        if (paypal) {
            JsonObject payment = in.has("payment") ? in.getAsJsonObject("payment") : new JsonObject();
            JsonObject braintree = payment.has("braintree") ? payment.getAsJsonObject("braintree") : new JsonObject();
            nonce = str(braintree, "paymentNonce");
            if (nonce == null || nonce.isEmpty()) {
                throw new Reply(526, "PayPal declined the payment");
            }
            if (usedNonces.contains(nonce)) {
                throw new Reply(523, "This PayPal payment was already made");
            }
        }
        int[] c = counts(in);
        double gross = 0, net = 0;
        for (List<Leg> j : journeys) {
            double[] p = price(j, in);
            gross += p[0] * Double.parseDouble(f[3]);
            net += p[1] * Double.parseDouble(f[3]);
        }
        JsonArray extras = new JsonArray();
        double extrasTotal = 0;
        List<String> wanted = new ArrayList<>();
        if (in.has("extras") && in.get("extras").isJsonArray()) {
            for (JsonElement e : in.getAsJsonArray("extras")) {
                wanted.add(e.getAsString());
            }
        }
        for (String[] e : extrasFor(in)) {
            if (wanted.contains(e[0])) {
                extras.add(obj("title", e[1], "price", e[3]));
                extrasTotal += Double.parseDouble(e[3]);
            }
        }
        double fee = bookingFee(journeys);

        Order o = new Order();
        o.id = String.valueOf(orders.size() + 1);
        o.sessionId = session.id;
        o.fareCode = f[0];
        o.total = money(round(net) + fee + extrasTotal);
        o.email = str(passenger, "email");
        o.ticketNumber = String.format("NX%06d", 100000 + Math.floorMod((session.id + o.id).hashCode(), 900000));
        o.seats = seats(c);
        o.legSeats = new ArrayList<>();
        for (List<Leg> j : journeys) {
            for (Leg l : j) {
                o.legSeats.add(l.key());
            }
        }
        JsonObject name = passenger.has("name") ? passenger.getAsJsonObject("name") : new JsonObject();
        JsonObject t = new JsonObject();
        t.addProperty("ticketNumber", o.ticketNumber);
        t.addProperty("email", o.email);
        int type = num(in, "journeyType");
        t.addProperty("journeyType", type == 0 ? "Single" : type == 1 ? "Return" : "Open Return");
        t.addProperty("isOpenReturn", type == 2);
        t.addProperty("leadPassenger", (nz(str(name, "title")) + " " + nz(str(name, "firstName")) + " " + nz(str(name, "lastName"))).trim());
        JsonArray outLegs = new JsonArray();
        for (Leg l : journeys.get(0)) {
            outLegs.add(legJson(l));
        }
        t.add("outboundJourney", outLegs);
        if (journeys.size() > 1) {
            JsonArray inLegs = new JsonArray();
            for (Leg l : journeys.get(1)) {
                inLegs.add(legJson(l));
            }
            t.add("inboundJourney", inLegs);
        }
        JsonObject pax = new JsonObject();
        pax.addProperty("adults", c[0]);
        pax.addProperty("seniors", c[1]);
        pax.addProperty("children", c[2]);
        pax.addProperty("infants", c[3]);
        pax.addProperty("concessionary", c[4]);
        pax.addProperty("youngPersons", c[5]);
        t.add("passengerSummary", pax);
        JsonObject prices = new JsonObject();
        prices.addProperty("priceFareGross", money(round(gross)));
        prices.addProperty("priceFareNet", money(round(net)));
        prices.addProperty("booking", money(fee));
        prices.add("distribution", obj("name", "eTicket", "price", money(0)));
        prices.add("extras", extras);
        prices.addProperty("totalPaidPrice", o.total);
        t.add("priceSummary", prices);
        t.addProperty("qrCode", o.ticketNumber + "|" + journeyId(journeys.get(0)) + "|" + o.total);
        o.ticket = t;

        orders.put(o.id, o);
        session.order = o;
        if (paypal) {
            usedNonces.add(nonce);
            pay(o);
        }
        return o;
    }

    private static void pay(Order o) {
        o.paid = true;
        for (String key : o.legSeats) {
            soldSeats.merge(key, o.seats, Integer::sum);
        }
        tickets.put(o.ticketNumber, o);
    }

    private static JsonObject travelInfo(JsonObject in) {
        Object[] from = placeOf(str(in, "originId")), to = placeOf(str(in, "destinationId"));
        if (from == null || to == null) {
            throw new Reply(500, "Travel information is unavailable");
        }
        JsonArray list = new JsonArray();
        for (Object[] l : new Object[][]{from, to}) {
            for (String[] s : STOPS) {
                if (s[1].equals(l[0])) {
                    list.add(obj("title", s[2], "description", s[3] + ", " + l[1] + ". Please be at the stop 15 minutes before departure."));
                }
            }
        }
        if ((Integer) from[4] != 0 || (Integer) to[4] != 0) {
            list.add(obj("title", "Passports", "description", "Every passenger needs a valid passport or identity card for this journey."));
        }
        JsonObject out = new JsonObject();
        out.add("travelInformation", list);
        return out;
    }

    /** The order of the session named in the request (or of the caller's session): 502 none, 60010 unpaid. */
    private static JsonObject purchaseAck(JsonObject in, Session session) {
        String id = str(in, "sessionId");
        Session s = id != null && !id.isEmpty() ? sessions.get(id) : session;
        if (s == null || s.order == null) {
            throw new Reply(502, "No purchase for this session");
        }
        Order o = s.order;
        if (!o.paid) {
            throw new Reply(60010, "The payment was not completed");
        }
        JsonObject out = obj("id", o.id, "sessionId", s.id);
        out.addProperty("ticketNumber", o.ticketNumber);
        out.addProperty("fareCode", o.fareCode);
        out.addProperty("transactionValue", o.total);
        out.addProperty("saleTimestamp", ISO.format(LocalDateTime.now(clock)));
        out.addProperty("checkSum", Integer.toHexString((o.ticketNumber + o.total).hashCode()));
        out.add("ticket", o.ticket);
        return out;
    }

    private static JsonElement mockAck(JsonObject in) {
        Session s = sessions.get(nz(str(in, "sessionId")));
        Order o = s == null ? null : s.order;
        if (o == null || !o.ticketNumber.equals(str(in, "ticketNumber")) || !o.total.equals(str(in, "transactionValue"))) {
            throw new Reply(502, "The purchase does not match");
        }
        return ok(null);
    }

    /** A paid ticket by number and e-mail: 60010 for a malformed number, 502 when none matches. */
    private static Order findTicket(JsonObject in) {
        String number = nz(str(in, "ticketNumber")).trim().toUpperCase();
        if (!TICKET_NUMBER.matcher(number).matches()) {
            throw new Reply(60010, "Invalid ticket number");
        }
        Order o = tickets.get(number);
        if (o == null || !o.email.equalsIgnoreCase(nz(str(in, "email")).trim())) {
            throw new Reply(502, "No ticket matches the data supplied");
        }
        return o;
    }

    // ---- coach tracker ----------------------------------------------------------------------

    private static int etaId(int line, int dir, int dep, LocalDate date) {
        return Integer.parseInt(date.format(DateTimeFormatter.ofPattern("yyMMdd"))) * 1000 + line * 20 + dir * 10 + dep;
    }

    /** The lines running today in both directions; 516 when none run. */
    private static JsonObject routes() {
        JsonArray list = new JsonArray();
        LocalDate today = LocalDate.now(clock);
        for (int line = 0; line < LINES.length; line++) {
            for (int dir = 0; dir < 2 && runs(line, today); dir++) {
                JsonObject o = obj("serviceName", LINES[line][0], "direction", direction(dir));
                o.addProperty("colour", LINES[line][1]);
                o.addProperty("departName", lineName(line, dir, false));
                o.addProperty("arrivalName", lineName(line, dir, true));
                list.add(o);
            }
        }
        if (list.size() == 0) {
            throw new Reply(516, "No routes run today");
        }
        JsonObject out = new JsonObject();
        out.add("routes", list);
        return out;
    }

    private static int line(String serviceName) {
        for (int i = 0; i < LINES.length; i++) {
            if (LINES[i][0].equalsIgnoreCase(nz(serviceName))) {
                return i;
            }
        }
        return -1;
    }

    /** Today's departures of a service in a direction; 518 when it has none. */
    private static JsonObject serviceTimes(JsonObject in) {
        int line = line(str(in, "serviceName"));
        int dir = direction(0).equalsIgnoreCase(str(in, "direction")) ? 0 : direction(1).equalsIgnoreCase(str(in, "direction")) ? 1 : -1;
        LocalDate today = LocalDate.now(clock);
        if (line < 0 || dir < 0 || !runs(line, today)) {
            throw new Reply(518, "No service times");
        }
        JsonArray list = new JsonArray();
        String[] deps = departures(line, dir);
        for (int dep = 0; dep < deps.length; dep++) {
            JsonObject o = new JsonObject();
            o.addProperty("etaId", etaId(line, dir, dep, today));
            o.addProperty("journeyStartDate", today.toString());
            o.addProperty("journeyStartHour", deps[dep]);
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("serviceTimes", list);
        return out;
    }

    /** A running service from its eta id; null when the id names none. */
    private static Leg service(long etaId) {
        try {
            LocalDate date = LocalDate.parse(String.format("%06d", etaId / 1000), DateTimeFormatter.ofPattern("yyMMdd"));
            int rest = (int) (etaId % 1000);
            Leg l = leg(rest / 20, rest % 20 / 10, rest % 10, 0, 0, date);
            l.to = lineStops(l.line, l.dir).size() - 1;
            return l.line < LINES.length && l.dep < departures(l.line, l.dir).length && runs(l.line, date) ? l : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonObject serviceDetails(JsonObject in) {
        Leg l = in.has("etaId") && !in.get("etaId").isJsonNull() ? service(in.get("etaId").getAsLong()) : null;
        if (l == null) {
            throw new Reply(519, "Service not found");
        }
        JsonObject out = new JsonObject();
        out.add("serviceDetails", obj("url", host + "track/" + etaId(l.line, l.dir, l.dep, l.date)));
        return out;
    }

    /** Minutes a service runs late: fixed per service, from its id. */
    private static int delay(int etaId) {
        return etaId % 7 == 0 ? 10 : etaId % 5 == 0 ? 4 : 0;
    }

    private static JsonObject stops() {
        JsonArray list = new JsonArray();
        LocalDate today = LocalDate.now(clock);
        for (String[] s : STOPS) {
            int lines = 0;
            for (int line = 0; line < LINES.length; line++) {
                if (runs(line, today) && LINES[line][3].contains(s[0] + "@")) {
                    lines++;
                }
            }
            if (lines > 0) {
                JsonObject o = obj("busStopId", s[0], "title", s[2]);
                o.addProperty("subtitle", s[3]);
                o.addProperty("ticketName", (String) location(s[1])[1]);
                o.addProperty("lat", String.valueOf(location(s[1])[2]));
                o.addProperty("lon", String.valueOf(location(s[1])[3]));
                o.addProperty("direction", s[4]);
                o.addProperty("numRoutes", String.valueOf(lines));
                list.add(o);
            }
        }
        if (list.size() == 0) {
            throw new Reply(519, "No stops are served today");
        }
        JsonObject out = new JsonObject();
        out.add("stops", list);
        return out;
    }

    /** A stop with its next departures today (at most 10); 519 for an unknown stop. */
    private static JsonObject stopDetails(JsonObject in) {
        String[] s = stop(str(in, "stopId"));
        if (s == null) {
            throw new Reply(519, "Stop not found");
        }
        LocalDate today = LocalDate.now(clock);
        LocalDateTime now = LocalDateTime.now(clock);
        List<JsonObject> services = new ArrayList<>();
        for (int line = 0; line < LINES.length; line++) {
            for (int dir = 0; dir < 2 && runs(line, today); dir++) {
                List<String[]> stops = lineStops(line, dir);
                int at = -1;
                for (int i = 0; i < stops.size() - 1; i++) {
                    at = stops.get(i)[0].equals(s[0]) ? i : at;
                }
                for (int dep = 0; at >= 0 && dep < departures(line, dir).length; dep++) {
                    Leg l = leg(line, dir, dep, at, stops.size() - 1, today);
                    int eta = etaId(line, dir, dep, today);
                    LocalDateTime scheduled = l.at(at), expected = scheduled.plusMinutes(delay(eta));
                    if (expected.isBefore(now)) {
                        continue;
                    }
                    JsonObject o = obj("etaId", String.valueOf(eta), "serviceNumber", LINES[line][0]);
                    o.addProperty("colourCode", LINES[line][1]);
                    o.addProperty("direction", direction(dir));
                    o.addProperty("departName", lineName(line, dir, false));
                    o.addProperty("arrivalName", lineName(line, dir, true));
                    o.addProperty("journeyStartDate", today.toString());
                    o.addProperty("journeyStartHour", departures(line, dir)[dep]);
                    o.addProperty("datetimeDepartureScheduled", ISO.format(scheduled));
                    o.addProperty("datetimeDepartureExpected", ISO.format(expected));
                    o.addProperty("datetimeArrivalScheduled", ISO.format(l.at(l.to)));
                    o.addProperty("datetimeArrivalExpected", ISO.format(l.at(l.to).plusMinutes(delay(eta))));
                    o.addProperty("isLate", delay(eta) > 0);
                    o.addProperty("layover", at == 0);
                    services.add(o);
                }
            }
        }
        services.sort((a, b) -> a.get("datetimeDepartureExpected").getAsString().compareTo(b.get("datetimeDepartureExpected").getAsString()));
        JsonArray list = new JsonArray();
        for (int i = 0; i < services.size() && i < 10; i++) {
            list.add(services.get(i));
        }
        JsonObject d = obj("title", s[2], "subtitle", s[3]);
        d.addProperty("direction", s[4]);
        d.addProperty("lat", String.valueOf(location(s[1])[2]));
        d.addProperty("lon", String.valueOf(location(s[1])[3]));
        d.addProperty("ticketName", (String) location(s[1])[1]);
        d.add("services", list);
        JsonObject out = new JsonObject();
        out.add("stopDetails", d);
        return out;
    }

    // ---- pages --------------------------------------------------------------------------------

    private static String page(HttpExchange ex, String path) {
        Map<String, String> q = new LinkedHashMap<>();
        String query = ex.getRequestURI().getQuery();
        for (String kv : query == null ? new String[0] : query.split("&")) {
            String[] p = kv.split("=", 2);
            q.put(p[0], p.length > 1 ? p[1] : "");
        }
        if (path.equals("barclays/pay")) {
            Order o = orders.get(q.get("order"));
            if (o == null || o.paid) {
                throw new Reply(502, "No payment to take");
            }
            if (cardPaid) {
                pay(o);
                ex.getResponseHeaders().set("Location", host + "barclays/ok?ticketNumber=" + o.ticketNumber);
            } else {
                ex.getResponseHeaders().set("Location", host + "barclays/ko?code=515");
            }
            return "";
        }
        if (path.startsWith("track/")) {
            Leg l = service(Long.parseLong(path.substring(6)));
            if (l == null) {
                throw new Reply(519, "Service not found");
            }
            LocalDateTime now = LocalDateTime.now(clock);
            int delay = delay(etaId(l.line, l.dir, l.dep, l.date));
            List<String[]> stops = lineStops(l.line, l.dir);
            StringBuilder sb = new StringBuilder("<html><body><h1>" + LINES[l.line][0] + " " + lineName(l.line, l.dir, false)
                    + " - " + lineName(l.line, l.dir, true) + "</h1><ul>");
            for (int i = 0; i < stops.size(); i++) {
                LocalDateTime expected = l.at(i).plusMinutes(delay);
                sb.append("<li>").append(stop(stops.get(i)[0])[2]).append(" ").append(ISO.format(expected))
                        .append(expected.isBefore(now) ? " passed" : "").append("</li>");
            }
            return sb.append("</ul></body></html>").toString();
        }
        for (String[] t : TERMS) {
            if (path.equals("terms/" + t[0])) {
                return "<html><body><h1>" + t[1] + "</h1></body></html>";
            }
        }
        if (path.equals("pkpass")) {
            // the ticket's pass for a wallet app: its pass.json, with the ticket's QR code
            JsonObject in = new JsonObject();
            in.addProperty("ticketNumber", URLDecoder.decode(nz(q.get("ticketNumber")), StandardCharsets.UTF_8));
            in.addProperty("email", URLDecoder.decode(nz(q.get("email")), StandardCharsets.UTF_8));
            Order o = findTicket(in);
            JsonObject barcode = obj("format", "PKBarcodeFormatQR");
            barcode.addProperty("message", str(o.ticket, "qrCode"));
            JsonObject pass = obj("serialNumber", o.ticketNumber);
            pass.addProperty("formatVersion", 1);
            pass.addProperty("description", nz(q.get("tripType")) + " coach ticket");
            pass.add("barcode", barcode);
            ex.getResponseHeaders().set("Content-Type", "application/vnd.apple.pkpass");
            return gson.toJson(pass);
        }
        if (path.equals("booking")) {
            // the web flow's journeys page: the journeys of the session's search, with its passengers
            Session s = sessions.get(q.get("session"));
            if (s == null || s.search == null) {
                throw new Reply(404, "No search for this booking session");
            }
            JsonObject in = s.search;
            int[] c = counts(in);
            StringBuilder sb = new StringBuilder("<html><body><h1>" + location(str(in, "originId"))[1] + " - "
                    + location(str(in, "destinationId"))[1] + "</h1><p>" + c[0] + " adults, " + c[2] + " children</p><ul>");
            for (JsonElement e : journeyList(str(in, "originId"), str(in, "destinationId"), str(in, "outboundDate"),
                    num(in, "outboundDepartArrivalIndicator"), in, new boolean[1])) {
                JsonObject j = e.getAsJsonObject();
                JsonArray legs = j.getAsJsonArray("legs");
                sb.append("<li>").append(str(legs.get(0).getAsJsonObject().getAsJsonObject("departure"), "date")).append(" - ")
                        .append(str(legs.get(legs.size() - 1).getAsJsonObject().getAsJsonObject("arrival"), "date")).append(" ")
                        .append(j.get("isAvailable").getAsBoolean() ? "£" + str(j.getAsJsonObject("fares"), "grossPrice") : str(j, "unbookableReason"))
                        .append("</li>");
            }
            return sb.append("</ul></body></html>").toString();
        }
        if (path.equals("barclays/ok") || path.equals("barclays/ko")) {
            return "<html><body>" + path + "</body></html>";
        }
        throw new Reply(404, "not found");
    }

    // ---- json helpers -------------------------------------------------------------------------

    private static JsonObject ok(JsonElement response) {
        JsonObject out = new JsonObject();
        out.addProperty("code", 100);
        if (response != null) {
            out.add("response", response);
        }
        return out;
    }

    private static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static LocalDate day(String when) {
        try {
            return LocalDate.parse(when.substring(0, 10));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
