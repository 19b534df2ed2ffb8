// Stand-in for every backend the PrivoMex app talks to (api/shop/service/delivery/feedback-mock.example REST,
// socket.example rider-tracking socket.io, *.synevik.com chat SDK REST + socket.io), on ONE 127.0.0.1 port; the rider feed's
// host is also served on the next port (its own host on a device, so the app's rider socket is not the chat SDK's connection).
// A front socket hands WebSocket upgrades to SocketIo and pipes everything else to a JDK HttpServer whose
// handler dispatches on the path (hosts are dropped by the app's base-URL setting, paths are kept).
package standin;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;

public final class StandIn {
    static final Gson G = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final ExecutorService POOL = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "standin"); t.setDaemon(true); return t; });
    static ServerSocket front, rider;
    static HttpServer http;
    static int port;
    static final List<Route> ROUTES = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        int p = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("standin listening on " + p + " (" + baseUrl() + "), the rider feed also on " + (p + 1));
        Thread.currentThread().join();
    }

    public static int start() throws IOException { return start(0); }

    /** Starts the server (0 = a free port) with fresh state from seed.json; returns the port. */
    public static synchronized int start(int wanted) throws IOException {
        if (front != null) stop();
        State.reset();
        maintenance = null;
        if (ROUTES.isEmpty()) { AppApi.register(); ChatApi.register(); }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", StandIn::handle);
        http.setExecutor(POOL);
        http.start();
        for (int tries = 0; ; tries++) { // the port and the next one (the rider feed's host, as Hosts maps socket.example)
            front = listen(wanted);
            try { rider = listen(front.getLocalPort() + 1); break; }
            catch (IOException e) { front.close(); if (wanted != 0 || tries > 20) throw e; }
        }
        port = front.getLocalPort();
        return port;
    }

    static ServerSocket listen(int p) throws IOException {
        ServerSocket ss = new ServerSocket();
        ss.setReuseAddress(true);
        ss.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), p));
        POOL.execute(() -> { while (!ss.isClosed()) { try { Socket s = ss.accept(); POOL.execute(() -> serve(s)); } catch (IOException e) { /* closed */ } } });
        return ss;
    }

    public static synchronized void stop() {
        try { if (front != null) front.close(); if (rider != null) rider.close(); } catch (IOException ignored) { }
        if (http != null) http.stop(0);
        SocketIo.closeAll();
        front = null; rider = null; http = null;
    }

    public static String baseUrl() { return "http://127.0.0.1:" + port; }

    // ---- what tests play from outside the app (also over HTTP: /standin/paid?ref=, /standin/rider?id=&lat=&lng=,
    //      /standin/order?id=&status=&rider=, /standin/chat-reply?chat=&text=, GET /standin/actions) ----
    public static void markPaid(String paymentRef) { State.markPaid(paymentRef); }
    public static void moveRider(String riderId, double lat, double lng) { State.moveRider(riderId, lat, lng); }
    public static void setOrderStatus(int orderId, String status, String riderId) { State.setOrderStatus(orderId, status, riderId); }
    public static JsonObject agentReply(int chatId, String text) { return ChatApi.agentReply(chatId, text); }
    public static int port() { return port; }
    /** A new release of the app, announced by App/Info (version, forceUpdate) until the next start: a test's own call. */
    public static void releaseAppVersion(String version, boolean forced) {
        State.seed.getAsJsonObject("app").addProperty("version", version);
        State.seed.getAsJsonObject("app").addProperty("forceUpdate", String.valueOf(forced));
    }
    /** The shake-to-win game switched on or off (App/Info's shakeGame.show; a claim after it ends is refused): a test's own call. */
    public static void showShakeGame(boolean on) { State.seed.getAsJsonObject("app").getAsJsonObject("shakeGame").addProperty("show", on); }
    /** A match closed for predictions (it leaves the match list; predictions for it are refused): a test's own call. */
    public static void closeMatch(int id) { for (JsonObject m : list(State.seed, "matches")) if (num(m, "id") == id) m.addProperty("closed", true); }
    /** Maintenance, set by a test's own call: the app's API answers every request 503 with this message, as the backend
     *  does while it is down for maintenance; null (the default, again at each start) serves as usual. */
    public static volatile String maintenance;

    // ---- front: WebSocket upgrades here, everything else piped to the HttpServer ----
    static void serve(Socket s) {
        try {
            InputStream in = new BufferedInputStream(s.getInputStream());
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int c, m = 0;
            while (m < 4 && (c = in.read()) >= 0) { head.write(c); m = (c == (m % 2 == 0 ? '\r' : '\n')) ? m + 1 : (c == '\r' ? 1 : 0); if (head.size() > 65536) break; }
            byte[] h = head.toByteArray();
            String text = new String(h, StandardCharsets.ISO_8859_1);
            if (text.toLowerCase(Locale.ROOT).matches("(?s).*\r\nupgrade:\\s*websocket.*")) { SocketIo.serve(s, in, h); return; }
            Socket b = new Socket(InetAddress.getLoopbackAddress(), http.getAddress().getPort());
            b.getOutputStream().write(h);
            POOL.execute(() -> pipe(in, b, s));
            pipe(b.getInputStream(), s, b);
        } catch (IOException e) { close(s); }
    }

    static void pipe(InputStream in, Socket to, Socket from) {
        byte[] buf = new byte[16384];
        try { int n; OutputStream out = to.getOutputStream(); while ((n = in.read(buf)) >= 0) { out.write(buf, 0, n); out.flush(); } to.shutdownOutput(); }
        catch (IOException e) { close(to); close(from); }
    }

    static void close(Closeable c) { try { c.close(); } catch (IOException ignored) { } }

    // ---- routing ----
    interface Handler { Object handle(Req r) throws Exception; }

    record Route(String method, String[] parts, Handler h) { }

    /** pattern: path below the API prefix, '*' = one segment (in r.args); method "*" = any. */
    static void route(String method, String pattern, Handler h) {
        ROUTES.add(new Route(method, pattern.toLowerCase(Locale.ROOT).split("/"), h));
    }

    static final String[] PREFIXES = {"/webapi/api/v2/", "/webapi/api/", "/webapi/", "/"};

    static void handle(HttpExchange ex) throws IOException {
        Req r = new Req(ex);
        Object out;
        int status = 200;
        String down = maintenance;
        try {
            if (down != null && !r.path.startsWith("/standin/")) { JsonObject e = err(down); e.addProperty("error_description", down); throw new Fail(503, e); }
            out = dispatch(r);
            if (out == null) { status = 404; out = err("No HTTP resource was found that matches the request URI '" + ex.getRequestURI() + "'."); }
        } catch (Fail f) { status = f.status; out = f.body; }
        catch (Exception e) { e.printStackTrace(); status = 500; out = err("An error has occurred: " + e); }
        if (out instanceof Resp rs) { status = rs.status; out = rs.body; }
        if (Boolean.getBoolean("standin.trace")) System.out.println("standin: " + r.method + " " + ex.getRequestURI() + " -> " + status);
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (out instanceof Html html) { body = html.text.getBytes(StandardCharsets.UTF_8); type = "text/html; charset=utf-8"; }
        else if (out instanceof Bytes file) { body = file.data; type = file.type; }
        else body = (out instanceof String s && s.startsWith("\u0000") ? s.substring(1) : G.toJson(out)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    static Object dispatch(Req r) throws Exception {
        String path = r.path.replaceAll("/{2,}", "/").replaceAll("\\s+$", "");
        for (String prefix : PREFIXES) {
            if (!path.toLowerCase(Locale.ROOT).startsWith(prefix)) continue;
            String[] seg = path.substring(prefix.length()).replaceAll("/$", "").split("/");
            for (Route rt : ROUTES) {
                if (rt.parts.length != seg.length || !(rt.method.equals("*") || rt.method.equals(r.method))) continue;
                List<String> args = new ArrayList<>();
                boolean ok = true;
                for (int i = 0; i < seg.length && ok; i++) {
                    if (rt.parts[i].equals("*")) args.add(seg[i].trim());
                    else ok = rt.parts[i].equals(seg[i].trim().toLowerCase(Locale.ROOT));
                }
                if (ok) { r.args = args; return rt.h.handle(r); }
            }
        }
        return null;
    }

    // ---- request ----
    static final class Req {
        final HttpExchange ex; final String method, path; final Map<String, String> p = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        JsonElement json = JsonNull.INSTANCE; byte[] raw; List<String> args = List.of();
        Req(HttpExchange ex) throws IOException {
            this.ex = ex; method = ex.getRequestMethod().toUpperCase(Locale.ROOT); path = ex.getRequestURI().getPath();
            parseForm(ex.getRequestURI().getRawQuery());
            raw = ex.getRequestBody().readAllBytes();
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (ct.contains("multipart")) return;
            if (text.startsWith("{") || text.startsWith("[")) {
                try { json = JsonParser.parseString(text); } catch (JsonParseException e) { json = JsonNull.INSTANCE; }
                if (json.isJsonObject()) for (var e : json.getAsJsonObject().entrySet()) if (e.getValue().isJsonPrimitive()) p.putIfAbsent(e.getKey(), e.getValue().getAsString());
            } else if (!text.isEmpty()) parseForm(text);
        }
        void parseForm(String q) {
            if (q == null) return;
            for (String kv : q.split("&")) { if (kv.isEmpty()) continue; int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8), v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
                p.put(k, v); }
        }
        String s(String k) { String v = p.get(k); return v == null || v.equals("null") ? null : v; }
        String s(String k, String def) { String v = s(k); return v == null || v.isEmpty() ? def : v; }
        int i(String k, int def) { try { return (int) Double.parseDouble(s(k)); } catch (Exception e) { return def; } }
        double d(String k, double def) { try { return Double.parseDouble(s(k)); } catch (Exception e) { return def; } }
        boolean b(String k) { String v = s(k); return v != null && (v.equalsIgnoreCase("true") || v.equals("1")); }
        String header(String k) { return ex.getRequestHeaders().getFirst(k); }
        JsonObject body() { return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject(); }
        String arg(int n) { return args.get(n); }
        /** caller's location: query, then the Meta-* headers the app's interceptor adds. */
        double[] loc() {
            double lat = d("LocationLat", hd("Meta-LocationLat", hd("Meta-CurrentLat", Double.NaN)));
            double lng = d("LocationLng", hd("Meta-LocationLng", hd("Meta-CurrentLng", Double.NaN)));
            return Double.isNaN(lat) || Double.isNaN(lng) || (lat == 0 && lng == 0) ? null : new double[]{lat, lng};
        }
        double hd(String h, double def) { try { return Double.parseDouble(header(h)); } catch (Exception e) { return def; } }
        State.Session session() {
            String a = header("Authorization");
            if (a == null) return null;
            a = a.trim(); int sp = a.lastIndexOf(' ');
            return State.tokens.get(sp < 0 ? a : a.substring(sp + 1));
        }
        /** the logged-in user, or 401 as the real API (ASP.NET) answers. */
        JsonObject user() {
            State.Session s = session();
            if (s == null || s.user() == null || !State.users.contains(s.user())) throw new Fail(401, err("Authorization has been denied for this request."));
            return s.user();
        }
        JsonObject userOrNull() { State.Session s = session(); return s == null ? null : s.user(); }
    }

    // ---- answers ----
    static final class Fail extends RuntimeException {
        final int status; final Object body;
        Fail(int status, Object body) { super(String.valueOf(body), null, false, false); this.status = status; this.body = body; }
    }
    record Resp(int status, Object body) { }
    record Html(String text) { }
    record Bytes(String type, byte[] data) { }

    static JsonObject err(String msg) { return o("Message", msg, "MsgType", "Error", "MsgText", msg); }
    static Fail bad(String msg) { return new Fail(400, err(msg)); }
    static Fail notFound(String msg) { return new Fail(404, err(msg)); }
    static JsonObject ok(String msg, Object returnId) { return o("Message", msg, "MsgType", "Success", "MsgText", msg, "ReturnId", returnId); }
    static String rawJson(String json) { return "\u0000" + json; }

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) j.add((String) kv[i], tree(kv[i + 1]));
        return j;
    }
    static JsonElement tree(Object v) { return v instanceof JsonElement e ? e.deepCopy() : v == null ? JsonNull.INSTANCE : G.toJsonTree(v); }
    static JsonArray arr(Collection<?> items) { JsonArray a = new JsonArray(); for (Object x : items) a.add(tree(x)); return a; }

    static String str(JsonObject j, String k) { JsonElement e = j == null ? null : j.get(k); return e == null || e.isJsonNull() ? null : e.getAsString(); }
    static int num(JsonObject j, String k) { JsonElement e = j == null ? null : j.get(k); return e == null || e.isJsonNull() ? 0 : e.getAsInt(); }
    static double dbl(JsonObject j, String k) { JsonElement e = j == null ? null : j.get(k); return e == null || e.isJsonNull() ? 0 : e.getAsDouble(); }
    static List<JsonObject> list(JsonObject j, String k) {
        List<JsonObject> l = new ArrayList<>(); JsonElement e = j == null ? null : j.get(k);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) l.add(x.getAsJsonObject());
        return l;
    }

    static JsonObject loadSeed() {
        try (InputStream in = StandIn.class.getResourceAsStream("/seed.json")) {
            byte[] b = in != null ? in.readAllBytes() : Files.readAllBytes(Path.of(System.getProperty("standin.seed", "stubs/server/seed.json")));
            return JsonParser.parseString(new String(b, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
    static double round2(double v) { return Math.round(v * 100) / 100.0; }
}
