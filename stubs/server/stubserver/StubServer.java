/*
 * Stand-in for the HTTP services the app calls and that can't be had here, all in one server on
 * 127.0.0.1 (HTTP :80, HTTPS :443; the host names reach it through -Djdk.net.hosts.file):
 * - the app's backend at ApiClient.BASE_URL (api.base.url=http://localhost/): settings, countries and
 *   servers, contact messages and their replies, scratch cards and their log, purchases and the
 *   subscription history;
 * - the partner API (api-prod.northghost.com/partner/login,
 *   developer.anchorfree.com/api/prod/partner/subscribers/{id}/traffic);
 * - the VPN SDK's backend (d2isj403unfbyl.cloudfront.net/user/...);
 * - the public-IP lookup (ip-api.com/json/).
 * Answers come from its in-memory state and the JSON data files beside this file.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Answers every HTTP and HTTPS request through one synchronized handler: handle logs the request,
 * params merges query and form fields, and route picks the answer by path alone. Branches that
 * need data read the JSON files afresh, and all of them read or change the static in-memory state.
 * Tests call start once, reset between cases, steer answers with setting, setToday, addReply and
 * useCard, and inspect requests, scratchLog and trafficLimit. Partner and SDK logins hand out
 * random tokens that later calls must present, and an unknown token ends in a 401 through Refused.
 * SDK subscribers are keyed by carrier and device, and the partner traffic endpoint changes the
 * same traffic counters.
 */
public final class StubServer {
    /**
     * Resolved against the basedir system property, or against the working directory when that
     * property is unset.
     */
    private static final Path DATA = Paths.get(System.getProperty("basedir", "."), "stubs/server/stubserver");
    /**
     * The group captures the subscriber id digits; route tries this pattern only after no exact
     * path matched, so a non-numeric id ends in a 404.
     */
    private static final Pattern TRAFFIC = Pattern.compile("/api/prod/partner/subscribers/(\\d+)/traffic");
    /** ip-api.com's numeric field codes, in its answer's order. */
    private static final Map<String, Integer> IP_FIELDS = new LinkedHashMap<>();
    static {
        // Bit i goes to names[i], so this order defines the mask: country is 1, countryCode 2,
        // region 4, and so on up to message at 1 << 15 = 32768.
        String[] names = {"country", "countryCode", "region", "regionName", "city", "zip", "lat", "lon", "timezone",
                "isp", "org", "as", "reverse", "query", "status", "message"};
        for (int i = 0; i < names.length; i++) {
            IP_FIELDS.put(names[i], 1 << i);
        }
    }
    private static final Gson GSON = new Gson();
    /** The app's own flag drawables, named by country code. */

    private static boolean started;
    /**
     * A copy-on-write list, because requests() hands out the live list while handler threads keep
     * appending; a reader iterates a snapshot.
     */
    private static final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Loaded by reset and edited in place by setting; /api/setting answers a deep copy, so the
     * per-request current_date and access_token never enter it.
     */
    private static JsonObject settings;
    private static LocalDate today;
    /**
     * Created on the first /api/setting after a reset and reused afterwards, so the app sees one
     * backend token per reset.
     */
    private static String backendToken;
    /**
     * Token to carrier_id, filled by partner logins and by backendToken; partnerTraffic accepts
     * any token found here.
     */
    private static final Map<String, String> partnerTokens = new HashMap<>();
    /**
     * Token to subscriber id; each SDK login adds a token, and earlier ones stay valid until
     * reset.
     */
    private static final Map<String, Long> sdkTokens = new HashMap<>();
    private static final Map<String, Long> subscriberIds = new HashMap<>();
    /**
     * Created at the first SDK login as {-1, 0}; /user/traffic adds to used, a partner POST sets
     * the limit and a DELETE resets both.
     */
    private static final Map<Long, long[]> traffic = new HashMap<>(); // {limit, used}, limit < 0: unlimited
    /**
     * Device id to its messages in send order; a message's id is its 1-based position in this
     * list.
     */
    private static final Map<String, List<JsonObject>> messages = new HashMap<>();
    /**
     * User id to the card ids userScratch has handed out; scratchLog treats any other card as
     * unknown.
     */
    private static final Map<String, Set<String>> handedCards = new HashMap<>();
    /**
     * Keys have the form userId/cardId/date, so moving the server date makes every card available
     * again.
     */
    private static final Set<String> usedCards = new HashSet<>(); // device + card + date
    private static final List<JsonObject> scratchLog = new ArrayList<>();
    private static final Map<String, List<JsonObject>> purchases = new HashMap<>();

