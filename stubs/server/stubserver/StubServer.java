/*
 * Server stand-in (test/dev only, not part of the app): a small working replacement of the app's REST back
 * end (the sso and api hosts of network/apis/*Api.java and the BaseApi paths used through HttpAction).
 * Every endpoint the app calls works on an in-memory store; shops, car brands, shop comments, districts and
 * back-office settings come from seed.json (input, not answers). What the shops' side does (quote an order,
 * start / finish a service, mark an online payment paid, handle an after-sale request) is done through this
 * class's public methods.
 *
 * Use: new StubServer().start() (free local port) -> getBaseUrl(); set the app's system property
 * "aider.server" to that base URL (HttpModule rewrites every request to it); stop() at the end.
 * Alone: java stubserver.StubServer [port] [seed.json].
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

import cn.jpush.im.android.api.LocalChatServer;

import stubserver.StubHttp.ApiError;
import stubserver.StubHttp.Part;
import stubserver.StubHttp.Req;

public class StubServer {

    /** System property the app's HttpModule reads: base URL of this server. */
    public static final String PROPERTY = "aider.server";

    /** SMS purposes, for {@link #lastSmsCode(String, String)}. */
    public static final String SMS_LOGIN = "login";
    public static final String SMS_RESET = "reset";
    public static final String SMS_UNBIND = "unbind";
    public static final String SMS_BIND = "bind";
    public static final String SMS_PUBLISH = "publish";

    /** Error codes (the app shows the description of any code it does not know). */
    public static final int CODE_BAD_PARAM = 1001;
    public static final int CODE_WRONG_SMS = 1002;
    public static final int CODE_WRONG_PASSWORD = 1003;
    public static final int CODE_NOT_FOUND = 1004;
    public static final int CODE_ALREADY_SIGNED_IN = 1005;
    public static final int CODE_NOT_ENOUGH_POINTS = 1006;
    public static final int CODE_STATE = 1007;
    public static final int CODE_EXISTS = 1008;
    public static final int CODE_UNAUTHORIZED = 403;

    static final int PAGE_SIZE = 10;

    private static final byte[] PIXEL_PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    private final JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(100000);
    private final Object lock = new Object();

    private HttpServer server;
    private ExecutorService executor;
    private String baseUrl;

    // ---- store ----
    private final Map<Long, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();               // device token -> user id
    private final Map<String, String> smsCodes = new HashMap<>();             // purpose:mobile -> code
    private final Map<String, String> resetAuthTokens = new HashMap<>();      // mobile -> auth token
    private final Set<Long> unbindVerified = new HashSet<>();                 // users who passed the unbind check
    private final Map<Long, Set<String>> publishVerifiedMobiles = new HashMap<>();
    private final Map<Long, Map<String, Object>> cars = new LinkedHashMap<>();
    private final Map<Long, Map<String, Object>> addresses = new LinkedHashMap<>();
    private final Map<Long, Set<Long>> collects = new HashMap<>();            // user -> shop ids (insertion order)
    private final Map<Long, Map<String, Object>> coupons = new LinkedHashMap<>();
    private final List<Map<String, Object>> feedbacks = new ArrayList<>();
    private final Map<Long, Map<String, Object>> shops = new LinkedHashMap<>();
    private final List<Map<String, Object>> comments = new ArrayList<>();
    private final Map<Long, Map<String, Object>> orders = new LinkedHashMap<>();
    private final Map<Long, Map<Long, Map<String, Object>>> quotes = new HashMap<>(); // order -> shop -> quote
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private byte[] apkBytes;

    private interface Handler {
        Object handle(Req req) throws Exception;
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Map<String, Map<String, String>> lastHeaders = new HashMap<>(); // path -> headers of its last request

    // ------------------------------------------------------------------ life cycle

    /** Loads seed.json from the classpath (stubserver/seed.json), else from stubs/server/stubserver/seed.json. */
    public StubServer() {
        this(loadDefaultSeed());
    }

    /** Loads the seed from a file. */
    public StubServer(Path seedFile) {
        this(readSeed(seedFile));
    }

    private StubServer(JsonObject seed) {
        this.seed = seed;
        loadSeed();
        registerRoutes();
    }

    private static JsonObject loadDefaultSeed() {
        InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json");
        if (in == null) {
            in = StubServer.class.getResourceAsStream("seed.json");
        }
        if (in != null) {
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        String prop = System.getProperty("aider.server.seed");
        Path path = prop != null ? Paths.get(prop) : Paths.get("stubs", "server", "stubserver", "seed.json");
        return readSeed(path);
    }

    private static JsonObject readSeed(Path path) {
        try (Reader r = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + path.toAbsolutePath(), e);
        }
    }

    /** Starts on a free local port. */
    public StubServer start() {
        return start(0);
    }

    /** Starts on the given local port (0 = any free port). */
    public StubServer start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", this::dispatch);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        registerChatAccounts();
        return this;
    }

    /**
     * The back end's IM accounts, held by the chat stand-in of this process (stubs/jmessage): each shop's
     * messenger under the shops' appkey, and the customer-service account under the app's own appkey.
     */
    private void registerChatAccounts() {
        String bidderAppKey = seed.get("imBidderAppKey").getAsString();
        try {
            for (Map<String, Object> shop : shops.values()) {
                LocalChatServer.registerUser((String) shop.get("messenger"), Long.toHexString(random.nextLong()),
                        (String) shop.get("title"), bidderAppKey);
            }
            LocalChatServer.registerUser(seed.get("servMessenger").getAsString(), Long.toHexString(random.nextLong()),
                    null, null);
        } catch (NoClassDefFoundError e) {
            // run alone, without Android's classes: no chat stand-in in this process
        }
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:PORT, the value for the system property {@link #PROPERTY}. */
    public String getBaseUrl() {
        return baseUrl;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = args.length > 1 ? new StubServer(Paths.get(args[1])) : new StubServer();
        s.start(port);
        System.out.println("stub server on " + s.getBaseUrl() + "  (-D" + PROPERTY + "=" + s.getBaseUrl() + ")");
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ test-facing calls

    /** Last code "sent" for a mobile and purpose (SMS_LOGIN, SMS_RESET, SMS_UNBIND, SMS_BIND, SMS_PUBLISH), or null. */
    public String lastSmsCode(String mobile, String purpose) {
        synchronized (lock) {
            return smsCodes.get(purpose + ":" + mobile);
        }
    }

    /** Creates a user (password may be null); returns its id. */
    public long addUser(String mobile, String password) {
        synchronized (lock) {
            Map<String, Object> u = userByMobile(mobile);
            if (u == null) {
                u = newUser(mobile);
            }
            u.put("password", password);
            return (Long) u.get("id");
        }
    }

    /** User id for a mobile, or null. */
    public Long userId(String mobile) {
        synchronized (lock) {
            Map<String, Object> u = userByMobile(mobile);
            return u == null ? null : (Long) u.get("id");
        }
    }

    /** Sets a user's points. */
    public void setIntegral(long userId, int integral) {
        synchronized (lock) {
            user(userId).put("integral", integral);
        }
    }

    /** A copy of a user's record (password, integral, ...). */
    public Map<String, Object> user(String mobile) {
        synchronized (lock) {
            Map<String, Object> u = userByMobile(mobile);
            return u == null ? null : new LinkedHashMap<>(u);
        }
    }

    /** Orders of a user, newest first (copies). */
    public List<Map<String, Object>> orders(long userId) {
        synchronized (lock) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : orders.values()) {
                if (o.get("userId").equals(userId)) {
                    out.add(0, new LinkedHashMap<>(o));
                }
            }
            return out;
        }
    }

    /** Status of an order ("0" bidding, "1" confirmed awaiting online payment, "2" waiting service, ...). */
    public String orderStatus(long orderId) {
        synchronized (lock) {
            return (String) order(orderId).get("orderStatus");
        }
    }

    /** Feedback received (copies). */
    public List<Map<String, Object>> feedbacks() {
        synchronized (lock) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : feedbacks) {
                out.add(new LinkedHashMap<>(f));
            }
            return out;
        }
    }

    /** Bytes stored for a URL this server returned, or null. */
    public byte[] file(String url) {
        synchronized (lock) {
            return files.get(url.substring(url.lastIndexOf('/') + 1));
        }
    }

    /** A header (any case) of the last request to a path, as the app sent it, or null. */
    public String lastHeader(String path, String name) {
        synchronized (lock) {
            Map<String, String> headers = lastHeaders.get(path);
            return headers == null ? null : headers.get(name.toLowerCase(Locale.ROOT));
        }
    }

    /** Sets the APK served at the version check's link. */
    public void setApk(byte[] apk) {
        synchronized (lock) {
            apkBytes = apk;
        }
    }

    /** Adds an address for a user (as the app's add screen would); returns its id. */
    public long addAddress(long userId, String province, String city, String district, String address, boolean isDefault) {
        synchronized (lock) {
            Map<String, Object> a = new LinkedHashMap<>();
            long id = ids.incrementAndGet();
            a.put("id", id);
            a.put("userId", userId);
            a.put("account", user(userId).get("mobile"));
            a.put("province", province);
            a.put("city", city);
            a.put("district", district);
            a.put("address", address);
            a.put("longitude", null);
            a.put("latitude", null);
            a.put("location", null);
            a.put("defSelected", isDefault ? 1 : 0);
            a.put("areaCode", areaCode(province, city, district));
            if (isDefault) {
                for (Map<String, Object> o : addresses.values()) {
                    if (o.get("userId").equals(userId)) {
                        o.put("defSelected", 0);
                    }
                }
            }
            addresses.put(id, a);
            return id;
        }
    }

    /** A user's addresses (copies, plain text), oldest first. */
    public List<Map<String, Object>> addresses(long userId) {
        synchronized (lock) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : addresses.values()) {
                if (a.get("userId").equals(userId)) {
                    out.add(new LinkedHashMap<>(a));
                }
            }
            return out;
        }
    }

    /** Sets what the version check answers (in place of the seed's appVersion). */
    public void setAppVersion(String version, String description, boolean mustUpdate) {
        synchronized (lock) {
            JsonObject v = new JsonObject();
            v.addProperty("version", version);
            v.addProperty("description", description);
            v.addProperty("mustUpdate", mustUpdate);
            seed.add("appVersion", v);
        }
    }

    /** A quoted item: working hours at a unit price, plus materials. */
    public static class QuoteItem {
        final String itemName;
        final double workingHours;
        final double unitPrice;
        final List<Object[]> materials = new ArrayList<>();

        public QuoteItem(String itemName, double workingHours, double unitPrice) {
            this.itemName = itemName;
            this.workingHours = workingHours;
            this.unitPrice = unitPrice;
        }

        public QuoteItem material(String name, String source, int num, double unitPrice) {
            materials.add(new Object[]{name, source, num, unitPrice});
            return this;
        }
    }

    /** A shop quotes a bidding order (replaces that shop's earlier quote); returns the quote id. */
    public long quoteOrder(long orderId, long bidShopId, String explanation, double discount, QuoteItem... items) {
        synchronized (lock) {
            Map<String, Object> o = order(orderId);
            if (!"0".equals(o.get("orderStatus"))) {
                throw new IllegalStateException("order " + orderId + " is not open for quotes");
            }
            shop(bidShopId);
            double total = 0;
            List<Map<String, Object>> quoteItems = new ArrayList<>();
            for (QuoteItem item : items) {
                Map<String, Object> qi = new LinkedHashMap<>();
                double hours = item.workingHours * item.unitPrice;
                double sub = hours;
                List<Map<String, Object>> mats = new ArrayList<>();
                for (Object[] m : item.materials) {
                    Map<String, Object> mm = new LinkedHashMap<>();
                    double mSub = ((Integer) m[2]) * ((Double) m[3]);
                    mm.put("materielName", m[0]);
                    mm.put("materielSource", m[1]);
                    mm.put("materielNum", m[2]);
                    mm.put("materielUnitPrice", money((Double) m[3]));
                    mm.put("materielSubtotalPrice", money(mSub));
                    mats.add(mm);
                    sub += mSub;
                }
                qi.put("id", ids.incrementAndGet());
                qi.put("itemName", item.itemName);
                qi.put("workingHours", item.workingHours);
                qi.put("workingHoursUnitPrice", money(item.unitPrice));
                qi.put("workingHoursSubtotalPrice", money(hours));
                qi.put("quotePriceItemMaterials", mats);
                quoteItems.add(qi);
                total += sub;
            }
            Map<String, Object> q = new LinkedHashMap<>();
            q.put("id", ids.incrementAndGet());
            q.put("orderFormId", orderId);
            q.put("bidShopId", bidShopId);
            q.put("orderNo", o.get("orderNo"));
            q.put("createTime", now());
            q.put("totalPrice", money(total));
            q.put("discountedTotalPrice", money(Math.max(0, total - discount)));
            q.put("explanation", explanation);
            q.put("quotePriceItems", quoteItems);
            quotes.computeIfAbsent(orderId, k -> new LinkedHashMap<>()).put(bidShopId, q);
            o.put("biddingCount", quotes.get(orderId).size());
            return (Long) q.get("id");
        }
    }

    /** The online payment (Alipay / WeChat) of a booked order went through: it now waits for service. */
    public void markPaid(long orderId) {
        synchronized (lock) {
            Map<String, Object> o = order(orderId);
            if (!"1".equals(o.get("orderStatus"))) {
                throw new IllegalStateException("order " + orderId + " is not waiting for payment");
            }
            // No payment provider is contacted anywhere in this stub. An online-paid order stays
            // in state 1 until a caller invokes this method, which then sets the paid flag and
            // state 2.
            o.put("paid", true);
            o.put("orderStatus", "2");
        }
    }

    /** The shop starts the service (scanned the order's verify code). */
    public void startService(long orderId) {
        synchronized (lock) {
            Map<String, Object> o = order(orderId);
            if (!"2".equals(o.get("orderStatus"))) {
                throw new IllegalStateException("order " + orderId + " is not waiting for service");
            }
            // The order's verifyCode is never checked. This call alone moves a state-2 order into
            // service.
            o.put("orderStatus", "3");
            o.put("serviceTime", now());
        }
    }

    /** The shop finishes the service. */
    public void finishService(long orderId) {
        synchronized (lock) {
            Map<String, Object> o = order(orderId);
            String st = (String) o.get("orderStatus");
            if (!"3".equals(st) && !"2".equals(st) && !"7".equals(st)) {
                throw new IllegalStateException("order " + orderId + " is not in service");
            }
            o.put("orderStatus", "7".equals(st) ? "9" : "4");
            o.put("consignTime", now());
            if (o.get("payPrice") == null) {
                o.put("payPrice", o.get("totalPrice"));
            }
            Map<String, Object> shop = shops.get((Long) o.get("bidShopId"));
            if (shop != null) {
                shop.put("totalOrder", ((Number) shop.get("totalOrder")).intValue() + 1);
            }
        }
    }

    /** The shop accepts an after-sale request: a refund then waits for money back ("6"), a repair goes on ("7"). */
    public void acceptAfterSale(long orderId, String message) {
        synchronized (lock) {
            Map<String, Object> o = order(orderId);
            if (!"5".equals(o.get("orderStatus"))) {
                throw new IllegalStateException("order " + orderId + " has no after-sale request");
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> refund = (Map<String, Object>) o.get("orderFormRefundDetail");
            refund.put("message", message);
            o.put("orderStatus", Integer.valueOf(1).equals(refund.get("refundType")) ? "7" : "6");
        }
    }

    /** The refund was paid out. */
    public void refunded(long orderId) {
        synchronized (lock) {
            Map<String, Object> o = order(orderId);
            if (!"6".equals(o.get("orderStatus"))) {
                throw new IllegalStateException("order " + orderId + " is not waiting for a refund");
            }
            o.put("orderStatus", "8");
        }
    }

    /** The shop replies to a comment. */
    public void replyComment(long commentId, String reply) {
        synchronized (lock) {
            for (Map<String, Object> c : comments) {
                if (c.get("id").equals(commentId)) {
                    c.put("reply", reply);
                    return;
                }
            }
            throw new IllegalArgumentException("no comment " + commentId);
        }
    }

    // ------------------------------------------------------------------ seed

    private void loadSeed() {
        for (JsonElement e : seed.getAsJsonArray("shops")) {
            JsonObject s = e.getAsJsonObject();
            Map<String, Object> shop = new LinkedHashMap<>();
            for (String key : Arrays.asList("messenger", "title", "linkman", "mobile", "telphone", "shopHours", "level",
                    "servModus", "profBrand", "servItems", "province", "city", "district", "address", "location",
                    "longitude", "latitude", "description")) {
                shop.put(key, str(s, key));
            }
            long id = s.get("id").getAsLong();
            shop.put("id", id);
            shop.put("totalOrder", s.get("totalOrder").getAsInt());
            List<String> pics = new ArrayList<>();
            for (JsonElement p : s.getAsJsonArray("milieuPics")) {
                // The seed's milieuPics values are ignored. Each entry only adds one more stored
                // copy of the 1x1 PNG, so every seeded shop picture, like the logo below, is the
                // same placeholder image.
                pics.add(storeFile("image/png", PIXEL_PNG, "png"));
            }
            shop.put("milieuPicUrls", pics);
            shop.put("logoUrl", storeFile("image/png", PIXEL_PNG, "png"));
            shops.put(id, shop);
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            Map<String, Object> comment = new LinkedHashMap<>();
            comment.put("id", ids.incrementAndGet());
            comment.put("bidShopId", c.get("bidShopId").getAsLong());
            comment.put("userId", null);
            comment.put("nickname", str(c, "nickname"));
            comment.put("thumbAvatar", "");
            comment.put("totalScore", c.get("totalScore").getAsFloat());
            comment.put("servScore", c.get("servScore").getAsFloat());
            comment.put("quickScore", c.get("quickScore").getAsFloat());
            comment.put("incognito", c.get("incognito").getAsBoolean());
            comment.put("content", str(c, "content"));
            comment.put("createTime", str(c, "createTime"));
            comment.put("reply", str(c, "reply"));
            List<String> imgs = new ArrayList<>();
            // Seeded comments carry only a count of images. Each counted image becomes another
            // stored copy of the same 1x1 PNG rather than any real picture.
            for (int i = 0; i < c.get("images").getAsInt(); i++) {
                imgs.add(storeFile("image/png", PIXEL_PNG, "png"));
            }
            comment.put("imageUrls", imgs);
            Map<String, Object> orderForm = new LinkedHashMap<>();
            orderForm.put("carBrand", str(c, "carBrand"));
            orderForm.put("carBrandProduce", str(c, "carBrandProduce"));
            orderForm.put("orderType", "1");
            orderForm.put("totalPrice", str(c, "totalPrice"));
            orderForm.put("payPrice", str(c, "totalPrice"));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("servCategory", str(c, "servCategory"));
            orderForm.put("orderFormItems", Collections.singletonList(item));
            comment.put("orderForm", orderForm);
            comments.add(comment);
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // ------------------------------------------------------------------ dispatch

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            if (path.startsWith("/files/")) {
                serveFile(exchange, path.substring("/files/".length()));
                return;
            }
            if (path.equals("/download/aider.apk")) {
                byte[] apk;
                synchronized (lock) {
                    apk = apkBytes;
                }
                if (apk == null) {
                    StubHttp.send(exchange, 404, "text/plain", new byte[0]);
                } else {
                    StubHttp.send(exchange, 200, "application/vnd.android.package-archive", apk);
                }
                return;
            }
            Req req = StubHttp.read(exchange);
            Map<String, String> headers = new HashMap<>();
            exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(Locale.ROOT), values.get(0)));
            synchronized (lock) {
                lastHeaders.put(path, headers);
            }
            Handler h = routes.get(path);
            if (h == null) {
                StubHttp.sendJson(exchange, 404, "出错啦，请求不存在", null);
                return;
            }
            Object data;
            synchronized (lock) {
                // Every request to a route not marked open is rejected with 403 unless its
                // Authorization header RSA-decrypts to a token found in sessions. A header that
                // fails to decrypt is treated the same as no header.
                if (!open.contains(path) && currentUser(req) == null) {
                    throw new ApiError(CODE_UNAUTHORIZED, "请重新登录");
                }
                data = h.handle(req);
            }
            StubHttp.sendJson(exchange, 0, "成功", data);
        } catch (ApiError e) {
            StubHttp.sendJson(exchange, e.code, e.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            StubHttp.sendJson(exchange, 500, "当前访问人数较多，请稍后重试", null);
        }
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        byte[] bytes;
        String type;
        synchronized (lock) {
            bytes = files.get(name);
            type = fileTypes.get(name);
        }
        if (bytes == null) {
            StubHttp.send(exchange, 404, "text/plain", new byte[0]);
        } else {
            StubHttp.send(exchange, 200, type, bytes);
        }
    }

    private void route(String path, boolean needsLogin, Handler h) {
        routes.put(path, h);
        if (!needsLogin) {
            open.add(path);
        }
    }

    private void registerRoutes() {
        // sso
        route("/user/m/send_login_verify_code", false, r -> sendSms(SMS_LOGIN, dec(r, "mobile", true)));
        route("/v2/user/m/verify_code_login", false, this::smsLogin);
        route("/v2/user/m/pass_login", false, this::passLogin);
        // reset password
        route("/v1/user/resetpassword/sendSmsVerifyCode", false, this::resetSend);
        route("/v1/user/resetpassword/checkSmsVerifyCode", false, this::resetCheck);
        route("/v1/user/resetpassword", false, this::resetPassword);
        // user
        route("/v1/user/id", true, this::userIdOf);
        route("/v1/user/info", true, this::userInfo);
        route("/v1/user/im/info", true, r -> imUser(me(r)));
        route("/v1/user/m/loginOut", true, this::logout);
        route("/v1/user/modify/avatar", true, this::modifyAvatar);
        route("/v1/user/modify/info", true, this::modifyInfo);
        route("/v1/user/setupPassword", true, this::setupPassword);
        route("/v1/user/modifyPassword", true, this::modifyPassword);
        route("/v1/user/mobile/unbind/sendSmsVerifyCode", true, this::unbindSend);
        route("/v1/user/mobile/unbind/checkSmsVerifyCode", true, this::unbindCheck);
        route("/v1/user/mobile/bind/sendSmsVerifyCode", true, this::bindSend);
        route("/v1/user/mobile/bind/checkSmsVerifyCode", true, this::bindCheck);
        // cars
        route("/v1/user/myCarList", true, r -> carList(me(r)));
        route("/v1/user/addMyCar", true, this::addCar);
        route("/v1/user/modifyMyCar", true, this::modifyCar);
        route("/v1/user/setCarDefault", true, this::setCarDefault);
        route("/v1/user/deleteMyCar", true, this::deleteCar);
        // addresses
        route("/v1/user/address/list", true, r -> addressList(me(r)));
        route("/v1/user/address/add", true, this::addAddress);
        route("/v1/user/address/modify", true, this::modifyAddress);
        route("/v1/user/address/delete", true, this::deleteAddress);
        // favourites, coupons, points
        route("/v1/user/addBidShopCollect", true, this::addCollect);
        route("/v1/user/cancelBidShopCollect", true, this::cancelCollect);
        route("/v1/user/deleteCollectBidShop", true, this::cancelCollect);
        route("/v1/user/collects", true, this::collectList);
        route("/v1/user/couponList", true, this::couponList);
        route("/v1/user/dailySignIn", true, this::dailySignIn);
        route("/v1/user/exchangeCoupon", true, this::exchangeCoupon);
        route("/v1/content/feedback/userSubmit", true, this::feedback);
        // catalogue
        route("/v1/content/car/brands", false, r -> brands());
        route("/v1/content/car/hotBrands", false, r -> hotBrands());
        route("/v1/content/car/brand/typeProduces", false, this::typeProduces);
        route("/v1/content/car/brand/produceDetails", false, this::produceDetails);
        // shops and comments
        route("/v1/bidshop/locNearbyList", false, this::nearbyShops);
        route("/v1/bidshop/detail", false, this::shopDetail);
        route("/v1/comment/bidShopCommentList", false, this::commentList);
        route("/v1/comment/write", true, this::writeComment);
        // uploads
        route("/v1/fileupload/image", true, r -> upload(r).get(0));
        route("/v1/fileupload/images", true, this::upload);
        route("/v1/fileupload/orderitem/images", true, this::upload);
        route("/v1/fileupload/comment/images", true, this::upload);
        route("/v1/fileupload/video", true, r -> upload(r).get(0));
        route("/v1/fileupload/image/byteArray", true, this::uploadBytes);
        // orders
        route("/v1/orderform/publish/sendSmsVerifyCode", true, r -> sendSms(SMS_PUBLISH, dec(r, "mobile", true)));
        route("/v1/orderform/publish/validSmsVerifyCode", true, this::publishValidSms);
        route("/v3/orderform/publish", true, this::publish);
        route("/v2/orderform/userOrderList", true, this::orderList);
        route("/v2/orderform/userOrderDetail", true, this::orderDetail);
        route("/v1/orderform/cancelOrderForm", true, this::cancelOrder);
        route("/v1/orderform/aider/getOrderFormQuotedShops", true, this::quotedShops);
        route("/v1/orderform/getShopQuotedPriceDetail", true, this::quoteDetail);
        route("/v1/orderform/payment", true, this::payment);
        route("/v1/orderform/applyRefund", true, this::applyRefund);
        // application
        route("/v1/application/aider/versionDetection", false, r -> appInfo());
        route("/v1/application/im/bidder/appkey", false, r -> seed.get("imBidderAppKey").getAsString());
    }

    // ------------------------------------------------------------------ request helpers

    /** Decrypts an RSA-encrypted parameter; null when absent and not required. */
    private String dec(Req r, String name, boolean required) {
        String v = r.param(name);
        if (v == null || v.isEmpty()) {
            if (required) {
                throw new ApiError(CODE_BAD_PARAM, "缺少参数 " + name);
            }
            return v;
        }
        return decValue(v, name);
    }

    private String decValue(String v, String name) {
        try {
            return StubCodec.rsaDecrypt(v);
        } catch (GeneralSecurityException e) {
            throw new ApiError(CODE_BAD_PARAM, "参数解密失败 " + name);
        }
    }

    private String plain(Req r, String name, boolean required) {
        String v = r.param(name);
        if ((v == null || v.isEmpty()) && required) {
            throw new ApiError(CODE_BAD_PARAM, "缺少参数 " + name);
        }
        return v;
    }

    private Long longParam(String v, String name) {
        if (v == null || v.isEmpty()) {
            throw new ApiError(CODE_BAD_PARAM, "缺少参数 " + name);
        }
        try {
            return Long.valueOf(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(CODE_BAD_PARAM, "参数错误 " + name);
        }
    }

    private int intParam(Req r, String name, int def) {
        String v = r.param(name);
        if (v == null || v.isEmpty()) {
            return def;
        }
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(CODE_BAD_PARAM, "参数错误 " + name);
        }
    }

    private Double doubleOrNull(String v) {
        try {
            return v == null || v.isEmpty() ? null : Double.valueOf(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** User of the request's Authorization header (RSA-encrypted device token), or null. */
    private Map<String, Object> currentUser(Req r) {
        String auth = r.header("Authorization");
        if (auth == null || auth.isEmpty()) {
            return null;
        }
        String token;
        try {
            token = StubCodec.rsaDecrypt(auth);
        } catch (GeneralSecurityException e) {
            return null;
        }
        Long uid = sessions.get(token);
        return uid == null ? null : users.get(uid);
    }

    private String deviceToken(Req r) {
        String auth = r.header("Authorization");
        if (auth == null || auth.isEmpty()) {
            return null;
        }
        try {
            return StubCodec.rsaDecrypt(auth);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    private Map<String, Object> me(Req r) {
        Map<String, Object> u = currentUser(r);
        if (u == null) {
            throw new ApiError(CODE_UNAUTHORIZED, "请重新登录");
        }
        return u;
    }

    private long myId(Req r) {
        return (Long) me(r).get("id");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private String storeFile(String type, byte[] bytes, String ext) {
        // Uploaded and seeded files exist only in this process's memory and are lost on stop. The
        // returned URL keeps the %BASE% placeholder so url() can put in the port chosen at start,
        // even for files stored before start ran.
        String name = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + ids.incrementAndGet() + "." + ext;
        files.put(name, bytes);
        fileTypes.put(name, type == null ? "application/octet-stream" : type);
        return "%BASE%/files/" + name;
    }

    /** Stored URLs hold a placeholder for the base URL, filled in when answered. */
    private String url(String stored) {
        return stored == null ? null : stored.replace("%BASE%", baseUrl == null ? "" : baseUrl);
    }

    private String unurl(String url) {
        return url == null || baseUrl == null ? url : url.replace(baseUrl, "%BASE%");
    }

    private static <T> Map<String, Object> page(List<T> all, int page, String listKey) {
        int totalPages = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int p = Math.max(1, page);
        int from = Math.min(all.size(), (p - 1) * PAGE_SIZE);
        int to = Math.min(all.size(), from + PAGE_SIZE);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(listKey, new ArrayList<>(all.subList(from, to)));
        data.put("page", p);
        data.put("totalPages", totalPages);
        data.put("totalPage", totalPages);
        data.put("items", to - from);
        data.put("total", all.size());
        return data;
    }

    // ------------------------------------------------------------------ users and sessions

    private Map<String, Object> userByMobile(String mobile) {
        for (Map<String, Object> u : users.values()) {
            if (u.get("mobile").equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    private Map<String, Object> user(long id) {
        Map<String, Object> u = users.get(id);
        if (u == null) {
            throw new IllegalArgumentException("no user " + id);
        }
        return u;
    }

    private Map<String, Object> newUser(String mobile) {
        long id = ids.incrementAndGet();
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("id", id);
        u.put("mobile", mobile);
        u.put("username", "aider_" + id);
        u.put("nickname", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        u.put("gender", 0);
        u.put("thumbAvatar", "");
        u.put("origAvatar", "");
        u.put("password", null);
        u.put("imPassword", Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()));
        u.put("integral", 0);
        u.put("signInDate", null);
        u.put("signInDays", 0);
        u.put("rewardIntegral", 0);
        users.put(id, u);
        return u;
    }

    private Object sendSms(String purpose, String mobile) {
        // No text message is sent by this stub. The generated code is only stored under
        // purpose:mobile, where lastSmsCode and checkSms read it. A second request for the same
        // purpose and mobile overwrites the first code.
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError(CODE_BAD_PARAM, "手机号格式不正确");
        }
        // the publish screen takes four digits, the other screens six
        String code = SMS_PUBLISH.equals(purpose) ? String.format(Locale.US, "%04d", random.nextInt(10000))
                : String.format(Locale.US, "%06d", random.nextInt(1000000));
        smsCodes.put(purpose + ":" + mobile, code);
        return null;
    }

    /** Checks and uses up a code. */
    private void checkSms(String purpose, String mobile, String code) {
        String key = purpose + ":" + mobile;
        String expected = smsCodes.get(key);
        if (expected == null || code == null || !expected.equals(code.trim())) {
            throw new ApiError(CODE_WRONG_SMS, "验证码错误");
        }
        smsCodes.remove(key);
    }

    private Map<String, Object> imUser(Map<String, Object> u) {
        Map<String, Object> im = new LinkedHashMap<>();
        im.put("username", u.get("username"));
        im.put("password", StubCodec.rsaPrivateEncrypt((String) u.get("imPassword")));
        im.put("nickname", u.get("nickname"));
        im.put("avatar", url((String) u.get("thumbAvatar")));
        return im;
    }

    /** Binds the device token to the user; the user's other devices are signed out. */
    private Object login(Req r, Map<String, Object> u) {
        String token = dec(r, "token", true);
        dec(r, "registrationID", false);
        Long id = (Long) u.get("id");
        sessions.values().removeIf(id::equals);
        sessions.put(token, id);
        return imUser(u);
    }

    private Object smsLogin(Req r) {
        String mobile = dec(r, "mobile", true);
        checkSms(SMS_LOGIN, mobile, plain(r, "verifyCode", true));
        Map<String, Object> u = userByMobile(mobile);
        if (u == null) {
            u = newUser(mobile);
        }
        return login(r, u);
    }

    private Object passLogin(Req r) {
        String mobile = dec(r, "mobile", true);
        String password = dec(r, "password", true);
        Map<String, Object> u = userByMobile(mobile);
        if (u == null || u.get("password") == null || !u.get("password").equals(password)) {
            throw new ApiError(CODE_WRONG_PASSWORD, "账号或密码错误");
        }
        return login(r, u);
    }

    private Object resetSend(Req r) {
        String mobile = dec(r, "mobile", true);
        if (userByMobile(mobile) == null) {
            throw new ApiError(CODE_NOT_FOUND, "该手机号未注册");
        }
        return sendSms(SMS_RESET, mobile);
    }

    private Object resetCheck(Req r) {
        String mobile = dec(r, "mobile", true);
        checkSms(SMS_RESET, mobile, plain(r, "verifyCode", true));
        String authToken = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        resetAuthTokens.put(mobile, authToken);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("authToken", authToken);
        return data;
    }

    private Object resetPassword(Req r) {
        String mobile = dec(r, "mobile", true);
        String password = dec(r, "password", true);
        dec(r, "token", false);
        String authToken = plain(r, "authToken", true);
        if (!authToken.equals(resetAuthTokens.get(mobile))) {
            throw new ApiError(CODE_WRONG_SMS, "验证已失效，请重新获取验证码");
        }
        resetAuthTokens.remove(mobile);
        Map<String, Object> u = userByMobile(mobile);
        u.put("password", password);
        Long id = (Long) u.get("id");
        sessions.values().removeIf(id::equals);
        return null;
    }

    private Object logout(Req r) {
        String token = deviceToken(r);
        sessions.remove(token);
        return null;
    }

    private Map<String, Object> userModel(Map<String, Object> u) {
        Map<String, Object> m = new LinkedHashMap<>();
        long id = (Long) u.get("id");
        m.put("id", id);
        m.put("username", u.get("username"));
        m.put("mobile", u.get("mobile"));
        m.put("nickname", u.get("nickname"));
        m.put("gender", u.get("gender"));
        m.put("thumbAvatar", url((String) u.get("thumbAvatar")));
        m.put("origAvatar", url((String) u.get("origAvatar")));
        m.put("hasPassword", u.get("password") == null ? 0 : 1);
        m.put("integral", String.valueOf(u.get("integral")));
        m.put("signInDate", u.get("signInDate"));
        m.put("signInDays", u.get("signInDays"));
        m.put("rewardIntegral", u.get("rewardIntegral"));
        m.put("collectCount", collects.getOrDefault(id, Collections.emptySet()).size());
        int couponCount = 0;
        for (Map<String, Object> c : coupons.values()) {
            if (c.get("userId").equals(id)) {
                couponCount++;
            }
        }
        m.put("couponCount", couponCount);
        m.put("servMessenger", seed.get("servMessenger").getAsString());
        return m;
    }

    private Object userIdOf(Req r) {
        String account = dec(r, "account", true);
        Map<String, Object> u = me(r);
        if (!u.get("mobile").equals(account)) {
            throw new ApiError(CODE_UNAUTHORIZED, "请重新登录");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.get("id"));
        m.put("mobile", u.get("mobile"));
        return m;
    }

    private Object userInfo(Req r) {
        Map<String, Object> u = me(r);
        String mobile = dec(r, "mobile", false);
        if (mobile != null && !mobile.isEmpty() && !u.get("mobile").equals(mobile)) {
            throw new ApiError(CODE_UNAUTHORIZED, "请重新登录");
        }
        return userModel(u);
    }

    private Object modifyAvatar(Req r) {
        if (r.parts.isEmpty()) {
            throw new ApiError(CODE_BAD_PARAM, "缺少文件");
        }
        Part p = r.parts.get(0);
        String stored = storeFile(p.contentType, p.bytes, ext(p.filename, "jpg"));
        Map<String, Object> u = me(r);
        u.put("thumbAvatar", stored);
        u.put("origAvatar", stored);
        return url(stored);
    }

    private Object modifyInfo(Req r) {
        Map<String, Object> u = me(r);
        String nickname = dec(r, "nickname", false);
        if (nickname != null && !nickname.isEmpty()) {
            u.put("nickname", nickname);
        }
        String gender = plain(r, "gender", false);
        if (gender != null && !gender.isEmpty()) {
            u.put("gender", (int) Double.parseDouble(gender));
        }
        return null;
    }

    private Object setupPassword(Req r) {
        Map<String, Object> u = me(r);
        String password = dec(r, "password", true);
        if (u.get("password") != null) {
            throw new ApiError(CODE_STATE, "已设置过密码，请使用修改密码");
        }
        u.put("password", password);
        Long id = (Long) u.get("id");
        sessions.values().removeIf(id::equals);
        return null;
    }

    private Object modifyPassword(Req r) {
        Map<String, Object> u = me(r);
        String oldPassword = dec(r, "oldPassword", true);
        String newPassword = dec(r, "newPassword", true);
        if (u.get("password") == null || !u.get("password").equals(oldPassword)) {
            throw new ApiError(CODE_WRONG_PASSWORD, "原密码错误");
        }
        u.put("password", newPassword);
        Long id = (Long) u.get("id");
        sessions.values().removeIf(id::equals);
        return null;
    }

    private Object unbindSend(Req r) {
        Map<String, Object> u = me(r);
        String mobile = dec(r, "mobile", false);
        if (mobile == null || mobile.isEmpty()) {
            mobile = (String) u.get("mobile");
        }
        if (!u.get("mobile").equals(mobile)) {
            throw new ApiError(CODE_BAD_PARAM, "手机号与当前绑定手机号不一致");
        }
        return sendSms(SMS_UNBIND, mobile);
    }

    private Object unbindCheck(Req r) {
        Map<String, Object> u = me(r);
        String mobile = dec(r, "mobile", false);
        if (mobile == null || mobile.isEmpty()) {
            mobile = (String) u.get("mobile");
        }
        checkSms(SMS_UNBIND, mobile, plain(r, "verifyCode", true));
        unbindVerified.add((Long) u.get("id"));
        return null;
    }

    private Object bindSend(Req r) {
        Map<String, Object> u = me(r);
        String newMobile = dec(r, "newMobile", true);
        if (!unbindVerified.contains((Long) u.get("id"))) {
            throw new ApiError(CODE_STATE, "请先验证原手机号");
        }
        if (userByMobile(newMobile) != null) {
            throw new ApiError(CODE_EXISTS, "该手机号已被绑定");
        }
        return sendSms(SMS_BIND, newMobile);
    }

    private Object bindCheck(Req r) {
        Map<String, Object> u = me(r);
        String newMobile = dec(r, "newMobile", true);
        if (!unbindVerified.contains((Long) u.get("id"))) {
            throw new ApiError(CODE_STATE, "请先验证原手机号");
        }
        checkSms(SMS_BIND, newMobile, plain(r, "verifyCode", true));
        if (userByMobile(newMobile) != null) {
            throw new ApiError(CODE_EXISTS, "该手机号已被绑定");
        }
        u.put("mobile", newMobile);
        unbindVerified.remove((Long) u.get("id"));
        return null;
    }

    // ------------------------------------------------------------------ cars

    private JsonObject brand(long id) {
        for (JsonElement b : seed.getAsJsonArray("brands")) {
            if (b.getAsJsonObject().get("id").getAsLong() == id) {
                return b.getAsJsonObject();
            }
        }
        return null;
    }

    /** Finds brand / type / produce / detail of a car by their ids; null entries when not found. */
    private JsonObject[] carPath(Long brandId, Long typeId, Long produceId, Long detailId) {
        JsonObject[] out = new JsonObject[4];
        for (JsonElement be : seed.getAsJsonArray("brands")) {
            JsonObject b = be.getAsJsonObject();
            for (JsonElement te : b.getAsJsonArray("types")) {
                JsonObject t = te.getAsJsonObject();
                for (JsonElement pe : t.getAsJsonArray("produces")) {
                    JsonObject p = pe.getAsJsonObject();
                    for (JsonElement de : p.getAsJsonArray("details")) {
                        JsonObject d = de.getAsJsonObject();
                        if (detailId != null && d.get("id").getAsLong() == detailId) {
                            return new JsonObject[]{b, t, p, d};
                        }
                    }
                    if (detailId == null && produceId != null && p.get("id").getAsLong() == produceId) {
                        return new JsonObject[]{b, t, p, null};
                    }
                }
            }
            if (detailId == null && produceId == null && brandId != null && b.get("id").getAsLong() == brandId) {
                out[0] = b;
            }
        }
        return out;
    }

    private List<Map<String, Object>> carList(Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : cars.values()) {
            if (c.get("userId").equals(u.get("id"))) {
                Map<String, Object> m = new LinkedHashMap<>(c);
                m.remove("userId");
                m.put("brandIconImaUrl", url((String) c.get("brandIconImaUrl")));
                out.add(m);
            }
        }
        return out;
    }

    private Map<String, Object> myCar(Req r, String idParam) {
        Long id = longParam(r.param(idParam), idParam);
        Map<String, Object> c = cars.get(id);
        if (c == null || !c.get("userId").equals(myId(r))) {
            throw new ApiError(CODE_NOT_FOUND, "车辆不存在");
        }
        return c;
    }

    private Object addCar(Req r) {
        long uid = myId(r);
        String plate = dec(r, "plateNum", true);
        Long detailId = longParam(r.param("carBrandProduceDetailId"), "carBrandProduceDetailId");
        JsonObject[] path = carPath(null, null, null, detailId);
        if (path[3] == null) {
            throw new ApiError(CODE_NOT_FOUND, "车型不存在");
        }
        for (Map<String, Object> c : cars.values()) {
            if (c.get("userId").equals(uid) && plate.equals(c.get("plateNum"))) {
                throw new ApiError(CODE_EXISTS, "该车牌已添加");
            }
        }
        boolean first = carList(users.get(uid)).isEmpty();
        Map<String, Object> c = new LinkedHashMap<>();
        long id = ids.incrementAndGet();
        c.put("id", id);
        c.put("userId", uid);
        c.put("plateNum", plate);
        c.put("defSelected", first ? 1 : 0);
        c.put("buyDate", null);
        c.put("drivenKm", null);
        c.put("age", null);
        c.put("vin", null);
        c.put("enginNo", null);
        c.put("registrationDate", null);
        c.put("carGroupId", String.valueOf(path[0].get("id").getAsLong()));
        c.put("brandIconImaUrl", str(path[0], "imgUrl"));
        c.put("brandName", str(path[0], "brandName"));
        c.put("brandType", str(path[1], "producerName"));
        c.put("carProducerName", str(path[2], "carName"));
        c.put("carProducerImgUrl", "");
        c.put("carProducerDetailName", str(path[3], "carDetailName"));
        c.put("carYearName", str(path[3], "yearName"));
        c.put("carWholeName", str(path[0], "brandName") + " " + str(path[2], "carName") + " "
                + str(path[3], "yearName") + " " + str(path[3], "carDetailName"));
        c.put("carBrandId", path[0].get("id").getAsLong());
        c.put("carBrandTypeId", path[1].get("id").getAsLong());
        c.put("carBrandProduceId", path[2].get("id").getAsLong());
        c.put("carBrandProduceDetailId", detailId);
        cars.put(id, c);
        return null;
    }

    private Object modifyCar(Req r) {
        Map<String, Object> c = myCar(r, "id");
        String plate = dec(r, "plateNum", false);
        if (plate != null && !plate.isEmpty()) {
            c.put("plateNum", plate);
        }
        String buyDate = plain(r, "buyDate", false);
        if (buyDate != null && !buyDate.isEmpty()) {
            c.put("buyDate", buyDate);
            try {
                int year = Integer.parseInt(buyDate.substring(0, 4));
                int now = Integer.parseInt(today().substring(0, 4));
                c.put("age", Math.max(0, now - year));
            } catch (RuntimeException ignored) {
                c.put("age", null);
            }
        }
        String km = dec(r, "drivenKm", false);
        if (km != null && !km.isEmpty()) {
            c.put("drivenKm", km);
        }
        String vin = dec(r, "vin", false);
        if (vin != null && !vin.isEmpty()) {
            c.put("vin", vin);
        }
        String engin = dec(r, "enginNo", false);
        if (engin != null && !engin.isEmpty()) {
            c.put("enginNo", engin);
        }
        String reg = plain(r, "registrationDate", false);
        if (reg != null && !reg.isEmpty()) {
            c.put("registrationDate", reg);
        }
        return null;
    }

    private Object setCarDefault(Req r) {
        Map<String, Object> car = myCar(r, "carId");
        for (Map<String, Object> c : cars.values()) {
            if (c.get("userId").equals(car.get("userId"))) {
                c.put("defSelected", c == car ? 1 : 0);
            }
        }
        return null;
    }

    private Object deleteCar(Req r) {
        Map<String, Object> car = myCar(r, "carId");
        cars.remove((Long) car.get("id"));
        if (Integer.valueOf(1).equals(car.get("defSelected"))) {
            for (Map<String, Object> c : cars.values()) {
                if (c.get("userId").equals(car.get("userId"))) {
                    c.put("defSelected", 1);
                    break;
                }
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ addresses

    private Map<String, Object> addressModel(Map<String, Object> a) {
        Map<String, Object> m = new LinkedHashMap<>(a);
        m.remove("userId");
        // the app AES-decrypts the account it gets back (UserAddressManagePresenter)
        m.put("account", StubCodec.aesEncrypt((String) a.get("account")));
        return m;
    }

    private List<Map<String, Object>> addressList(Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : addresses.values()) {
            if (a.get("userId").equals(u.get("id"))) {
                out.add(addressModel(a));
            }
        }
        return out;
    }

    private String areaCode(String province, String city, String district) {
        for (JsonElement e : seed.getAsJsonArray("districts")) {
            JsonObject d = e.getAsJsonObject();
            if (str(d, "province").equals(province) && (city == null || str(d, "city").equals(city))
                    && (district == null || str(d, "district").equals(district))) {
                return str(d, "areaCode");
            }
        }
        return null;
    }

    private void fillAddress(Req r, Map<String, Object> a, boolean adding) {
        String province = dec(r, "province", adding);
        String address = dec(r, "address", adding);
        if (province != null && !province.isEmpty()) {
            a.put("province", province);
            a.put("city", null);
            a.put("district", null);
        }
        String city = dec(r, "city", false);
        if (city != null && !city.isEmpty()) {
            a.put("city", city);
        }
        String district = dec(r, "district", false);
        if (district != null && !district.isEmpty()) {
            a.put("district", district);
        }
        if (address != null && !address.isEmpty()) {
            a.put("address", address);
        }
        String location = dec(r, "location", false);
        if (location != null && !location.isEmpty()) {
            a.put("location", location);
        }
        String lon = dec(r, "longitude", false);
        String lat = dec(r, "latitude", false);
        if (lon != null && !lon.isEmpty() && lat != null && !lat.isEmpty()) {
            a.put("longitude", lon);
            a.put("latitude", lat);
        }
        a.put("areaCode", areaCode((String) a.get("province"), (String) a.get("city"), (String) a.get("district")));
        String def = plain(r, "defSelected", false);
        if (def != null && !def.isEmpty()) {
            a.put("defSelected", (int) Double.parseDouble(def));
        }
        if (Integer.valueOf(1).equals(a.get("defSelected"))) {
            for (Map<String, Object> o : addresses.values()) {
                if (o != a && o.get("userId").equals(a.get("userId"))) {
                    o.put("defSelected", 0);
                }
            }
        }
    }

    private Object addAddress(Req r) {
        Map<String, Object> u = me(r);
        dec(r, "mobile", false);
        Map<String, Object> a = new LinkedHashMap<>();
        long id = ids.incrementAndGet();
        a.put("id", id);
        a.put("userId", u.get("id"));
        a.put("account", u.get("mobile"));
        a.put("province", null);
        a.put("city", null);
        a.put("district", null);
        a.put("address", null);
        a.put("longitude", null);
        a.put("latitude", null);
        a.put("location", null);
        a.put("defSelected", 0);
        a.put("areaCode", null);
        fillAddress(r, a, true);
        addresses.put(id, a);
        return addressModel(a);
    }

    private Map<String, Object> myAddress(Req r, String idParam) {
        Long id = longParam(r.param(idParam), idParam);
        Map<String, Object> a = addresses.get(id);
        if (a == null || !a.get("userId").equals(myId(r))) {
            throw new ApiError(CODE_NOT_FOUND, "地址不存在");
        }
        String mobile = dec(r, "mobile", false);
        if (mobile != null && !mobile.isEmpty() && !mobile.equals(a.get("account"))) {
            throw new ApiError(CODE_NOT_FOUND, "地址不存在");
        }
        return a;
    }

    private Object modifyAddress(Req r) {
        Map<String, Object> a = myAddress(r, r.param("id") != null ? "id" : "userAddressId");
        fillAddress(r, a, false);
        return null;
    }

    private Object deleteAddress(Req r) {
        Map<String, Object> a = myAddress(r, r.param("userAddressId") != null ? "userAddressId" : "id");
        addresses.remove((Long) a.get("id"));
        return null;
    }

    // ------------------------------------------------------------------ shops

    private Map<String, Object> shop(long id) {
        Map<String, Object> s = shops.get(id);
        if (s == null) {
            throw new ApiError(CODE_NOT_FOUND, "门店不存在");
        }
        return s;
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return r * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private List<Map<String, Object>> shopComments(long shopId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : comments) {
            if (c.get("bidShopId").equals(shopId)) {
                out.add(c);
            }
        }
        out.sort(Comparator.comparing((Map<String, Object> c) -> (String) c.get("createTime")).reversed());
        return out;
    }

    private float avg(List<Map<String, Object>> list, String key) {
        if (list.isEmpty()) {
            return 5.0f;
        }
        double sum = 0;
        for (Map<String, Object> c : list) {
            sum += ((Number) c.get(key)).doubleValue();
        }
        return Math.round(sum / list.size() * 10) / 10.0f;
    }

    /** BidShopModel; distance in km when the caller's position is known. */
    private Map<String, Object> shopModel(Map<String, Object> s, Double lat, Double lon, Long userId) {
        Map<String, Object> m = new LinkedHashMap<>();
        long id = (Long) s.get("id");
        for (Map.Entry<String, Object> e : s.entrySet()) {
            if (!e.getKey().equals("milieuPicUrls") && !e.getKey().equals("logoUrl")) {
                m.put(e.getKey(), e.getValue());
            }
        }
        String logo = url((String) s.get("logoUrl"));
        m.put("thumbLogo", logo);
        m.put("origLogo", logo);
        m.put("thumbFacade", logo);
        m.put("origFacade", logo);
        List<Map<String, Object>> cs = shopComments(id);
        m.put("servScore", avg(cs, "servScore"));
        m.put("efficienScore", avg(cs, "quickScore"));
        m.put("totalScore", avg(cs, "totalScore"));
        Double d = null;
        if (lat != null && lon != null) {
            d = Math.round(distanceKm(lat, lon, Double.parseDouble((String) s.get("latitude")),
                    Double.parseDouble((String) s.get("longitude"))) * 100) / 100.0;
        }
        m.put("distance", d);
        m.put("userIsCollect", userId != null && collects.getOrDefault(userId, Collections.emptySet()).contains(id) ? 1 : 0);
        List<Map<String, Object>> pics = new ArrayList<>();
        @SuppressWarnings("unchecked")
        List<String> urls = (List<String>) s.get("milieuPicUrls");
        for (String u : urls) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("thumbMilieu", url(u));
            p.put("origMilieu", url(u));
            pics.add(p);
        }
        m.put("milieuPics", pics);
        return m;
    }

    private static Set<String> splitList(String v) {
        Set<String> out = new LinkedHashSet<>();
        if (v != null) {
            for (String s : v.split("[,，]")) {
                if (!s.trim().isEmpty()) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    private Object nearbyShops(Req r) {
        Map<String, Object> u = currentUser(r);
        Long uid = u == null ? null : (Long) u.get("id");
        Double lat = doubleOrNull(dec(r, "latitude", false));
        Double lon = doubleOrNull(dec(r, "longitude", false));
        String province = plain(r, "province", false);
        String city = plain(r, "city", false);
        String district = plain(r, "district", false);
        String servItem = plain(r, "servItem", false);
        Set<String> levels = splitList(plain(r, "levels", false));
        String servModus = plain(r, "servModus", false);
        String orderBy = plain(r, "orderBy", false);
        List<Predicate<Map<String, Object>>> filters = new ArrayList<>();
        if (province != null && !province.isEmpty()) {
            filters.add(s -> province.equals(s.get("province")));
        }
        if (city != null && !city.isEmpty() && !"市辖区".equals(city)) {
            filters.add(s -> city.equals(s.get("city")));
        }
        if (district != null && !district.isEmpty()) {
            filters.add(s -> district.equals(s.get("district")));
        }
        if (servItem != null && !servItem.isEmpty()) {
            filters.add(s -> splitList((String) s.get("servItems")).contains(servItem));
        }
        if (!levels.isEmpty()) {
            filters.add(s -> levels.contains(s.get("level")));
        }
        if (servModus != null && !servModus.isEmpty()) {
            // 1: only the first mode (上门服务, visit) was picked; 0: in-shop service (到店服务) is wanted
            boolean inShop = (int) Double.parseDouble(servModus) != 1;
            filters.add(s -> {
                boolean hasVisit = false;
                boolean hasShop = false;
                for (String mode : splitList((String) s.get("servModus"))) {
                    if (mode.contains("上门")) {
                        hasVisit = true;
                    } else {
                        hasShop = true;
                    }
                }
                return inShop ? hasShop : hasVisit;
            });
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> s : shops.values()) {
            boolean ok = true;
            for (Predicate<Map<String, Object>> f : filters) {
                ok &= f.test(s);
            }
            if (ok) {
                list.add(shopModel(s, lat, lon, uid));
            }
        }
        Comparator<Map<String, Object>> cmp;
        if ("totalScore".equals(orderBy)) {
            cmp = Comparator.comparing((Map<String, Object> m) -> (Float) m.get("totalScore")).reversed();
        } else if ("totalOrder".equals(orderBy)) {
            cmp = Comparator.comparing((Map<String, Object> m) -> (Integer) m.get("totalOrder")).reversed();
        } else {
            cmp = Comparator.comparing((Map<String, Object> m) -> m.get("distance") == null ? Double.MAX_VALUE
                    : (Double) m.get("distance"));
        }
        list.sort(cmp);
        return page(list, intParam(r, "page", 1), "bidshopList");
    }

    private Object shopDetail(Req r) {
        Map<String, Object> u = currentUser(r);
        Long uid = u == null ? null : (Long) u.get("id");
        String idText = dec(r, "bidShopId", false);
        String messenger = dec(r, "messenger", false);
        Map<String, Object> s = null;
        if (idText != null && !idText.isEmpty()) {
            s = shop(longParam(idText, "bidShopId"));
        } else if (messenger != null && !messenger.isEmpty()) {
            for (Map<String, Object> x : shops.values()) {
                if (messenger.equals(x.get("messenger"))) {
                    s = x;
                }
            }
        }
        if (s == null) {
            throw new ApiError(CODE_NOT_FOUND, "门店不存在");
        }
        Map<String, Object> m = shopModel(s, doubleOrNull(dec(r, "latitude", false)),
                doubleOrNull(dec(r, "longitude", false)), uid);
        m.put("commentData", commentData((Long) s.get("id"), 1, 1, 3));
        return m;
    }

    // ------------------------------------------------------------------ comments

    private static boolean matches(Map<String, Object> c, int filter) {
        float score = ((Number) c.get("totalScore")).floatValue();
        switch (filter) {
            case 2:
                return score >= 4;
            case 3:
                return score >= 3 && score < 4;
            case 4:
                return score < 3;
            case 5:
                return !((List<?>) c.get("imageUrls")).isEmpty();
            default:
                return true;
        }
    }

    private Map<String, Object> commentModel(Map<String, Object> c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.get("id"));
        m.put("content", c.get("content"));
        m.put("createTime", c.get("createTime"));
        m.put("totalScore", c.get("totalScore"));
        m.put("servScore", c.get("servScore"));
        m.put("quickScore", c.get("quickScore"));
        m.put("incognito", c.get("incognito"));
        m.put("reply", c.get("reply"));
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("nickname", c.get("nickname"));
        user.put("thumbAvatar", url((String) c.get("thumbAvatar")));
        m.put("user", user);
        List<Map<String, Object>> images = new ArrayList<>();
        for (Object u : (List<?>) c.get("imageUrls")) {
            Map<String, Object> img = new LinkedHashMap<>();
            img.put("origUrl", url((String) u));
            img.put("thumbUrl", url((String) u));
            images.add(img);
        }
        m.put("commentImages", images);
        m.put("orderForm", fixUrls(c.get("orderForm")));
        return m;
    }

    private Map<String, Object> commentData(long shopId, int filter, int page, int pageSize) {
        List<Map<String, Object>> all = shopComments(shopId);
        List<Map<String, Object>> chosen = new ArrayList<>();
        int praise = 0;
        int average = 0;
        int bad = 0;
        int pictures = 0;
        for (Map<String, Object> c : all) {
            praise += matches(c, 2) ? 1 : 0;
            average += matches(c, 3) ? 1 : 0;
            bad += matches(c, 4) ? 1 : 0;
            pictures += matches(c, 5) ? 1 : 0;
            if (matches(c, filter)) {
                chosen.add(commentModel(c));
            }
        }
        int totalPages = Math.max(1, (chosen.size() + pageSize - 1) / pageSize);
        int p = Math.max(1, page);
        int from = Math.min(chosen.size(), (p - 1) * pageSize);
        int to = Math.min(chosen.size(), from + pageSize);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("totalCount", all.size());
        data.put("praiseCount", praise);
        data.put("averageCount", average);
        data.put("badReviewCount", bad);
        data.put("withPictureCount", pictures);
        data.put("comments", new ArrayList<>(chosen.subList(from, to)));
        data.put("page", p);
        data.put("totalPages", totalPages);
        data.put("totalPage", totalPages);
        data.put("items", to - from);
        return data;
    }

    private Object commentList(Req r) {
        long shopId = longParam(r.param("bidShopId"), "bidShopId");
        shop(shopId);
        return commentData(shopId, intParam(r, "filter", 1), intParam(r, "page", 1), PAGE_SIZE);
    }

    private Object writeComment(Req r) {
        Map<String, Object> u = me(r);
        long orderId = longParam(r.param("orderFormId"), "orderFormId");
        Map<String, Object> o = myOrder(r, orderId);
        String st = (String) o.get("orderStatus");
        if (!"4".equals(st) && !"9".equals(st)) {
            throw new ApiError(CODE_STATE, "服务完成后才能评价");
        }
        if (Boolean.TRUE.equals(o.get("commented"))) {
            throw new ApiError(CODE_STATE, "已评价");
        }
        long shopId = longParam(r.param("bidderTypeId"), "bidderTypeId");
        if (!Long.valueOf(shopId).equals(o.get("bidShopId"))) {
            throw new ApiError(CODE_BAD_PARAM, "门店与订单不符");
        }
        List<String> images = new ArrayList<>();
        String imageJson = plain(r, "commentImageJson", false);
        if (imageJson != null && !imageJson.isEmpty()) {
            for (JsonElement e : JsonParser.parseString(imageJson).getAsJsonArray()) {
                String origUrl = str(e.getAsJsonObject(), "origUrl");
                images.add(unurl(decValue(origUrl, "origUrl")));
            }
        }
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", ids.incrementAndGet());
        c.put("bidShopId", shopId);
        c.put("userId", u.get("id"));
        c.put("nickname", u.get("nickname"));
        c.put("thumbAvatar", u.get("thumbAvatar"));
        c.put("totalScore", (float) Double.parseDouble(plain(r, "totalScore", true)));
        c.put("servScore", (float) Double.parseDouble(plain(r, "servScore", true)));
        c.put("quickScore", (float) Double.parseDouble(plain(r, "quickScore", true)));
        c.put("incognito", intParam(r, "isIncognito", 0) == 1);
        String content = dec(r, "content", false);
        c.put("content", content == null ? "" : content);
        c.put("createTime", now());
        c.put("reply", "");
        c.put("imageUrls", images);
        Map<String, Object> orderForm = new LinkedHashMap<>();
        orderForm.put("carBrand", o.get("carBrand"));
        orderForm.put("carBrandProduce", o.get("carBrandProduce"));
        orderForm.put("orderType", o.get("orderType"));
        orderForm.put("totalPrice", o.get("totalPrice"));
        orderForm.put("payPrice", o.get("payPrice"));
        orderForm.put("orderFormItems", o.get("orderFormItems"));
        c.put("orderForm", orderForm);
        comments.add(c);
        o.put("commented", true);
        return null;
    }

    // ------------------------------------------------------------------ favourites, coupons, points, feedback

    private Object addCollect(Req r) {
        long shopId = longParam(r.param("bidShopId"), "bidShopId");
        shop(shopId);
        collects.computeIfAbsent(myId(r), k -> new LinkedHashSet<>()).add(shopId);
        return null;
    }

    private Object cancelCollect(Req r) {
        long shopId = longParam(r.param("bidShopId"), "bidShopId");
        Set<Long> set = collects.get(myId(r));
        if (set == null || !set.remove(shopId)) {
            throw new ApiError(CODE_NOT_FOUND, "未收藏该门店");
        }
        return null;
    }

    private Object collectList(Req r) {
        long uid = myId(r);
        Double lat = doubleOrNull(dec(r, "latitude", false));
        Double lon = doubleOrNull(dec(r, "longitude", false));
        List<Long> idsList = new ArrayList<>(collects.getOrDefault(uid, Collections.emptySet()));
        Collections.reverse(idsList);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Long id : idsList) {
            list.add(shopModel(shops.get(id), lat, lon, uid));
        }
        return page(list, intParam(r, "page", 1), "bidshopList");
    }

    private Object couponList(Req r) {
        long uid = myId(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : coupons.values()) {
            if (c.get("userId").equals(uid)) {
                Map<String, Object> m = new LinkedHashMap<>(c);
                m.remove("userId");
                list.add(0, m);
            }
        }
        return page(list, intParam(r, "page", 1), "coupons");
    }

    private Object dailySignIn(Req r) {
        Map<String, Object> u = me(r);
        String last = (String) u.get("signInDate");
        String today = today();
        if (last != null && last.startsWith(today)) {
            throw new ApiError(CODE_ALREADY_SIGNED_IN, "今日已签到");
        }
        String yesterday = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                .format(new Date(System.currentTimeMillis() - 24L * 3600 * 1000));
        int days = last != null && last.startsWith(yesterday) ? (Integer) u.get("signInDays") + 1 : 1;
        JsonArray rewards = seed.getAsJsonArray("signInRewards");
        int reward = rewards.get(Math.min(days, rewards.size()) - 1).getAsInt();
        u.put("signInDays", days);
        u.put("signInDate", now());
        u.put("rewardIntegral", reward);
        u.put("integral", (Integer) u.get("integral") + reward);
        return userModel(u);
    }

    private Object exchangeCoupon(Req r) {
        Map<String, Object> u = me(r);
        String amount = dec(r, "amount", true);
        Integer cost = null;
        for (JsonElement e : seed.getAsJsonArray("exchangeCoupons")) {
            JsonObject x = e.getAsJsonObject();
            if (Double.parseDouble(str(x, "amount")) == Double.parseDouble(amount)) {
                cost = x.get("integral").getAsInt();
            }
        }
        if (cost == null) {
            throw new ApiError(CODE_NOT_FOUND, "没有该面额的代金券");
        }
        int integral = (Integer) u.get("integral");
        if (integral < cost) {
            throw new ApiError(CODE_NOT_ENOUGH_POINTS, "积分不足");
        }
        u.put("integral", integral - cost);
        Map<String, Object> c = new LinkedHashMap<>();
        long id = ids.incrementAndGet();
        c.put("id", id);
        c.put("userId", u.get("id"));
        c.put("amount", amount);
        String restrict = plain(r, "restrictAmount", false);
        c.put("restrictAmount", restrict == null || restrict.isEmpty() ? "0" : restrict);
        c.put("useDest", intParam(r, "useDest", 0));
        c.put("useCategory", intParam(r, "useCategory", 0));
        c.put("bidShopTitle", null);
        c.put("description", "积分兑换" + amount + "元代金券");
        int days = seed.get("couponValidDays").getAsInt();
        c.put("expiredTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                .format(new Date(System.currentTimeMillis() + days * 24L * 3600 * 1000)));
        c.put("createTime", now());
        coupons.put(id, c);
        return userModel(u);
    }

    private Object feedback(Req r) {
        Map<String, Object> u = me(r);
        String json = plain(r, "feedbackJson", true);
        JsonObject f = JsonParser.parseString(json).getAsJsonObject();
        Map<String, Object> fb = new LinkedHashMap<>();
        fb.put("id", ids.incrementAndGet());
        fb.put("userId", u.get("id"));
        String content = str(f, "content");
        if (content == null || content.trim().isEmpty()) {
            throw new ApiError(CODE_BAD_PARAM, "请填写反馈内容");
        }
        fb.put("content", content);
        String tel = str(f, "telphone");
        fb.put("telphone", tel == null || tel.isEmpty() ? tel : decValue(tel, "telphone"));
        List<String> images = new ArrayList<>();
        if (f.has("images") && f.get("images").isJsonArray()) {
            for (JsonElement e : f.getAsJsonArray("images")) {
                images.add(str(e.getAsJsonObject(), "origUrl"));
            }
        }
        fb.put("images", images);
        fb.put("createTime", now());
        feedbacks.add(fb);
        return null;
    }

    // ------------------------------------------------------------------ catalogue

    private Map<String, Object> brandModel(JsonObject b) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", b.get("id").getAsLong());
        m.put("brandName", str(b, "brandName"));
        m.put("imgUrl", str(b, "imgUrl"));
        m.put("letter", str(b, "letter"));
        return m;
    }

    private Object brands() {
        Map<String, List<Map<String, Object>>> groups = new java.util.TreeMap<>();
        for (JsonElement e : seed.getAsJsonArray("brands")) {
            JsonObject b = e.getAsJsonObject();
            groups.computeIfAbsent(str(b, "letter"), k -> new ArrayList<>()).add(brandModel(b));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> g : groups.entrySet()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("letter", g.getKey());
            m.put("carBrands", g.getValue());
            out.add(m);
        }
        return out;
    }

    private Object hotBrands() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("brands")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("hot").getAsBoolean()) {
                out.add(brandModel(b));
            }
        }
        return out;
    }

    private Object typeProduces(Req r) {
        JsonObject b = brand(longParam(r.param("brandId"), "brandId"));
        if (b == null) {
            throw new ApiError(CODE_NOT_FOUND, "品牌不存在");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement te : b.getAsJsonArray("types")) {
            JsonObject t = te.getAsJsonObject();
            Map<String, Object> type = new LinkedHashMap<>();
            long typeId = t.get("id").getAsLong();
            type.put("id", typeId);
            type.put("producerName", str(t, "producerName"));
            List<Map<String, Object>> produces = new ArrayList<>();
            for (JsonElement pe : t.getAsJsonArray("produces")) {
                JsonObject p = pe.getAsJsonObject();
                Map<String, Object> pm = new LinkedHashMap<>();
                pm.put("id", p.get("id").getAsLong());
                pm.put("carName", str(p, "carName"));
                pm.put("brandTypeId", typeId);
                produces.add(pm);
            }
            type.put("brandProduceCar", produces);
            out.add(type);
        }
        return out;
    }

    private Object produceDetails(Req r) {
        long produceId = longParam(r.param("brandProduceId"), "brandProduceId");
        JsonObject[] path = carPath(null, null, produceId, null);
        if (path[2] == null) {
            throw new ApiError(CODE_NOT_FOUND, "车型不存在");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement de : path[2].getAsJsonArray("details")) {
            JsonObject d = de.getAsJsonObject();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", d.get("id").getAsLong());
            m.put("carDetailName", str(d, "carDetailName"));
            m.put("yearName", str(d, "yearName"));
            m.put("brandProduceId", produceId);
            out.add(m);
        }
        return out;
    }

    // ------------------------------------------------------------------ uploads

    private static String ext(String filename, String def) {
        if (filename == null) {
            return def;
        }
        int dot = filename.lastIndexOf('.');
        String e = dot < 0 ? def : filename.substring(dot + 1).toLowerCase(Locale.ROOT);
        return e.matches("[a-z0-9]{1,5}") ? e : def;
    }

    private List<String> upload(Req r) {
        if (r.parts.isEmpty()) {
            throw new ApiError(CODE_BAD_PARAM, "缺少文件");
        }
        List<String> urls = new ArrayList<>();
        for (Part p : r.parts) {
            // Each part's bytes and declared content type are stored as sent, with no check that
            // they hold an image or video. The extension comes from the filename, falling back to
            // bin.
            urls.add(url(storeFile(p.contentType, p.bytes, ext(p.filename, "bin"))));
        }
        return urls;
    }

    private Object uploadBytes(Req r) {
        if (r.body.length == 0) {
            throw new ApiError(CODE_BAD_PARAM, "缺少文件");
        }
        // The raw body is stored with a fixed image/jpeg type and jpg name, whatever its bytes
        // actually are.
        return url(storeFile("image/jpeg", r.body, "jpg"));
    }

    // ------------------------------------------------------------------ orders

    private Map<String, Object> order(long id) {
        Map<String, Object> o = orders.get(id);
        if (o == null) {
            throw new IllegalArgumentException("no order " + id);
        }
        return o;
    }

    private Map<String, Object> myOrder(Req r, long id) {
        Map<String, Object> o = orders.get(id);
        if (o == null || !o.get("userId").equals(myId(r))) {
            throw new ApiError(CODE_NOT_FOUND, "订单不存在");
        }
        return o;
    }

    private Object publishValidSms(Req r) {
        String mobile = dec(r, "mobile", true);
        checkSms(SMS_PUBLISH, mobile, plain(r, "smsVerifyCode", true));
        publishVerifiedMobiles.computeIfAbsent(myId(r), k -> new HashSet<>()).add(mobile);
        return null;
    }

    private Object publish(Req r) {
        Map<String, Object> u = me(r);
        long uid = (Long) u.get("id");
        String phoneNum = dec(r, "phoneNum", true);
        if (!phoneNum.equals(u.get("mobile"))
                && !publishVerifiedMobiles.getOrDefault(uid, Collections.emptySet()).contains(phoneNum)) {
            throw new ApiError(CODE_WRONG_SMS, "请先验证联系电话");
        }
        String orderType = dec(r, "orderType", true);
        if (!"1".equals(orderType) && !"2".equals(orderType)) {
            throw new ApiError(CODE_BAD_PARAM, "订单类型错误");
        }
        String itemJson = dec(r, "orderItemJson", true);
        List<Map<String, Object>> items = new ArrayList<>();
        double total = 0;
        for (JsonElement e : JsonParser.parseString(itemJson).getAsJsonArray()) {
            JsonObject it = e.getAsJsonObject();
            if (it.has("check") && !it.get("check").isJsonNull() && !it.get("check").getAsBoolean()) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", ids.incrementAndGet());
            item.put("servCategory", str(it, "servCategory"));
            item.put("description", str(it, "description"));
            String price = str(it, "specifiedPrice");
            item.put("specifiedPrice", price);
            if (price != null && doubleOrNull(price) != null) {
                total += doubleOrNull(price);
            }
            List<Map<String, Object>> images = new ArrayList<>();
            if (it.has("orderFormItemImages") && it.get("orderFormItemImages").isJsonArray()) {
                for (JsonElement ie : it.getAsJsonArray("orderFormItemImages")) {
                    String origUrl = str(ie.getAsJsonObject(), "origUrl");
                    Map<String, Object> img = new LinkedHashMap<>();
                    img.put("url", unurl(origUrl));
                    img.put("origUrl", unurl(origUrl));
                    img.put("thumbUrl", unurl(origUrl));
                    images.add(img);
                }
            }
            item.put("orderFormItemImages", images);
            Map<String, Object> video = null;
            if (it.has("orderFormItemVideo") && it.get("orderFormItemVideo").isJsonObject()) {
                JsonObject v = it.getAsJsonObject("orderFormItemVideo");
                video = new LinkedHashMap<>();
                video.put("url", unurl(str(v, "url")));
                video.put("cover", unurl(str(v, "cover")));
                for (String k : Arrays.asList("duration", "format", "size")) {
                    if (v.has(k) && !v.get(k).isJsonNull()) {
                        video.put(k, v.get(k));
                    }
                }
            }
            item.put("orderFormItemVideo", video);
            items.add(item);
        }
        if (items.isEmpty()) {
            throw new ApiError(CODE_BAD_PARAM, "请添加服务项目");
        }
        long id = ids.incrementAndGet();
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("userId", uid);
        o.put("orderNo", new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + id);
        o.put("orderType", orderType);
        o.put("orderStatus", "0");
        o.put("servModus", dec(r, "servModus", false));
        o.put("numberPlate", dec(r, "numberPlate", false));
        String carBrand = dec(r, "carBrand", false);
        o.put("carBrand", carBrand);
        o.put("carBrandType", dec(r, "carBrandType", false));
        o.put("carBrandProduce", dec(r, "carBrandProduce", false));
        o.put("carBrandProduceDetail", dec(r, "carBrandProduceDetail", false));
        String logo = "";
        for (JsonElement be : seed.getAsJsonArray("brands")) {
            if (str(be.getAsJsonObject(), "brandName").equals(carBrand)) {
                logo = str(be.getAsJsonObject(), "imgUrl");
            }
        }
        o.put("carBrandLogoImgUrl", logo);
        o.put("carBrandProduceImgUrl", logo);
        o.put("drivenKm", dec(r, "drivenKm", false));
        o.put("contactPerson", dec(r, "contactPerson", false));
        o.put("phoneNum", phoneNum);
        o.put("bidingHidePhone", "true".equals(plain(r, "bidingHidePhone", false)));
        // on-site service: the chosen address of the user
        Map<String, Object> homeAddress = null;
        String homeAddressId = plain(r, "homeAddressId", false);
        if (homeAddressId != null && !homeAddressId.isEmpty()) {
            Map<String, Object> a = addresses.get(longParam(homeAddressId, "homeAddressId"));
            if (a == null || !a.get("userId").equals(uid)) {
                throw new ApiError(CODE_NOT_FOUND, "地址不存在");
            }
            homeAddress = new LinkedHashMap<>(a);
            homeAddress.remove("userId");
            homeAddress.remove("account");
        }
        o.put("homeAddress", homeAddress);
        o.put("createTime", now());
        o.put("totalPrice", "2".equals(orderType) ? money(total) : null);
        o.put("payPrice", null);
        o.put("payType", null);
        o.put("paid", false);
        o.put("biddingCount", 0);
        o.put("commented", false);
        o.put("bidShopId", null);
        o.put("reserveDate", null);
        o.put("reserveTime", null);
        o.put("serviceTime", null);
        o.put("consignTime", null);
        o.put("cancelTime", null);
        o.put("cancelReason", null);
        o.put("verifyCode", null);
        o.put("orderFormItems", items);
        o.put("orderFormRefundDetail", null);
        orders.put(id, o);
        publishVerifiedMobiles.getOrDefault(uid, new HashSet<>()).remove(phoneNum);
        return orderModel(o, null, null);
    }

    private Map<String, Object> quoteModel(Map<String, Object> q, Double lat, Double lon, Long uid, boolean withShop) {
        Map<String, Object> m = new LinkedHashMap<>(q);
        if (withShop) {
            m.put("quotePriceShop", shopModel(shops.get((Long) q.get("bidShopId")), lat, lon, uid));
        }
        return m;
    }

    @SuppressWarnings("unchecked")
    private Object fixUrls(Object v) {
        if (v instanceof String) {
            return url((String) v);
        }
        if (v instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
                out.put(e.getKey(), fixUrls(e.getValue()));
            }
            return out;
        }
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object x : (List<Object>) v) {
                out.add(fixUrls(x));
            }
            return out;
        }
        return v;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> orderModel(Map<String, Object> o, Double lat, Double lon) {
        Map<String, Object> m = (Map<String, Object>) fixUrls(o);
        m.remove("userId");
        m.remove("paid");
        Long uid = (Long) o.get("userId");
        Long shopId = (Long) o.get("bidShopId");
        m.put("serviceShop", shopId == null ? null : shopModel(shops.get(shopId), lat, lon, uid));
        List<Map<String, Object>> qs = new ArrayList<>();
        Map<Long, Map<String, Object>> byShop = quotes.getOrDefault((Long) o.get("id"), Collections.emptyMap());
        for (Map<String, Object> q : byShop.values()) {
            if (shopId == null || shopId.equals(q.get("bidShopId"))) {
                qs.add(quoteModel(q, lat, lon, uid, true));
            }
        }
        m.put("orderFormQuotePrices", qs);
        return m;
    }

    private Object orderList(Req r) {
        long uid = myId(r);
        String type = plain(r, "orderType", false);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> o : orders.values()) {
            if (o.get("userId").equals(uid) && (type == null || type.isEmpty() || "0".equals(type)
                    || type.equals(o.get("orderType")))) {
                list.add(0, orderModel(o, null, null));
            }
        }
        return page(list, intParam(r, "page", 1), "orderForms");
    }

    private Object orderDetail(Req r) {
        Map<String, Object> o = myOrder(r, longParam(r.param("id"), "id"));
        return orderModel(o, doubleOrNull(dec(r, "latitude", false)), doubleOrNull(dec(r, "longitude", false)));
    }

    private Object cancelOrder(Req r) {
        Map<String, Object> o = myOrder(r, longParam(r.param("id"), "id"));
        String orderNo = dec(r, "orderNo", false);
        if (orderNo != null && !orderNo.isEmpty() && !orderNo.equals(o.get("orderNo"))) {
            throw new ApiError(CODE_NOT_FOUND, "订单不存在");
        }
        String st = (String) o.get("orderStatus");
        if (!"0".equals(st) && !"1".equals(st)) {
            throw new ApiError(CODE_STATE, "当前订单状态不能取消");
        }
        int code = intParam(r, "cancelCode", 0);
        JsonArray reasons = seed.getAsJsonArray("cancelReasons");
        o.put("cancelReason", code >= 1 && code <= reasons.size() ? reasons.get(code - 1).getAsString() : null);
        o.put("orderStatus", "-1");
        o.put("cancelTime", now());
        return null;
    }

    private Object quotedShops(Req r) {
        Map<String, Object> o = myOrder(r, longParam(r.param("id"), "id"));
        Double lat = doubleOrNull(dec(r, "latitude", false));
        Double lon = doubleOrNull(dec(r, "longitude", false));
        Long uid = (Long) o.get("userId");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> q : quotes.getOrDefault((Long) o.get("id"), Collections.emptyMap()).values()) {
            Map<String, Object> s = shopModel(shops.get((Long) q.get("bidShopId")), lat, lon, uid);
            s.put("orderFormQuotePrice", quoteModel(q, lat, lon, uid, false));
            list.add(s);
        }
        return page(list, intParam(r, "page", 1), "bidShops");
    }

    private Object quoteDetail(Req r) {
        Map<String, Object> o = myOrder(r, longParam(r.param("id"), "id"));
        long shopId = longParam(r.param("bidShopId"), "bidShopId");
        Map<String, Object> q = quotes.getOrDefault((Long) o.get("id"), Collections.emptyMap()).get(shopId);
        if (q == null) {
            throw new ApiError(CODE_NOT_FOUND, "该门店未报价");
        }
        return quoteModel(q, null, null, (Long) o.get("userId"), true);
    }

    private Object payment(Req r) {
        long orderId = longParam(dec(r, "orderFormId", true), "orderFormId");
        long shopId = longParam(dec(r, "bidShopId", true), "bidShopId");
        dec(r, "orderType", false);
        int payType = (int) Double.parseDouble(dec(r, "payType", true));
        Map<String, Object> o = myOrder(r, orderId);
        shop(shopId);
        if (!"0".equals(o.get("orderStatus"))) {
            throw new ApiError(CODE_STATE, "订单当前不能预约");
        }
        if (payType != 0 && payType != 2 && payType != 3) {
            throw new ApiError(CODE_BAD_PARAM, "不支持的支付方式");
        }
        String price;
        if ("1".equals(o.get("orderType"))) {
            Map<String, Object> q = quotes.getOrDefault(orderId, Collections.emptyMap()).get(shopId);
            if (q == null) {
                throw new ApiError(CODE_NOT_FOUND, "该门店未报价");
            }
            price = (String) q.get("discountedTotalPrice");
            o.put("totalPrice", q.get("totalPrice"));
        } else {
            price = (String) o.get("totalPrice");
        }
        String reserveDate = plain(r, "reserveDate", true);
        o.put("reserveDate", reserveDate.length() == 10 ? reserveDate + " 00:00:00" : reserveDate);
        o.put("reserveTime", plain(r, "reserveTime", false));
        o.put("bidShopId", shopId);
        o.put("payType", payType);
        o.put("payPrice", price);
        // The eight-digit verify code is random and is only shown in the order. No shop side reads
        // it, since startService is driven directly by callers.
        o.put("verifyCode", String.format(Locale.US, "%08d", random.nextInt(100000000)));
        // offline: booked, paid at the shop; online: waits for the provider (markPaid)
        o.put("orderStatus", payType == 0 ? "2" : "1");
        return null;
    }

    private Object applyRefund(Req r) {
        Map<String, Object> o = myOrder(r, longParam(r.param("id"), "id"));
        String st = (String) o.get("orderStatus");
        if (!"4".equals(st) && !"9".equals(st)) {
            throw new ApiError(CODE_STATE, "服务完成后才能申请售后");
        }
        int refundType = intParam(r, "refundType", 0);
        String reason = dec(r, "reason", false);
        List<Map<String, Object>> images = new ArrayList<>();
        String json = plain(r, "refundDetailImagesJson", false);
        if (json != null && !json.isEmpty()) {
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                Map<String, Object> img = new LinkedHashMap<>();
                img.put("origUrl", unurl(decValue(str(e.getAsJsonObject(), "origUrl"), "origUrl")));
                images.add(img);
            }
        }
        Map<String, Object> refund = new LinkedHashMap<>();
        refund.put("refundType", refundType);
        refund.put("reason", reason);
        refund.put("message", null);
        refund.put("refundAmount", o.get("payPrice"));
        refund.put("orderFormRefundDetailImages", images);
        refund.put("createTime", now());
        o.put("orderFormRefundDetail", refund);
        o.put("orderStatus", "5");
        return null;
    }

    // ------------------------------------------------------------------ application

    private Object appInfo() {
        JsonObject v = seed.getAsJsonObject("appVersion");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("version", str(v, "version"));
        m.put("description", str(v, "description"));
        m.put("mustUpdate", v.get("mustUpdate").getAsBoolean());
        // The link always points at this server. The download answers 404 until setApk has
        // supplied bytes, whatever version the seed or setAppVersion reports.
        m.put("link", baseUrl + "/download/aider.apk");
        return m;
    }
}
