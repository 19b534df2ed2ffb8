// Stand-in for the two socket.io servers the app connects to with transports=[websocket]:
// the rider-tracking feed (socket.example, namespace /driver?uid=<riderId>) and the chat SDK's realtime socket
// (<org>.synevik.com, path /service-socket.io). Engine.IO v4 + Socket.IO v5 framing over Java-WebSocket's codec,
// fed from the stand-in's shared port.
package standin;

import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.*;
import org.java_websocket.*;
import org.java_websocket.drafts.Draft;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.*;

import static standin.StandIn.*;

/**
 * Serves Socket.IO v5 over Engine.IO v4 text frames only, handling namespace connect, disconnect
 * and event packets and answering acks, with no polling transport or upgrades.
 */
final class SocketIo extends WebSocketAdapter {
    static final Set<SocketIo> CLIENTS = ConcurrentHashMap.newKeySet();
    static final ScheduledExecutorService PING = Executors.newSingleThreadScheduledExecutor(r -> { Thread t = new Thread(r, "standin-ping"); t.setDaemon(true); return t; });

    final Socket socket; final OutputStream out; final WebSocketImpl ws;
    String path = "", query = "";
    final Set<String> namespaces = ConcurrentHashMap.newKeySet();
    /** chat SDK: the registered customer and the event names it subscribed to */
    volatile String org, userId;
    final Set<String> subscribed = ConcurrentHashMap.newKeySet();
    ScheduledFuture<?> pinger;

    SocketIo(Socket s) throws IOException {
        socket = s; out = s.getOutputStream();
        ws = new WebSocketImpl(this, List.<Draft>of(new Draft_6455()));
    }

    static void serve(Socket s, InputStream in, byte[] head) {
        try {
            SocketIo c = new SocketIo(s);
            c.ws.decode(ByteBuffer.wrap(head));
            byte[] buf = new byte[16384]; int n;
            while ((n = in.read(buf)) >= 0) c.ws.decode(ByteBuffer.wrap(buf, 0, n));
            c.ws.eot();
        } catch (IOException e) { /* gone */ }
        finally { StandIn.close(s); }
    }

    static void closeAll() { for (SocketIo c : CLIENTS) StandIn.close(c.socket); CLIENTS.clear(); }

    // ---- WebSocket callbacks ----
    @Override public void onWebsocketOpen(WebSocket conn, Handshakedata h) {
        String rd = ((ClientHandshake) h).getResourceDescriptor(); int q = rd.indexOf('?');
        path = q < 0 ? rd : rd.substring(0, q); query = q < 0 ? "" : rd.substring(q + 1);
        CLIENTS.add(this);
        ws.send("0" + G.toJson(o("sid", UUID.randomUUID().toString(), "upgrades", List.of(), "pingInterval", 25000, "pingTimeout", 20000, "maxPayload", 1000000)));
        // Pings go out every 25 seconds, but nothing tracks the pongs, so a client that never
        // answers stays connected; a real Engine.IO server closes it once pingInterval plus
        // pingTimeout passes without a pong.
        pinger = PING.scheduleAtFixedRate(() -> { if (ws.isOpen()) ws.send("2"); }, 25, 25, TimeUnit.SECONDS);
    }

    @Override public void onWebsocketMessage(WebSocket conn, String msg) {
        if (msg.isEmpty()) return;
        switch (msg.charAt(0)) {
            case '2' -> ws.send("3" + msg.substring(1)); // client ping (EIO3 habit): pong
            case '4' -> { try { packet(msg.substring(1)); } catch (RuntimeException e) { e.printStackTrace(); } }
            case '1' -> StandIn.close(socket);
            default -> { }
        }
    }

    /** Socket.IO v5 packet: type [/nsp,] [ackId] [json] */
    void packet(String p) {
        if (System.getProperty("standin.debug") != null) System.err.println(path + " <- " + p);
        char type = p.charAt(0); int i = 1; String nsp = "/";
        if (p.length() > 1 && p.charAt(1) == '/') { int c = p.indexOf(',', 1); nsp = c < 0 ? p.substring(1) : p.substring(1, c); i = c < 0 ? p.length() : c + 1; }
        int a = i; while (a < p.length() && Character.isDigit(p.charAt(a))) a++;
        String ack = p.substring(i, a); JsonElement data = a < p.length() ? JsonParser.parseString(p.substring(a)) : JsonNull.INSTANCE;
        switch (type) {
            case '0' -> {
                if (nsp.equals("/driver") && !Objects.equals(queryParam("key"), str(State.seed, "socketKey"))) { send(nsp, "4", G.toJson(o("message", "invalid key"))); return; }
                namespaces.add(nsp); send(nsp, "0", G.toJson(o("sid", UUID.randomUUID().toString()))); connected(nsp); }
            case '1' -> namespaces.remove(nsp);
            case '2' -> {
                JsonArray arr = data.getAsJsonArray(); String ev = arr.get(0).getAsString(); JsonElement arg = arr.size() > 1 ? arr.get(1) : JsonNull.INSTANCE;
                JsonElement reply = event(nsp, ev, arg);
                if (!ack.isEmpty()) send(nsp, "3" + ack, G.toJson(reply == null ? new JsonArray() : arr(List.of(reply))));
            }
            // Ack packets from the client (type 3) and binary event or ack packets (types 5 and 6)
            // are dropped here, whereas a Socket.IO server resolves the acks it asked for and
            // rebuilds binary payloads.
            default -> { }
        }
    }

