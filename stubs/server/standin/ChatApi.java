// Stand-in for the SyneVik chat SDK's backend (https://<org>.synevik.com and _dps_.synevik.com): customer auth,
// application/devices, chats and messages (pushed on the /service-socket.io socket), departments, uploads and the
// knowledge base. Many of the SDK's response classes are not in the sources: shapes follow the classes that are
// (NAuthResponse, NChatData, NMessage, NDeviceResponse, NKbCategory, NKbSectionResponse, NKbSearchData).
package standin;

import com.google.gson.*;
import java.util.*;
import java.util.concurrent.*;

import static standin.StandIn.*;

public final class ChatApi {
    private ChatApi() { }

    record Customer(int id, String userId, String token, String refresh) { }

    static final Map<String, Customer> byToken = new ConcurrentHashMap<>(), byRefresh = new ConcurrentHashMap<>();
    static final Map<String, Customer> byUser = new ConcurrentHashMap<>();
    static final Map<Integer, String> deviceSecrets = new ConcurrentHashMap<>();
    static final List<JsonObject> chats = new CopyOnWriteArrayList<>(), messages = new CopyOnWriteArrayList<>();
    record Upload(String name, String type, byte[] data) { }
    /** the files uploaded (uploadcare), by the cdn name the server gives them */
    static final Map<String, Upload> uploads = new ConcurrentHashMap<>();

    /** the messages the server holds (a test's view), oldest first */
    public static List<JsonObject> messages() { return List.copyOf(messages); }
    /** how many customers have signed in (a test's view) */
    public static int customers() { return byUser.size(); }
    /** the chats the server holds (a test's view): id, customerId, status, department (its id, or null) */
    public static List<JsonObject> chats() { return List.copyOf(chats); }

    /** the knowledge base's article ratings the server holds (a test's view): id, article, locale, type (1 poor, 2 average, 3 great) */
    public static List<JsonObject> ratings() { return List.copyOf(ratings); }
    static final List<JsonObject> ratings = new CopyOnWriteArrayList<>();

    /** uploads (POST uploadcare) answer an error, or not (the default): a test's own call */
    public static void failUploads(boolean on) { failUploads = on; }
    static volatile boolean failUploads;
    /** how many uploads were answered with that error (a test's view) */
    public static int refusedUploads() { return refusedUploads.get(); }
    static final java.util.concurrent.atomic.AtomicInteger refusedUploads = new java.util.concurrent.atomic.AtomicInteger();

    static void reset() { failUploads = false; refusedUploads.set(0); ratings.clear(); byToken.clear(); byRefresh.clear(); byUser.clear(); deviceSecrets.clear(); chats.clear(); messages.clear(); uploads.clear(); }

    static JsonObject cfg() { return State.seed.getAsJsonObject("app").getAsJsonObject("syneVik"); }
    static JsonObject chatSeed() { return State.seed.getAsJsonObject("chat"); }
    static long now() { return System.currentTimeMillis(); } // ms, as the SDK builds a message's createdAt (BotAnswerHandler)
    static JsonObject time(long t) { return o("time", t); }

    static boolean validSecret(String org, String id, String secret) {
        return Objects.equals(org, str(cfg(), "organisation")) && secret != null && (secret.equals(str(cfg(), "secret")) || deviceSecrets.containsValue(secret));
    }