    private StubServer() {
    }

    /** Starts the server once per JVM (waits up to a minute while another JVM holds the ports). */
    public static synchronized void start() throws Exception {
        // The method is static synchronized, so a second caller waits for the first and then
        // returns here instead of binding the ports twice.
        if (started) {
            return;
        }
        // Loads the data before binding, so the first request already sees settings.
        reset();
        HttpServer http = null;
        // Retries port 80 once a second; the attempt with i == 60 rethrows, so there are at most
        // 61 tries.
        for (int i = 0; http == null; i++) {
            try {
                http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            } catch (BindException e) {
                if (i == 60) {
                    throw e;
                }
                Thread.sleep(1000);
            }
        }
        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        // The keystore path comes from the stub.keystore property; the same password opens the
        // store and, below, its key.
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/stub-server.p12"))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, pass);
        // Conscrypt: while Robolectric has Conscrypt registered first, the JDK's own TLS fails to start.
        SSLContext ssl = SSLContext.getInstance("TLS", org.conscrypt.Conscrypt.newProvider());
        // Only key managers are given, so the server presents the keystore's certificate and the
        // default trust settings apply.
        ssl.init(kmf.getKeyManagers(), null, null);
        // Port 443 is bound once, without the retry that port 80 gets.
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        // One root context on each server sends every path to handle; route ignores the Host
        // header, so any host name reaches any endpoint.
        http.createContext("/", StubServer::handle);
        https.createContext("/", StubServer::handle);
        http.start();
        https.start();
        // Set only after both servers have started, so a failure earlier leaves started false.
        started = true;
    }

    /** Forgets every message, card, log, purchase, token and subscriber, and reads the data files again. */
    public static synchronized void reset() throws IOException {
        requests.clear();
        // Read from disk again, so values changed through setting are lost.
        settings = data("settings.json").getAsJsonObject();
        today = null;
        backendToken = null;
        partnerTokens.clear();
        sdkTokens.clear();
        subscriberIds.clear();
        traffic.clear();
        messages.clear();
        handedCards.clear();
        usedCards.clear();
        scratchLog.clear();
        purchases.clear();
    }

    /** Every request so far, as "METHOD host/path?query". */
    public static List<String> requests() {
        // The live list itself, which reset clears.
        return requests;
    }

    /** Changes one value that api/setting answers. */
    public static synchronized void setting(String key, Object value) {
        // Takes effect from the next /api/setting; the value passes through Gson, so numbers,
        // booleans, strings and objects all become JSON.
        settings.add(key, GSON.toJsonTree(value));
    }

    /** The server's date (api/setting's current_date and the scratch cards' day); null: today. */
    public static synchronized void setToday(LocalDate date) {
        // Moves current_date, the day of card use, scratch-log dates and purchase start and end
        // dates.
        today = date;
    }

    /** Replies to the device's oldest message that has no reply yet; false when there is none. */
    public static synchronized boolean addReply(String deviceId, String reply) {
        // List order is send order, so the first unreplied entry is the oldest; a device with no
        // messages yields false.
        for (JsonObject m : messages.getOrDefault(deviceId, new ArrayList<>())) {
            if (m.get("is_reply").getAsString().equals("0")) {
                m.addProperty("is_reply", "1");
                m.addProperty("reply_message", reply);
                return true;
            }
        }
        return false;
    }