    /** the chat SDK uses the default namespace (path /service-socket.io); the rider feed uses /driver. A client may
     *  multiplex both over one connection when both hosts point at this port, so dispatch on the namespace. */
    boolean chat() { return namespaces.contains("/"); }

    String queryParam(String k) {
        for (String kv : query.split("&")) if (kv.startsWith(k + "=")) return URLDecoder.decode(kv.substring(k.length() + 1), java.nio.charset.StandardCharsets.UTF_8);
        return null;
    }

    void connected(String nsp) {
        if (!nsp.equals("/driver")) return;
        String rid = queryParam("uid"); double[] at = rid == null ? null : State.riders.get(rid);
        if (at != null) { emit(nsp, "user active", new JsonPrimitive(rid)); emit(nsp, "data", riderJson(rid, at[0], at[1])); }
    }

    JsonElement event(String nsp, String ev, JsonElement arg) {
        if (nsp.equals("/driver") && ev.equals("fetch users")) { emit(nsp, "active users", arr(new TreeSet<>(State.riders.keySet()))); return null; }
        if (nsp.equals("/") && ev.equals("register")) {
            JsonObject r = arg.getAsJsonObject(); String id = str(r, "id");
            if (!ChatApi.validSecret(str(r, "organization"), id, str(r, "secret"))) return o("success", false, "error", "invalid secret");
            org = str(r, "organization"); userId = id;
            return o("success", true);
        }
        if (nsp.equals("/") && ev.equals("subscribe")) { subscribed.add(str(arg.getAsJsonObject(), "event_id")); return o("success", true); }
        return null;
    }

    void emit(String nsp, String ev, JsonElement arg) {
        JsonArray a = new JsonArray(); a.add(ev); if (arg != null) a.add(arg);
        send(nsp, "2", G.toJson(a));
    }

    void send(String nsp, String type, String json) {
        if (ws.isOpen()) ws.send("4" + type + (nsp.equals("/") ? "" : nsp + ",") + json);
    }

    static JsonObject riderJson(String rid, double lat, double lng) {
        JsonObject j = o("lat", lat, "lng", lng);
        try { j.addProperty("userId", Integer.parseInt(rid)); } catch (NumberFormatException e) { j.addProperty("userId", rid); }
        return j;
    }

    /** rider moved: "user active" + "data" to /driver clients watching him */
    static void emitRider(String rid, double lat, double lng) {
        for (SocketIo c : CLIENTS) if (c.namespaces.contains("/driver") && rid.equals(c.queryParam("uid"))) {
            c.emit("/driver", "user active", new JsonPrimitive(rid)); c.emit("/driver", "data", riderJson(rid, lat, lng));
        }
    }

    /** chat SDK push: the event is sent to the registered customer's sockets that subscribed to it */
    static void emitChat(String event, JsonElement payload) {
        for (SocketIo c : CLIENTS) if (c.chat() && c.subscribed.contains(event)) c.emit("/", event, payload);
    }

    /**
     * Binary WebSocket frames are ignored, unlike a Socket.IO server, which reads them as the
     * attachments of a binary packet.
     */
    @Override public void onWebsocketMessage(WebSocket conn, ByteBuffer b) { }
    @Override public void onWebsocketClose(WebSocket conn, int code, String reason, boolean remote) { gone(); }
    @Override public void onWebsocketClosing(WebSocket conn, int code, String reason, boolean remote) { }
    @Override public void onWebsocketCloseInitiated(WebSocket conn, int code, String reason) { }
    @Override public void onWebsocketError(WebSocket conn, Exception ex) { gone(); }
    void gone() { CLIENTS.remove(this); if (pinger != null) pinger.cancel(false); StandIn.close(socket); }

    @Override public void onWriteDemand(WebSocket conn) {
        synchronized (out) {
            try { ByteBuffer b; while ((b = ws.outQueue.poll()) != null) out.write(b.array(), b.arrayOffset() + b.position(), b.remaining()); out.flush(); }
            catch (IOException e) { gone(); }
        }
    }
    @Override public InetSocketAddress getLocalSocketAddress(WebSocket conn) { return (InetSocketAddress) socket.getLocalSocketAddress(); }
    @Override public InetSocketAddress getRemoteSocketAddress(WebSocket conn) { return (InetSocketAddress) socket.getRemoteSocketAddress(); }
}