    static void register() {
        route("POST", "new-api/customer/auth", r -> {
            if (!Objects.equals(r.s("organization"), str(cfg(), "organisation"))) throw new Fail(401, o("errors", List.of(o("code", "invalid_organization", "message", "Unknown organization"))));
            String uid = r.s("user_id", "device-" + r.s("device", "0"));
            Customer old = byUser.get(uid);
            Customer c = new Customer(old != null ? old.id : State.nextId(), uid, UUID.randomUUID().toString(), UUID.randomUUID().toString());
            byUser.put(uid, c); byToken.put(c.token, c); byRefresh.put(c.refresh, c);
            return auth(c);
        });
        route("PUT", "new-api/customer/auth", r -> {
            Customer old = byRefresh.remove(r.s("refresh_token", ""));
            if (old == null) throw new Fail(401, o("errors", List.of(o("code", "invalid_refresh_token", "message", "Refresh token is invalid"))));
            byToken.remove(old.token);
            Customer c = new Customer(old.id, old.userId, UUID.randomUUID().toString(), UUID.randomUUID().toString());
            byUser.put(c.userId, c); byToken.put(c.token, c); byRefresh.put(c.refresh, c);
            return auth(c);
        });
        route("DELETE", "new-api/customer/auth", r -> { Customer c = customer(r); byToken.remove(c.token); byRefresh.remove(c.refresh); return new Resp(204, rawJson("")); });
        route("GET", "api/v2/applications/*", r -> {
            if (!r.arg(0).equals(str(cfg(), "appId"))) throw new Fail(404, o("errors", List.of(o("code", "not_found", "message", "Application not found"))));
            List<JsonObject> agents = new ArrayList<>();
            for (JsonObject a : list(chatSeed(), "agents")) agents.add(o("id", num(a, "id"), "full_name", str(a, "name"), "avatar", null, "role", "agent", "locale", "en"));
            return o("is_team_online", true, "is_chat_visible", true, "is_mobile", true, "operating_hours", null, "included", List.of(),
                    "data", o("id", Integer.parseInt(r.arg(0)), "type", "applications", "attributes", o("name", "PrivoMex", "platform", "android", "organization", str(cfg(), "organisation"),
                            "allow_file_attachment", chatSeed().get("allowFileAttachment").getAsBoolean(), "chat_customer_profile", o("online", preChatForm(), "offline", preChatForm()))),
                    "agents", o("data", agents));
        });
        route("GET", "api/v2/ping", r -> o("success", true));
        route("GET", "time", r -> rawJson(String.valueOf(now())));
        route("POST", "api/v2/devices", r -> device(State.nextId(), r));
        route("PATCH", "api/v2/devices/*", r -> device(Integer.parseInt(r.arg(0)), r));
        route("POST", "api/v2/devices/*/events", r -> new Resp(204, rawJson("")));
        for (String kind : List.of("api/v2/auto-messages/*/*", "api/v3/manual-messages/*/*")) route("POST", kind, r -> new Resp(204, rawJson("")));

        route("GET", "new-api/customer/chat", r -> {
            Customer c = customer(r); List<JsonObject> l = new ArrayList<>();
            for (JsonObject ch : chats) if (num(ch, "customerId") == c.id) l.add(chatJson(ch));
            l.sort((a, b) -> Long.compare(b.getAsJsonObject("lastMessageAt").get("time").getAsLong(), a.getAsJsonObject("lastMessageAt").get("time").getAsLong()));
            return o("data", l, "meta", o("total", l.size()));
        });
        route("GET", "new-api/customer/chat/*", r -> o("data", chatJson(chat(r))));
        route("PUT", "new-api/customer/chat/*", r -> { JsonObject ch = chat(r); if (r.s("status") != null) ch.addProperty("status", r.i("status", 1)); return new Resp(204, rawJson("")); });
        route("PUT", "new-api/agent/chat/*", r -> { JsonObject ch = chat(r); if (r.s("status") != null) ch.addProperty("status", r.i("status", 1)); return o("data", chatJson(ch)); });
        route("POST", "new-api/customer/chat", r -> {
            Customer c = customer(r); JsonObject b = r.body();
            JsonObject ch = o("id", State.nextId(), "customerId", c.id, "status", 1, "createdAt", now(), "department", b.has("department") && b.get("department").isJsonObject() ? num(b.getAsJsonObject("department"), "id") : null);
            chats.add(ch);
            for (JsonObject m : list(b, "messages")) addMessage(ch, m, null);
            JsonObject out = chatJson(ch);
            SocketIo.emitChat("chat[" + str(cfg(), "organisation") + "][" + c.id + "].added", out);
            return o("data", out);
        });
        route("GET", "new-api/customer/chat/*/messages", r -> {
            JsonObject ch = chat(r); List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : messages) if (num(m, "chat") == num(ch, "id")) l.add(m);
            return o("data", l, "meta", o("total", l.size(), "unreadMessagesCount", unread(ch)));
        });
        route("POST", "new-api/customer/chat/*/messages", r -> {
            JsonObject ch = chat(r); String text = r.s("text");
            if ((text == null || text.isBlank()) && !r.body().has("content") && !r.body().has("file")) throw new Fail(422, o("errors", List.of(o("code", "empty_message", "message", "Message text is required"))));
            JsonObject m = addMessage(ch, r.body(), null);
            return o("success", true, "data", m, "id", num(m, "id"), "cid", str(m, "cid"));
        });
        route("POST", "new-api/customer/chat/*/messages/option-selection-reply", r -> {
            JsonObject ch = chat(r); JsonObject m = addMessage(ch, o("text", r.s("text", r.s("option", "")), "type", "message"), null);
            return o("success", true, "data", m, "id", num(m, "id"));
        });
        route("PUT", "new-api/customer/chat/*/read", r -> { JsonObject ch = chat(r); for (JsonObject m : messages) if (num(m, "chat") == num(ch, "id")) m.addProperty("read", true); return new Resp(204, rawJson("")); });
        route("GET", "new-api/customer/unread-chats", r -> {
            Customer c = customer(r); int n = 0;
            for (JsonObject ch : chats) if (num(ch, "customerId") == c.id && unread(ch) > 0) n++;
            return o("count", n, "unreadChatsCount", n);
        });
        route("GET", "new-api/application/*/departments", r -> {
            List<JsonObject> l = new ArrayList<>(); for (JsonObject d : list(chatSeed(), "departments")) l.add(o("id", num(d, "id"), "name", str(d, "name")));
            return o("data", o("online", l, "offline", List.of()));
        });
        route("GET", "new-api/customer/broadcast-chat/*", r -> { throw new Fail(404, o("errors", List.of(o("code", "not_found", "message", "Broadcast chat not found")))); });
        route("GET", "new-api/customer/broadcast-chat/*/messages", r -> { throw new Fail(404, o("errors", List.of(o("code", "not_found", "message", "Broadcast chat not found")))); });
        route("POST", "uploadcare", r -> {
            if (failUploads && refusedUploads.incrementAndGet() > 0) throw new Fail(500, o("errors", List.of(o("code", "upload_failed", "message", "Upload failed"))));
            Upload u = multipartFile(r); if (u == null) throw new Fail(422, o("errors", List.of(o("code", "no_file", "message", "No file uploaded"))));
            String cdn = "file-" + State.nextId() + "-" + u.name; uploads.put(cdn, u);
            return o("url", baseUrl() + "/uploads/" + cdn, "format", u.type, "cdnName", cdn, "size", u.data.length, "filename", u.name);
        });
        route("GET", "uploads/*", r -> { Upload u = uploads.get(r.arg(0)); if (u == null) throw notFound("File not found."); return new Bytes(u.type, u.data); });
        route("POST", "", r -> o("success", true)); // BotApi POST /