    /** The subscriber's traffic limit in bytes, -1 when unlimited. */
    public static synchronized long trafficLimit(long subscriberId) {
        // The subscriber must already have an entry from an SDK login, since none is created here;
        // -1 is also the value after a partner DELETE.
        return traffic.get(subscriberId)[0];
    }

    /** The scratch-log entries so far (user_id, scratch_id, is_click, date, success). */
    public static synchronized List<JsonObject> scratchLog() {
        // A copy, so later appends by the handler don't show through.
        return new ArrayList<>(scratchLog);
    }

    /** Marks a card as used today by the device, so api/user-scratch hands the next one. */
    public static synchronized void useCard(String userId, String cardId) {
        // Builds the same key as userScratch and scratchLog, so the card counts as used for the
        // rest of the server day.
        usedCards.add(userId + "/" + cardId + "/" + today());
    }

    private static JsonElement data(String name) throws IOException {
        // Read on every call, so an edited data file takes effect without a restart.
        return GSON.fromJson(new String(Files.readAllBytes(DATA.resolve(name)), StandardCharsets.UTF_8), JsonElement.class);
    }

    /**
     * Carries an HTTP status; handle turns it into a body holding only result, set to the message.
     */
    private static final class Refused extends RuntimeException {
        final int code;

        Refused(int code, String result) {
            super(result);
            this.code = code;
        }
    }

