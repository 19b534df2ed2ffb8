// Stand-in backends' in-memory state (users, sessions, carts, orders, payments, chats), seeded from seed.json,
// plus the hooks a test calls to play the outside world (a payment gateway confirming, a rider moving, an order advancing).
package standin;

import com.google.gson.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;

import static standin.StandIn.*;

public final class State {
    record Session(String token, String refresh, JsonObject user) { }

    static JsonObject seed;
    static final Map<String, Session> tokens = new ConcurrentHashMap<>(), refresh = new ConcurrentHashMap<>();
    static final List<JsonObject> users = new CopyOnWriteArrayList<>(), vendors = new ArrayList<>(), orders = new CopyOnWriteArrayList<>();
    static final Map<Integer, JsonObject> products = new HashMap<>(); // productId -> product (with vendorId, categoryId, subCategoryId)
    static final List<JsonObject> notifications = new CopyOnWriteArrayList<>(), vouchers = new CopyOnWriteArrayList<>(), log = new CopyOnWriteArrayList<>();
    /** carts: one per (user, vendor): {ShoppingCartId, UserId, VendorId, items:[{ShoppingCartItemId, ProductId, Quantity, Note}]} */
    static final List<JsonObject> carts = new CopyOnWriteArrayList<>();
    /** gateway payments by reference (PRN / token): {ref, cartId, amount, paid} */
    static final Map<String, JsonObject> payments = new ConcurrentHashMap<>();
    static final Map<String, double[]> riders = new ConcurrentHashMap<>();
    static final AtomicInteger ids = new AtomicInteger(1000);
    /** games: shake-to-win draws {UserId, gameId, prize, code, claimed}; match predictions {UserId, OrderNumber, MatchId, PredictedTeamId} */
    static final List<JsonObject> shakes = new CopyOnWriteArrayList<>(), predictions = new CopyOnWriteArrayList<>();
    /** AR game coupons claimed: {UserId, id} */
    static final List<JsonObject> arClaims = new CopyOnWriteArrayList<>();

    static synchronized void reset() {
        seed = loadSeed();
        for (Collection<?> c : List.of(users, vendors, orders, notifications, vouchers, log, carts)) c.clear();
        tokens.clear(); refresh.clear(); products.clear(); payments.clear(); riders.clear();
        ids.set(1000);
        shakes.clear(); predictions.clear(); arClaims.clear();
        for (JsonObject u : list(seed, "users")) { u.add("favVendors", new JsonArray()); u.add("favProducts", new JsonArray()); users.add(u); }
        for (JsonObject v : list(seed, "vendors")) {
            vendors.add(v);
            for (JsonObject c : list(v, "menu")) {
                List<JsonObject> subs = c.has("sub") ? list(c, "sub") : List.of(o("subCategoryId", 0, "name", str(c, "category"), "items", c.get("items")));
                for (JsonObject s : subs) for (JsonObject p : list(s, "items")) {
                    p.addProperty("vendorId", num(v, "id")); p.addProperty("categoryId", num(c, "categoryId"));
                    p.addProperty("subCategoryId", num(s, "subCategoryId")); p.addProperty("subCategoryName", str(s, "name"));
                    products.put(num(p, "productId"), p);
                }
            }
        }
        notifications.addAll(list(seed, "notifications"));
        vouchers.addAll(list(seed, "vouchers"));
        for (JsonObject r : list(seed, "riders")) riders.put(str(r, "id"), new double[]{dbl(r, "lat"), dbl(r, "lng")});
        ChatApi.reset();
    }

    static int nextId() { return ids.incrementAndGet(); }

    static JsonObject vendor(int id) { for (JsonObject v : vendors) if (num(v, "id") == id) return v; return null; }
    static JsonObject vendor(String id) { try { return vendor((int) Double.parseDouble(id)); } catch (Exception e) { return null; } }

    static JsonObject userByLogin(String login) {
        if (login == null) return null;
        for (JsonObject u : users) if (login.equalsIgnoreCase(str(u, "UserName")) || login.equalsIgnoreCase(str(u, "Email")) || login.equals(str(u, "PhoneNumber"))) return u;
        return null;
    }

    static Session issue(JsonObject user) {
        Session s = new Session(UUID.randomUUID().toString().replace("-", ""), UUID.randomUUID().toString().replace("-", ""), user);
        tokens.put(s.token, s); refresh.put(s.refresh, s);
        return s;
    }

    static List<JsonObject> cartsOf(JsonObject user) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : carts) if (num(c, "UserId") == num(user, "UserId") && !list(c, "items").isEmpty()) l.add(c);
        return l;
    }
    static JsonObject cart(JsonObject user, int vendorId, boolean create) {
        for (JsonObject c : carts) if (num(c, "UserId") == num(user, "UserId") && num(c, "VendorId") == vendorId) return c;
        if (!create) return null;
        JsonObject c = o("ShoppingCartId", nextId(), "UserId", num(user, "UserId"), "VendorId", vendorId, "items", new JsonArray(), "DateTime", now());
        carts.add(c);
        return c;
    }
    static JsonObject cartById(JsonObject user, int id) {
        for (JsonObject c : carts) if (num(c, "ShoppingCartId") == id && num(c, "UserId") == num(user, "UserId")) return c;
        return null;
    }
    static double subTotal(JsonObject cart) {
        double t = 0;
        for (JsonObject it : list(cart, "items")) t += dbl(products.get(num(it, "ProductId")), "price") * num(it, "Quantity");
        return round2(t);
    }

    static String now() { return java.time.LocalDateTime.now().withNano(0).toString(); }

    // ---- hooks for tests (also reachable over HTTP under /standin/...) ----

    /** A payment gateway confirms the payment with this reference (PRN, token or RefId). */
    public static void markPaid(String ref) {
        payments.computeIfAbsent(ref, k -> o("ref", k)).addProperty("paid", true);
    }

    /** The rider moves: stored and pushed as a socket.io "data" event to every /driver client watching him. */
    public static void moveRider(String riderId, double lat, double lng) {
        riders.put(riderId, new double[]{lat, lng});
        SocketIo.emitRider(riderId, lat, lng);
    }

    /** The restaurant/rider advances an order ("Accepted", "On the way", "Complete", or "Cancelled": the statuses the app reads); a rider id assigns him. */
    public static void setOrderStatus(int orderId, String status, String riderId) {
        if (!Arrays.asList(AppApi.FLOW).contains(status) && !"Cancelled".equals(status)) throw bad("Unknown order status: " + status);
        for (JsonObject ord : orders) if (num(ord, "OrderId") == orderId) {
            ord.addProperty("OrderStatus", status);
            if (riderId != null) ord.addProperty("DeliveryBoyId", riderId);
            AppApi.notify(num(ord, "UserId"), "Order", "Order " + str(ord, "OrderNumber"), "Your order is now: " + status, orderId);
        }
    }

    /** Everything the app reported through General/logAction, in order. */
    public static List<JsonObject> actions() { return List.copyOf(log); }
    /** the orders placed so far (newest first), as the server holds them */
    public static List<JsonObject> orders() { return List.copyOf(orders); }
    public static List<JsonObject> users() { return List.copyOf(users); }
    public static List<JsonObject> carts() { return List.copyOf(carts); }
    public static List<JsonObject> shakes() { return List.copyOf(shakes); }
    public static List<JsonObject> predictions() { return List.copyOf(predictions); }
}