        // ---- knowledge base ----
        route("GET", "api/sdk/android/knowledgebase", r -> o("success", true, "data", o("cname", null, "hasPublishedArticles", true, "headerText", "How can we help?", "languages", List.of(o("active", true, "langTag", "en", "primary", true)))));
        route("POST", "api/sdk/android/login", r -> o("sessionToken", UUID.randomUUID().toString()));
        route("GET", "api/sdk/android/categories/*", r -> { List<JsonObject> l = new ArrayList<>(); for (JsonObject c : list(kb(), "categories")) l.add(category(c)); return o("success", true, "data", l); });
        route("GET", "api/sdk/android/category/*/data/*", r -> {
            for (JsonObject c : list(kb(), "categories")) if (r.arg(0).equals(String.valueOf(num(c, "id")))) return o("success", true, "data", List.of(section(c)));
            throw new Fail(404, o("success", false, "message", "Category not found"));
        });
        route("GET", "api/sdk/android/article/*/*", r -> o("success", true, "data", article(r.arg(0), true)));
        route("GET", "api/sdk/android/article/*/link/*", r -> o("success", true, "data", article(r.arg(0), false)));
        route("GET", "kb/*/*", r -> { JsonObject a = rawArticle(r.arg(1).replace("article-", "")); return new Html("<html><body><h1>" + str(a, "title") + "</h1><p>" + str(a, "content") + "</p></body></html>"); });
        route("POST", "api/sdk/android/article/*/viewers/*", r -> { JsonObject a = rawArticle(r.arg(0)); a.addProperty("viewers", num(a, "viewers") + 1); return o("success", true); });
        route("POST", "api/sdk/android/rating/*/*", r -> {
            JsonObject a = rawArticle(r.arg(0)); int type = r.i("type", 0);
            if (type < 1 || type > 3) throw new Fail(422, o("success", false, "message", "Unknown rating type"));
            JsonObject rating = o("id", State.nextId(), "article", num(a, "id"), "locale", r.arg(1), "type", type);
            ratings.add(rating);
            return o("success", true, "data", o("id", num(rating, "id")));
        });
        route("PUT", "api/sdk/android/rating/*", r -> {
            for (JsonObject rating : ratings) if (r.arg(0).equals(String.valueOf(num(rating, "id")))) {
                int type = r.i("type", 0);
                if (type < 1 || type > 3) throw new Fail(422, o("success", false, "message", "Unknown rating type"));
                rating.addProperty("type", type);
                return o("success", true, "data", o("id", num(rating, "id")));
            }
            throw new Fail(404, o("success", false, "message", "Rating not found"));
        });
        route("GET", "api/sdk/android/parse-link", r -> o("success", true, "data", o("url", r.s("url"), "title", r.s("url"), "description", null, "image", null)));
        route("GET", "api/sdk/android/search/*", r -> {
            String q = r.s("query", r.s("q", r.s("search", ""))).toLowerCase(Locale.ROOT); List<JsonObject> arts = new ArrayList<>();
            for (JsonObject c : list(kb(), "categories")) for (JsonObject a : list(c, "articles"))
                if ((str(a, "title") + " " + str(a, "content")).toLowerCase(Locale.ROOT).contains(q)) arts.add(articleJson(a, c, false));
            return o("success", true, "data", o("resultsCount", arts.size(), "entities", o("categories", List.of(), "sections", List.of(), "articles", arts)));
        });
        route("*", "standin/chat-reply", r -> agentReply(r.i("chat", 0), r.s("text", "")));
    }

    /** the application's pre-chat form (its chat_customer_profile for the team online and offline), as the seed's preChatForm sets it */
    static JsonObject preChatForm() {
        JsonObject f = chatSeed().getAsJsonObject("preChatForm"); List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : list(f, "fields")) l.add(o("attribute", str(a, "attribute"), "visible", true, "required", a.get("required").getAsBoolean(), "phrase_key", str(a, "phrase_key")));
        return o("is_enabled", f.get("enabled").getAsBoolean(), "settings", l);
    }

    /** the application asks for its pre-chat form (name and email) before a chat starts, or not (the seed's default): a test's own call */
    public static void preChatForm(boolean on) { chatSeed().getAsJsonObject("preChatForm").addProperty("enabled", on); }

    static JsonObject auth(Customer c) {
        return o("customer_id", c.id, "data", o("token_type", "Bearer", "access_token", c.token, "refresh_token", c.refresh, "expires_in", 3600));
    }

    static Customer customer(Req r) {
        String a = r.header("Authorization"); String t = a == null ? "" : a.substring(a.lastIndexOf(' ') + 1);
        Customer c = byToken.get(t);
        if (c == null) throw new Fail(401, o("errors", List.of(o("code", "unauthorized", "message", "Invalid or expired token"))));
        return c;
    }

    static JsonObject chat(Req r) {
        Customer c = customer(r);
        for (JsonObject ch : chats) if (String.valueOf(num(ch, "id")).equals(r.arg(0)) && num(ch, "customerId") == c.id) return ch;
        throw new Fail(404, o("errors", List.of(o("code", "not_found", "message", "Chat not found"))));
    }

    static JsonObject device(int id, Req r) {
        String secret = deviceSecrets.computeIfAbsent(id, k -> UUID.randomUUID().toString());
        JsonObject b = r.body(); JsonObject attrs = b.has("data") && b.getAsJsonObject("data").has("attributes") ? b.getAsJsonObject("data").getAsJsonObject("attributes") : b;
        return o("data", o("type", "devices", "id", id, "attributes", o("secret", secret, "country", "NP", "city", "Kathmandu", "push_token", str(attrs, "push_token"))), "included", List.of());
    }

    static int unread(JsonObject ch) { int n = 0; for (JsonObject m : messages) if (num(m, "chat") == num(ch, "id") && m.has("agent") && !m.get("agent").isJsonNull() && !m.has("read")) n++; return n; }

    static JsonObject chatJson(JsonObject ch) {
        JsonObject last = null; for (JsonObject m : messages) if (num(m, "chat") == num(ch, "id")) last = m;
        long created = ch.get("createdAt").getAsLong(); long lastAt = last == null ? created : last.getAsJsonObject("createdAt").get("time").getAsLong();
        return o("id", num(ch, "id"), "status", num(ch, "status"), "applicationId", Integer.parseInt(str(cfg(), "appId")), "applications", List.of(Integer.parseInt(str(cfg(), "appId"))),
                "createdAt", time(created), "lastMessageAt", time(lastAt), "dateToSort", time(lastAt), "lastMessage", last, "unreadMessagesCount", unread(ch),
                "agent", last != null && last.has("agent") ? last.get("agent") : null, "communicatedAgents", List.of(), "department", ch.get("department"), "type", "chat",
                "createdBy", "customer", "locked", false, "isBroadcastChat", false, "customer", o("id", num(ch, "customerId")));
    }

    /** the file part of a multipart/form-data request (its file name, type and bytes), or null */
    static Upload multipartFile(Req r) {
        String ct = String.valueOf(r.header("Content-Type")); int b = ct.indexOf("boundary="); if (b < 0 || r.raw == null) return null;
        String boundary = "--" + ct.substring(b + 9).replace("\"", "").trim(), body = new String(r.raw, java.nio.charset.StandardCharsets.ISO_8859_1);
        int start = body.indexOf(boundary), headEnd = start < 0 ? -1 : body.indexOf("\r\n\r\n", start); if (headEnd < 0) return null;
        String head = body.substring(start, headEnd); int end = body.indexOf("\r\n" + boundary, headEnd + 4); if (end < 0) return null;
        java.util.regex.Matcher fn = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head), ty = java.util.regex.Pattern.compile("(?i)content-type:\\s*([^\r\n;]+)").matcher(head);
        String name = fn.find() ? java.net.URLDecoder.decode(fn.group(1), java.nio.charset.StandardCharsets.UTF_8) : "file";
        return new Upload(name, ty.find() ? ty.group(1).trim() : "application/octet-stream", Arrays.copyOfRange(r.raw, headEnd + 4, end));
    }

    /** the files a message names (its "file": cdn names of uploads), as the attachments the app reads; an unknown file is refused */
    static List<JsonObject> attachments(JsonObject in) {
        List<JsonObject> l = new ArrayList<>(); if (!in.has("file") || !in.get("file").isJsonArray()) return l;
        for (JsonObject f : list(in, "file")) {
            Upload u = uploads.get(String.valueOf(str(f, "cdn_name")));
            if (u == null) throw new Fail(422, o("errors", List.of(o("code", "file_not_found", "message", "File not uploaded"))));
            l.add(o("url", baseUrl() + "/uploads/" + str(f, "cdn_name"), "cdn_name", str(f, "cdn_name"), "original_filename", u.name, "size", u.data.length,
                    "extension", u.name.contains(".") ? u.name.substring(u.name.lastIndexOf('.') + 1) : null, "resource_type", u.type.startsWith("image/") ? "image" : "file"));
        }
        return l;
    }

    /** appends a message (customer's when agent == null) and pushes message[...].added and chat[...].changed. */
    static JsonObject addMessage(JsonObject ch, JsonObject in, Integer agent) {
        JsonObject m = o("id", State.nextId(), "chat", num(ch, "id"), "cid", str(in, "cid") == null ? UUID.randomUUID().toString() : str(in, "cid"), "agent", agent,
                "text", str(in, "text"), "markdownText", str(in, "markdownText") == null ? str(in, "text") : str(in, "markdownText"), "type", str(in, "type") == null ? "message" : str(in, "type"),
                "createdAt", time(now()), "updatedAt", null, "accessibleByCustomers", true, "from", agent == null ? "customer" : "agent", "content", in.get("content"), "attachments", attachments(in));
        messages.add(m);
        String org = str(cfg(), "organisation"); int cid = num(ch, "customerId");
        SocketIo.emitChat("message[" + org + "][" + cid + "].added", m);
        SocketIo.emitChat("chat[" + org + "][" + cid + "].changed", chatJson(ch));
        return m;
    }

    /** a support agent answers in a chat (test hook; also POST /standin/chat-reply?chat=&text=). */
    public static JsonObject agentReply(int chatId, String text) {
        for (JsonObject ch : chats) if (num(ch, "id") == chatId) return addMessage(ch, o("text", text), num(list(chatSeed(), "agents").get(0), "id"));
        throw notFound("Chat not found.");
    }

    // ---- knowledge base ----
    static JsonObject kb() { return chatSeed().getAsJsonObject("kb"); }
    static JsonObject rawArticle(String id) {
        for (JsonObject c : list(kb(), "categories")) for (JsonElement a : c.getAsJsonArray("articles")) if (id.equals(String.valueOf(num(a.getAsJsonObject(), "id")))) return a.getAsJsonObject();
        throw new Fail(404, o("success", false, "message", "Article not found"));
    }
    static JsonObject articleJson(JsonObject a, JsonObject c, boolean body) {
        return o("id", num(a, "id"), "title", str(a, "title"), "slug", "article-" + num(a, "id"), "category", num(c, "id"), "section", num(c, "id"), "viewers", num(a, "viewers"),
                "content", body ? "<p>" + str(a, "content") + "</p>" : null, "text", body ? str(a, "content") : null, "likes", num(a, "likes"), "dislikes", num(a, "dislikes"), "published", true,
                "url", baseUrl() + "/kb/en/article-" + num(a, "id"));
    }
    static JsonObject article(String id, boolean body) {
        for (JsonObject c : list(kb(), "categories")) for (JsonObject a : list(c, "articles")) if (id.equals(String.valueOf(num(a, "id")))) return articleJson(rawArticle(id), c, body);
        throw new Fail(404, o("success", false, "message", "Article not found"));
    }
    static JsonObject category(JsonObject c) {
        List<JsonObject> arts = new ArrayList<>(); for (JsonObject a : list(c, "articles")) arts.add(articleJson(a, c, false));
        return o("id", num(c, "id"), "title", str(c, "name"), "slug", str(c, "name").toLowerCase(Locale.ROOT), "description", null, "logo", null, "hasPublishedArticles", !arts.isEmpty(),
                "sections", List.of(section(c)), "articles", arts);
    }
    static JsonObject section(JsonObject c) {
        List<JsonObject> arts = new ArrayList<>(); for (JsonObject a : list(c, "articles")) arts.add(articleJson(a, c, false));
        return o("id", num(c, "id"), "title", str(c, "name"), "slug", str(c, "name").toLowerCase(Locale.ROOT), "articlesCount", arts.size(), "category", num(c, "id"),
                "authors", List.of(), "viewers", 0, "hasPublishedArticles", !arts.isEmpty(), "articles", arts);
    }
}