    /**
     * Static synchronized: requests from both servers run one at a time and share a lock with the
     * test helpers, so the plain maps need no other locking.
     */
    private static synchronized void handle(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        // Logged before routing, so requests that fail are recorded too.
        requests.add(ex.getRequestMethod() + " " + host + ex.getRequestURI());
        int code = 200;
        JsonObject body;
        try {
            body = route(ex.getRequestMethod(), ex.getRequestURI().getPath(), params(ex),
                    ex.getRemoteAddress().getAddress().getHostAddress());
        } catch (Refused e) {
            code = e.code;
            body = obj("result", e.getMessage());
        } catch (Exception e) {
            // Any other exception becomes a 500 with result ERROR; for example /user/traffic
            // without used makes Long.parseLong throw.
            e.printStackTrace();
            code = 500;
            body = obj("result", "ERROR", "message", String.valueOf(e));
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        // A positive length sends a fixed Content-Length; the JSON is never empty, being at least
        // {}.
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** The query string's and the form body's fields. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String body;
        try (InputStream in = ex.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Body fields come after query fields, so the body wins on a repeated name: query a=1 with
        // body a=2&b gives a=2. Parts without '=' or starting with it are skipped, including the
        // null that getRawQuery gives when there is no query.
        for (String part : (ex.getRequestURI().getRawQuery() + "&" + body).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            }
        }
        return p;
    }

    /**
     * Dispatches on the path alone; the method matters only for partner traffic.
     */
    private static JsonObject route(String method, String path, Map<String, String> p, String caller) throws IOException {
        switch (path) {
            case "/api/setting":
                // A deep copy, so the per-request fields never enter the stored settings.
                JsonObject config = settings.deepCopy();
                config.addProperty("current_date", today().toString());
                config.addProperty("access_token", backendToken());
                return obj("success", true, "data", config);
            case "/api/selectvpn":
                return obj("success", true, "data", servers());
            case "/api/contact":
                return contact(p.get("deviceid"), p.get("email"), p.get("message"));
            case "/api/replymessage":
                return obj("success", true, "data", messages.getOrDefault(p.getOrDefault("deviceid", ""), new ArrayList<>()));
            case "/api/user-scratch":
                return userScratch(p.get("user_id"), p.getOrDefault("country_id", ""), p.getOrDefault("state_name", ""));
            case "/api/scratch-log":
                return scratchLog(p.get("user_id"), p.get("scratch_id"), p.getOrDefault("is_click", ""));
            case "/api/product_list":
                return obj("success", true, "data", purchases.getOrDefault(p.getOrDefault("device_id", ""), new ArrayList<>()));
            case "/api/purchase":
                return purchase(p.get("device_id"), p.get("order_id"), p.get("product_token"));
            case "/partner/login":
                // Wrong credentials answer status 200 with NOT_AUTHORIZED, unlike the SDK
                // endpoints, which refuse with a 401.
                String carrier = carrier("login", p.get("login"), p.get("password"));
                return carrier == null ? obj("result", "NOT_AUTHORIZED") : obj("result", "OK", "access_token", partnerToken(carrier));
            case "/user/login":
                return sdkLogin(p.get("carrier_id"), p.get("device_id"));
            case "/user/countries":
                // Only the token is checked; the answer lists each country code from
                // countries.json without its servers.
                sdkSubscriber(p);
                JsonArray countries = new JsonArray();
                for (JsonElement c : data("countries.json").getAsJsonArray()) {
                    countries.add(obj("country", str(c, "country")));
                }
                return obj("result", "OK", "countries", countries);
            case "/user/remainingTraffic":
                return trafficOf(sdkSubscriber(p));
            case "/user/traffic":
                long id = sdkSubscriber(p);
                // The token is checked first; used is then added to the running total that
                // trafficOf reports.
                traffic.get(id)[1] += Long.parseLong(p.get("used"));
                return trafficOf(id);
            case "/json/":
                // The lookup is keyed on the caller's socket address, not on any parameter.
                return ipLookup(caller, p.getOrDefault("fields", "61439"));
            default:
                Matcher m = TRAFFIC.matcher(path);
                if (!m.matches()) {
                    throw new Refused(404, "NOT_FOUND");
                }
                return partnerTraffic(method, Long.parseLong(m.group(1)), p);
        }
    }

    private static LocalDate today() {
        // Evaluated on each call, so with no fixed date the answer follows the real date as it
        // changes.
        return today != null ? today : LocalDate.now();
    }

    private static String str(JsonElement e, String key) {
        JsonElement v = e.getAsJsonObject().get(key);
        return v == null ? null : v.getAsString();
    }

    /**
     * Alternating key and value pairs, so kv needs an even length; Gson turns a null value into
     * JSON null.
     */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    /** The servers of all countries. */
    private static JsonArray servers() throws IOException {
        JsonArray out = new JsonArray();
        int id = 0;
        for (JsonElement c : data("countries.json").getAsJsonArray()) {
            for (JsonElement host : c.getAsJsonObject().getAsJsonArray("servers")) {
                // Ids run 1-based across countries in file order: countries with 2 and 3 servers
                // give ids 1–2, then 3–5, so reordering countries.json renumbers servers.
                id++;
                out.add(obj("id", id, "country", str(c, "country"), "country_name", str(c, "name"), "host", host.getAsString()));
            }
        }
        return out;
    }

    private static JsonObject contact(String deviceId, String email, String message) {
        // Email and message must hold more than whitespace; the device id only has to be
        // non-empty.
        if (deviceId == null || deviceId.isEmpty() || email == null || email.trim().isEmpty()
                || message == null || message.trim().isEmpty()) {
            return obj("success", false, "message", "Device, email and message are required");
        }
        List<JsonObject> list = messages.computeIfAbsent(deviceId, k -> new ArrayList<>());
        list.add(obj("id", list.size() + 1, "email", email, "message", message, "is_reply", "0", "reply_message", ""));
        return obj("success", true, "message", "Message sent");
    }

    /** The first card for the caller's country and state that the device hasn't used today. */
    private static JsonObject userScratch(String userId, String country, String state) throws IOException {
        // With no user id, or when no card fits, the answer is an object whose only field is flag
        // false.
        if (userId != null) {
            for (JsonElement e : data("scratch-cards.json").getAsJsonArray()) {
                JsonObject card = e.getAsJsonObject();
                // A card without a countries or states list matches any value; the caller's value
                // is lowercased, so "US" matches a list entry "us".
                if (matches(card, "countries", country) && matches(card, "states", state)
                        && !usedCards.contains(userId + "/" + str(card, "_id") + "/" + today())) {
                    // Recorded so scratchLog will accept this card; handing it out again changes
                    // nothing, since the ids are kept in a set.
                    handedCards.computeIfAbsent(userId, k -> new HashSet<>()).add(str(card, "_id"));
                    // The card came freshly from the file, so removing the lists affects only this
                    // answer.
                    card.remove("countries");
                    card.remove("states");
                    card.addProperty("flag", true);
                    return obj("scratch", card);
                }
            }
        }
        return obj("scratch", obj("flag", false));
    }

    private static boolean matches(JsonObject card, String key, String value) {
        // Country and state default to "", so a card that has a list doesn't match a caller who
        // sends no value.
        return !card.has(key) || card.getAsJsonArray(key).contains(GSON.toJsonTree(value.toLowerCase()));
    }

    /** Logs a click (is_click 1) or a completion (2); success only for a card handed to this device, once a day. */
    private static JsonObject scratchLog(String userId, String scratchId, String isClick) {
        String used = userId + "/" + scratchId + "/" + today();
        String message = "Scratch card recorded";
        // Checked in order: unknown card, already used, then the action. is_click 1 only logs, and
        // 2 uses up the card, so 1 then 2 both succeed while a second 2 that day gets already
        // used.
        if (userId == null || !handedCards.getOrDefault(userId, new HashSet<>()).contains(scratchId)) {
            message = "Unknown scratch card";
        } else if (usedCards.contains(used)) {
            message = "Scratch card already used today";
        } else if (isClick.equals("2")) {
            usedCards.add(used);
        } else if (!isClick.equals("1")) {
            message = "Unknown action";
        }
        // Success is derived from the message text, so the text and this comparison must change
        // together.
        boolean success = message.equals("Scratch card recorded");
        // Every call is logged, whether it succeeded or not.
        scratchLog.add(obj("user_id", userId, "scratch_id", scratchId, "is_click", isClick, "date", today().toString(),
                "success", success));
        return obj("success", success, "message", message);
    }

    /** Records a subscription to the plan whose product_id is the product token, once per order. */
    private static JsonObject purchase(String deviceId, String orderId, String productToken) throws IOException {
        // Order ids are unique across all devices, and this check runs before the device and
        // product are validated.
        for (List<JsonObject> list : purchases.values()) {
            for (JsonObject s : list) {
                if (str(s, "order_id").equals(orderId)) {
                    return obj("success", false, "message", "Order already recorded");
                }
            }
        }
        for (JsonElement plan : data("plans.json").getAsJsonArray()) {
            // A missing device or order id never matches, so the call falls through to the unknown
            // answer.
            if (deviceId != null && orderId != null && str(plan, "product_id").equals(productToken)) {
                LocalDate start = today();
                purchases.computeIfAbsent(deviceId, k -> new ArrayList<>()).add(obj("order_id", orderId,
                        "plans", str(plan, "plan"), "start_date", start.toString(),
                        "end_date", start.plusDays(plan.getAsJsonObject().get("days").getAsLong()).toString()));
                return obj("success", true, "message", "Purchase recorded");
            }
        }
        return obj("success", false, "message", "Unknown order or product");
    }

    /** The carrier whose given key (login or carrier_id) matches, and whose password matches when one is given. */
    private static String carrier(String key, String value, String password) throws IOException {
        for (JsonElement c : data("partners.json").getAsJsonArray()) {
            // The password is checked only for a login lookup; a carrier_id lookup, as the SDK
            // login makes, ignores it.
            if (str(c, key).equals(value) && (key.equals("carrier_id") || str(c, "password").equals(password))) {
                return str(c, "carrier_id");
            }
        }
        return null;
    }

    private static String partnerToken(String carrier) {
        // A random token per login, so a carrier can hold several valid tokens at once.
        String token = UUID.randomUUID().toString();
        partnerTokens.put(token, carrier);
        return token;
    }

    /** The backend's own partner login, handed to the app in its settings. */
    private static String backendToken() throws IOException {
        if (backendToken == null) {
            // Uses the first entry of partners.json.
            JsonObject c = data("partners.json").getAsJsonArray().get(0).getAsJsonObject();
            backendToken = partnerToken(str(c, "carrier_id"));
        }
        return backendToken;
    }

    private static JsonObject sdkLogin(String carrierId, String deviceId) throws IOException {
        // A missing device or an unknown carrier refuses with a 401.
        if (deviceId == null || carrier("carrier_id", carrierId, null) == null) {
            throw new Refused(401, "NOT_AUTHORIZED");
        }
        Long id = subscriberIds.get(carrierId + "/" + deviceId);
        if (id == null) {
            // Ids start at 1001 in order of first login, so a second device gets 1002; a repeat
            // login reuses the id and keeps its traffic.
            id = 1000L + subscriberIds.size() + 1;
            subscriberIds.put(carrierId + "/" + deviceId, id);
            traffic.put(id, new long[]{-1, 0});
        }
        String token = UUID.randomUUID().toString();
        sdkTokens.put(token, id);
        return obj("result", "OK", "subscriber", obj("id", String.valueOf(id)), "access_token", token);
    }

    private static long sdkSubscriber(Map<String, String> p) {
        // A missing token looks up null and ends in the same 401.
        Long id = sdkTokens.get(p.get("access_token"));
        if (id == null) {
            throw new Refused(401, "NOT_AUTHORIZED");
        }
        return id;
    }

    private static JsonObject trafficOf(long id) {
        long[] t = traffic.get(id);
        // When unlimited, limit and remaining are both reported as 0 with is_unlimited true;
        // otherwise remaining stops at 0, so limit 100 with 150 used gives 0.
        return obj("result", "OK", "traffic_limit", Math.max(t[0], 0), "traffic_used", t[1],
                "traffic_remaining", t[0] < 0 ? 0 : Math.max(t[0] - t[1], 0), "is_unlimited", t[0] < 0);
    }

    private static JsonObject partnerTraffic(String method, long id, Map<String, String> p) {
        // The token must come from a partner login or from backendToken.
        if (!partnerTokens.containsKey(p.get("access_token"))) {
            throw new Refused(401, "NOT_AUTHORIZED");
        }
        long[] t = traffic.get(id);
        if (t == null) {
            throw new Refused(404, "NOT_FOUND");
        }
        // DELETE makes the subscriber unlimited with nothing used, POST sets only the limit and
        // keeps used, GET reports the counters, and any other method changes nothing and answers
        // OK.
        if (method.equals("DELETE")) {
            t[0] = -1;
            t[1] = 0;
        } else if (method.equals("POST")) {
            t[0] = Long.parseLong(p.get("traffic_limit"));
        }
        return method.equals("GET") ? trafficOf(id) : obj("result", "OK");
    }

    /** ip-api.com's answer for the caller's address: the fields its numeric mask selects. */
    private static JsonObject ipLookup(String address, String fields) throws IOException {
        // The answer for a caller that no prefix matches.
        JsonObject found = obj("status", "fail", "message", "private range");
        for (JsonElement r : data("regions.json").getAsJsonArray()) {
            // The first prefix in file order that the address starts with wins, so more specific
            // prefixes must come earlier in the file.
            if (address.startsWith(str(r, "prefix"))) {
                found = r.getAsJsonObject();
                found.remove("prefix");
                found.addProperty("status", "success");
                break;
            }
        }
        // query is always the caller's address, even when the lookup fails.
        found.addProperty("query", address);
        JsonObject out = new JsonObject();
        for (Map.Entry<String, Integer> f : IP_FIELDS.entrySet()) {
            // The output keeps IP_FIELDS order and includes only fields the region has: fields=3
            // yields country and countryCode. A mask that isn't a number throws, which handle
            // answers with a 500.
            if ((Integer.parseInt(fields) & f.getValue()) != 0 && found.has(f.getKey())) {
                out.add(f.getKey(), found.get(f.getKey()));
            }
        }
        return out;
    }
}
