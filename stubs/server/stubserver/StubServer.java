/*
 * Stands in for the app's backend, which cannot be had. One small HTTP server on 127.0.0.1 answers every
 * path the app calls on its placeholder hosts (the path decides, never the host), from a data file
 * (stubs/server/data.json, read relative to the working directory) and from state kept in memory.
 * The SMS gateway is not rebuilt: codes are written to this server's log (and to smsCode/bankSmsCode).
 * Billing is not rebuilt: nothing over HTTP grants VIP or paid checks; only grantVip/grantChecks,
 * called in-process by a test, do.
 *
 * Start: java -cp <test classes>:<gson jar> stubserver.StubServer 8080
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class StubServer {

    static final String DATA_FILE = "stubs/server/data.json";

    /** auth/all keys, by the auth item ids of productdetail (1 identity ... 9 social). */
    static final String[] AUTH_KEYS = {"", "ID_CARD", "RELATION", "BANK", "OPERATOR", "BASIC", "WORK", "CREDIT", "CAPITAL", "CONTACT"};
    static final String[] AUTH_NAMES = {"", "身份认证", "联系人认证", "银行卡认证", "运营商认证", "基本信息", "工作信息", "信用信息", "资产信息", "社交信息"};

    private final HttpServer http;
    private final ExecutorService executor;
    private final String base;
    private final JsonObject data;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();

    private boolean reviewMode;
    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> bankSmsCodes = new HashMap<>();
    private final Map<String, BankOrder> bankOrders = new HashMap<>();
    private final Set<String> uploadTokens = new HashSet<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<Map<String, String>> feedbacks = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private byte[] apk;
    private int nextId = 1;

    static class User {
        String phone;
        String token;
        long vipUntil;
        int[] checks = new int[4];
        Map<String, String> basic, work, credit, assets, social, relation;
        String realname, idcard;
        String operatorPhone;
        List<Card> cards = new ArrayList<>();
        Set<Integer> readMessages = new HashSet<>();
        List<Report> reports = new ArrayList<>();
    }

    static class Card {
        int id;
        String bankCard, bankCode, bankName, color, reservePhone;
    }

    static class BankOrder {
        String orderNo, code, mobile, bankCard;
        User user;
    }

    static class Order {
        int id, productId, status;
        String phone, amount, term, createdAt;
    }

    static class Report {
        int id, subject, polls;
        String createdAt;
    }

    static class Request {
        String method, path;
        Map<String, String> params = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        String token;

        /** A missing key, "" and "null" all read as null. */
        String get(String key) {
            String v = params.get(key);
            return v == null || v.isEmpty() || "null".equals(v) ? null : v;
        }
    }

    static class Reply {
        int status = 200;
        String type;
        byte[] body;
        Map<String, String> headers = new HashMap<>();

        Reply(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    interface Route {
        Object handle(Request r) throws Exception;
    }

    private final Map<String, Route> routes = new HashMap<>();

    // ---------------------------------------------------------------- start, stop, in-process API

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(port);
        log("listening on " + server.baseUrl() + " (data " + DATA_FILE + ")");
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        String text = new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8);
        data = new JsonParser().parse(text.replace("{base}", base)).getAsJsonObject();
        reviewMode = data.getAsJsonObject("settings").get("review_mode").getAsBoolean();
        registerRoutes();
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread t = new Thread(runnable, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last login code made for this phone, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The last card-binding code sent to this mobile (the card's reserved phone), or null. */
    public synchronized String bankSmsCode(String mobile) {
        return bankSmsCodes.get(mobile);
    }

    /** The getStatus flag (1 = review mode); its default is settings.review_mode of the data file. */
    public synchronized void setReviewMode(boolean on) {
        reviewMode = on;
    }

    /** Makes the user of this phone a VIP for settings.vip_grant_days days. */
    public synchronized void grantVip(String phone) {
        int days = data.getAsJsonObject("settings").get("vip_grant_days").getAsInt();
        user(phone).vipUntil = System.currentTimeMillis() + days * 86400000L;
        log("granted VIP to " + phone);
    }

    /** Adds paid checks of one subject (1 blacklist, 2 contacts, 3 operator) to the user of this phone. */
    public synchronized void grantChecks(String phone, int subject, int count) {
        user(phone).checks[subject] += count;
        log("granted " + count + " checks of subject " + subject + " to " + phone);
    }

    /** Sets the version the update check offers (app.version_code and version_name of the data file). */
    public synchronized void setAppVersion(int code, String name) {
        data.getAsJsonObject("app").addProperty("version_code", code);
        data.getAsJsonObject("app").addProperty("version_name", name);
        apk = null;
    }

    /** The feedbacks stored so far, oldest first. */
    public synchronized List<Map<String, String>> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    /** The file uploaded under this key, or null. */
    public synchronized byte[] upload(String key) {
        return uploads.get(key);
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Request r = parse(ex);
            Route route = routes.get(r.path);
            Object result;
            if (r.path.startsWith("/img/")) {
                result = image(r.path, r.get("text"));
            } else if (route == null) {
                result = error(404, "接口不存在: " + r.path);
            } else {
                synchronized (this) {
                    result = route.handle(r);
                }
            }
            reply = result instanceof Reply ? (Reply) result
                    : new Reply("application/json; charset=utf-8", gson.toJson((JsonElement) result).getBytes(StandardCharsets.UTF_8));
            log(r.method + " " + r.path + " -> " + describe(result));
        } catch (Exception e) {
            e.printStackTrace(System.out);
            reply = new Reply("application/json; charset=utf-8", gson.toJson(error(500, "服务器错误")).getBytes(StandardCharsets.UTF_8));
        }
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static String describe(Object result) {
        if (result instanceof JsonObject && ((JsonObject) result).has("code")) {
            JsonObject o = (JsonObject) result;
            return o.get("code").getAsInt() == 200 ? "200" : o.get("code") + " " + o.get("message").getAsString();
        }
        return result instanceof Reply ? "HTTP " + ((Reply) result).status : "ok";
    }

    private Request parse(HttpExchange ex) throws IOException {
        Request r = new Request();
        r.method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        r.path = path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (body.length > 0) {
            if (type.startsWith("multipart/")) {
                parseMultipart(body, type, r);
            } else if (type.contains("json")) {
                JsonElement json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        if (!e.getValue().isJsonNull()) {
                            r.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                        }
                    }
                }
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), r.params);
            }
        }
        r.token = r.get("token");
        if (r.token == null) {
            r.token = blankToNull(ex.getRequestHeaders().getFirst("token"));
        }
        if (r.token == null) {
            String auth = blankToNull(ex.getRequestHeaders().getFirst("Authorization"));
            r.token = auth == null ? null : blankToNull(auth.startsWith("Bearer ") ? auth.substring(7).trim() : auth);
        }
        return r;
    }

    private static String blankToNull(String s) {
        return s == null || s.isEmpty() || "null".equals(s) ? null : s;
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    private static void parseMultipart(byte[] body, String type, Request r) {
        String boundary = null;
        for (String part : type.split(";")) {
            part = part.trim();
            if (part.startsWith("boundary=")) {
                boundary = part.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int contentStart = headerEnd + 4;
            int contentEnd = next - 2;
            byte[] content = new byte[Math.max(0, contentEnd - contentStart)];
            System.arraycopy(body, contentStart, content, 0, content.length);
            String name = headerValue(headers, "name");
            if (name != null) {
                if (headerValue(headers, "filename") != null) {
                    r.files.put(name, content);
                } else {
                    r.params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String key) {
        for (String piece : headers.split("[;\r\n]")) {
            piece = piece.trim();
            if (piece.startsWith(key + "=")) {
                return piece.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void log(String line) {
        System.out.println(new SimpleDateFormat("HH:mm:ss").format(new Date()) + " [stub] " + line);
    }

    // ---------------------------------------------------------------- envelopes

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonObject envelope(int code, int errorCode, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("error_code", errorCode);
        o.addProperty("error_message", errorCode == 0 ? "" : message);
        o.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private static JsonObject ok(JsonElement data) {
        return envelope(200, 0, "ok", data == null ? new JsonObject() : data);
    }

    private static JsonObject fail(String message) {
        return envelope(201, 1, message, null);
    }

    private static JsonObject error(int code, String message) {
        return envelope(code, code, message, null);
    }

    private static JsonObject notLoggedIn() {
        return envelope(201, 1001, "请先登录", null);
    }

    private static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            String k = (String) keyValues[i];
            if (v == null) {
                o.add(k, JsonNull.INSTANCE);
            } else if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else {
                o.addProperty(k, v.toString());
            }
        }
        return o;
    }

    private static Reply html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + esc(title) + "</title></head>"
                + "<body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
        return new Reply("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- state helpers

    private User user(String phone) {
        User u = usersByPhone.get(phone);
        if (u == null) {
            u = new User();
            u.phone = phone;
            usersByPhone.put(phone, u);
        }
        return u;
    }

    private User user(Request r) {
        return r.token == null ? null : usersByToken.get(r.token);
    }

    private static boolean isVip(User u) {
        return u != null && u.vipUntil > System.currentTimeMillis();
    }

    private String sixDigits() {
        return String.format("%06d", random.nextInt(1000000));
    }

    private static int toInt(String s, int otherwise) {
        try {
            return s == null ? otherwise : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static double toDouble(String s, double otherwise) {
        try {
            return s == null ? otherwise : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        return o.get(key).getAsInt();
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private static String mask(String digits) {
        return digits.length() < 8 ? digits : digits.substring(0, 3) + "****" + digits.substring(digits.length() - 4);
    }

    private String logo(String hex) {
        return hex == null || hex.isEmpty() ? "" : base + "/img/" + hex + ".png";
    }

    // ---------------------------------------------------------------- catalogue helpers

    private JsonObject product(int id) {
        for (JsonElement e : data.getAsJsonArray("products")) {
            if (num(e.getAsJsonObject(), "id") == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject category(int id) {
        for (JsonElement e : data.getAsJsonArray("categories")) {
            if (num(e.getAsJsonObject(), "id") == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private List<JsonObject> products(JsonArray ids) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : ids) {
            list.add(product(id.getAsInt()));
        }
        return list;
    }

    private List<JsonObject> categoryProducts(int id) {
        JsonObject c = category(id);
        return c == null ? new ArrayList<JsonObject>() : products(c.getAsJsonArray("products"));
    }

    private JsonArray labels(JsonObject p) {
        JsonArray out = new JsonArray();
        for (JsonElement id : p.getAsJsonArray("labels")) {
            for (JsonElement l : data.getAsJsonArray("labels")) {
                if (num(l.getAsJsonObject(), "id") == id.getAsInt()) {
                    out.add(l);
                }
            }
        }
        return out;
    }

    /** The product's agreements, or null when it has none (the app tests protocol == null). */
    private static JsonElement protocol(JsonObject p) {
        JsonArray list = p.getAsJsonArray("protocol");
        return list.size() == 0 ? JsonNull.INSTANCE : list;
    }

    /** One product row as every list bean reads it. */
    private JsonObject row(JsonObject p, User u) {
        int id = num(p, "id");
        List<String> labelIds = new ArrayList<>();
        for (JsonElement l : p.getAsJsonArray("labels")) {
            labelIds.add(l.getAsString());
        }
        boolean applied = false;
        for (Order o : orders) {
            applied |= u != null && o.phone.equals(u.phone) && o.productId == id;
        }
        return obj("id", String.valueOf(id), "product_id", String.valueOf(id), "pname", str(p, "pname"),
                "product_introduction", str(p, "product_introduction"), "product_logo", logo(str(p, "logo")),
                "product_type", str(p, "product_type"), "product_url", str(p, "product_url"), "is_vip", num(p, "is_vip"),
                "apply_amount", str(p, "apply_amount"), "apply_status", applied ? 1 : 0,
                "minimum_amount", str(p, "minimum_amount"), "maximum_amount", str(p, "maximum_amount"),
                "maximum_amount_banner", str(p, "maximum_amount"), "min_cycle", str(p, "min_cycle"), "max_cycle", str(p, "max_cycle"),
                "algorithm_type", str(p, "algorithm_type"), "min_algorithm", str(p, "min_algorithm"), "max_algorithm", str(p, "max_algorithm"),
                "labels_id", String.join(",", labelIds), "labels", labels(p), "protocol", protocol(p));
    }

    private JsonArray rows(List<JsonObject> products, User u) {
        JsonArray out = new JsonArray();
        for (JsonObject p : products) {
            out.add(row(p, u));
        }
        return out;
    }

    /** A bottom icon / banner / ad entry: id, name, url, category_logo, url_type. */
    private JsonObject icon(JsonObject def) {
        return obj("id", str(def, "id"), "name", str(def, "name"), "url", str(def, "url"),
                "category_logo", logo(str(def, "logo")), "url_type", str(def, "url_type"), "sort", "1");
    }

    private JsonObject bottomIcon(String page) {
        return data.getAsJsonObject("bottom_icons").getAsJsonObject(page);
    }

    private JsonArray publicProducts() {
        JsonArray out = new JsonArray();
        for (int i = orders.size() - 1; i >= 0 && out.size() < 5; i--) {
            Order o = orders.get(i);
            JsonObject row = row(product(o.productId), null);
            row.addProperty("phone", mask(o.phone));
            row.addProperty("money", toInt(o.amount, 0));
            out.add(row);
        }
        for (JsonElement e : data.getAsJsonArray("public_loans")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject row = row(product(num(l, "product_id")), null);
            row.addProperty("phone", str(l, "phone"));
            row.addProperty("money", num(l, "money"));
            out.add(row);
        }
        return out;
    }

    private int unread(User u) {
        if (u == null) {
            return 0;
        }
        int n = 0;
        for (JsonElement e : data.getAsJsonArray("messages")) {
            n += u.readMessages.contains(num(e.getAsJsonObject(), "id")) ? 0 : 1;
        }
        return n;
    }

    /** A region's name from its id; a value that is not an id (WorkActivity sends names) comes back as it is. */
    private String regionName(String idOrName) {
        if (idOrName == null) {
            return "";
        }
        String found = findRegion(data.getAsJsonArray("regions"), idOrName);
        return found == null ? idOrName : found;
    }

    private static String findRegion(JsonArray list, String id) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "id").equals(id)) {
                return str(o, "areaname");
            }
            if (o.has("son")) {
                String found = findRegion(o.getAsJsonArray("son"), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private JsonArray profileLabels(String key) {
        return data.getAsJsonObject("profile_labels").getAsJsonArray(key);
    }

    /** A label's name from its id in one profile list; a name sent instead of an id comes back as it is. */
    private String labelName(String key, String idOrName) {
        if (idOrName == null) {
            return "";
        }
        for (JsonElement e : profileLabels(key)) {
            if (str(e.getAsJsonObject(), "id").equals(idOrName)) {
                return str(e.getAsJsonObject(), "name");
            }
        }
        return idOrName;
    }

    private static Map<String, String> pick(Request r, String... keys) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String k : keys) {
            m.put(k, r.get(k) == null ? "" : r.get(k));
        }
        return m;
    }

    private static String missing(Request r, String... keys) {
        for (String k : keys) {
            if (r.get(k) == null) {
                return k;
            }
        }
        return null;
    }

    /** 1003 when the user has done auth item id (1..9), else 1000. */
    private static int authCode(User u, int id) {
        if (u == null) {
            return 1000;
        }
        boolean done;
        switch (id) {
            case 1: done = u.realname != null; break;
            case 2: done = u.relation != null; break;
            case 3: done = !u.cards.isEmpty(); break;
            case 4: done = u.operatorPhone != null; break;
            case 5: done = u.basic != null; break;
            case 6: done = u.work != null; break;
            case 7: done = u.credit != null; break;
            case 8: done = u.assets != null; break;
            default: done = u.social != null; break;
        }
        return done ? 1003 : 1000;
    }

    private static String authMsg(int code) {
        return code == 1003 ? "已认证" : "未认证";
    }

    // ---------------------------------------------------------------- routes

    private void registerRoutes() {
        routes.put("/notify/getStatus", r -> ok(obj("status", reviewMode ? 1 : 0)));
        routes.put("/v1/sms/getcode", this::smsGetCode);
        routes.put("/v1/sms/newCheckCode", this::smsCheckCode);
        routes.put("/v3/data/version", this::version);
        routes.put("/download/app.apk", r -> apk());

        routes.put("/v3/index/firsthalf", this::indexFirsthalf);
        routes.put("/v3/index/productlist", r -> ok(rows(categoryProducts(toInt(r.get("category_id"), 0)), user(r))));
        routes.put("/v3/tool/newbanner", r -> ok(data.getAsJsonArray("new_banners")));
        routes.put("/v3/loan/firsthalf", this::loanFirsthalf);
        routes.put("/v3/loan/productlist", this::loanProductlist);
        routes.put("/v3/largeloan/index", this::largeloanIndex);
        routes.put("/v3/tool/index", this::toolIndex);
        routes.put("/v3/tool/blacklist", this::toolBlacklist);
        routes.put("/v3/personcenter/index", this::centerIndex);
        routes.put("/v3/personcenter/vipproduct", r -> ok(rows(categoryProducts(100), user(r))));

        routes.put("/v3/index/productdetail", this::productDetail);
        routes.put("/v3/index/productmoney", this::productMoney);
        routes.put("/v3/index/similarproduct", this::similarProduct);
        routes.put("/v3/order/apply", this::orderApply);

        routes.put("/v3/index/messagelist", this::messageList);
        routes.put("/v3/index/messagedetail", this::messageDetail);

        routes.put("/v3/other/region", r -> ok(data.getAsJsonArray("regions")));
        routes.put("/v3/other/protocol", this::protocolText);
        routes.put("/v3/personcenter/baseinfo", this::baseInfo);
        routes.put("/v3/personcenter/updatebaseinfo", this::updateBaseInfo);
        routes.put("/v3/personcenter/workinfo", this::workInfo);
        routes.put("/v3/personcenter/updateworkinfo", this::updateWorkInfo);
        routes.put("/v3/personcenter/creditinfo", this::creditInfo);
        routes.put("/v3/personcenter/updatecreditinfo", this::updateCreditInfo);
        routes.put("/v3/personcenter/assetsinfo", this::assetsInfo);
        routes.put("/v3/personcenter/updateassetsinfo", this::updateAssetsInfo);
        routes.put("/v3/personcenter/contactinfo", this::contactInfo);
        routes.put("/v3/personcenter/updatecontactinfo", this::updateContactInfo);
        routes.put("/v3/personcenter/relationinfo", this::relationInfo);
        routes.put("/v3/personcenter/updaterelationinfo", this::updateRelationInfo);

        routes.put("/v3/auth/all", this::authAll);
        routes.put("/v3/auth/id", this::authId);
        routes.put("/v3/auth/saveid", this::authSaveId);
        routes.put("/v3/auth/operator", this::authOperator);
        routes.put("/h5/operator", this::operatorPage);
        routes.put("/h5/operator/submit", this::operatorSubmit);

        routes.put("/v3/auth/cardholder", this::cardholder);
        routes.put("/v3/pay/banklist", this::bankList);
        routes.put("/v3/auth/sendcode", this::bankSendCode);
        routes.put("/v3/auth/bank", this::bindBank);
        routes.put("/v3/pay/bank", this::myBanks);
        routes.put("/v3/auth/delbank", this::deleteBank);
        routes.put("/v3/personcenter/bankcard", this::bankcardAd);

        routes.put("/v3/pay_subject/check", r -> ok(data.getAsJsonObject("check_subjects")));
        routes.put("/v3/pay_subject/vip", r -> ok(data.getAsJsonObject("vip_plans")));
        routes.put("/v3/pay/vip", r -> user(r) == null ? notLoggedIn() : envelope(201, 2001, "支付未开通", null));
        routes.put("/v3/uc/vip", this::ucVip);
        routes.put("/v3/check/wallet", this::checkWallet);
        routes.put("/v3/check/start", this::checkStart);
        routes.put("/v3/check/one", this::checkOne);
        routes.put("/v3/check/history", this::checkHistory);
        routes.put("/h5/report", this::reportPage);

        routes.put("/v3/question/index", r -> ok(questions(null)));
        routes.put("/v3/question/list", r -> ok(questions(r.get("id"))));
        routes.put("/v3/question/detail", this::questionDetail);
        routes.put("/v2/quick/qiniutoken", this::qiniuToken);
        routes.put("/", this::qiniuUpload);
        routes.put("/v3/personcenter/addfeedback", this::addFeedback);

        routes.put("/v3/statistics/product", r -> ok(null));
        routes.put("/v3/statistics/category", r -> ok(null));
        routes.put("/v3/statistics/message", this::statisticsMessage);

        routes.put("/h5/product", this::productPage);
        routes.put("/h5/agreement", this::agreementPage);
        routes.put("/h5/protocol", this::protocolPage);
    }

    // ---- sign-in

    private Object smsGetCode(Request r) {
        String phone = r.get("userphone") == null ? "" : r.get("userphone").trim();
        if (!phone.matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        String code = sixDigits();
        smsCodes.put(phone, code);
        log("SMS login code for " + phone + ": " + code);
        return ok(obj("isSuccess", "1", "msg", "验证码已发送"));
    }

    private Object smsCheckCode(Request r) {
        String phone = r.get("userphone") == null ? "" : r.get("userphone").trim();
        String expected = smsCodes.get(phone);
        if (expected == null) {
            return fail("请先获取验证码");
        }
        if (!expected.equals(r.get("code"))) {
            return fail("验证码错误");
        }
        smsCodes.remove(phone);
        User u = user(phone);
        if (u.token != null) {
            usersByToken.remove(u.token);
        }
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        u.token = String.format("%032x", new java.math.BigInteger(1, bytes));
        usersByToken.put(u.token, u);
        return ok(obj("isSuccess", "1", "token", u.token, "vip", isVip(u) ? 1 : 0));
    }

    private Object version(Request r) throws IOException {
        JsonObject app = data.getAsJsonObject("app");
        if (num(app, "version_code") <= toInt(r.get("version"), 0)) {
            return envelope(201, 1, "已是最新版本", null);
        }
        Reply file = apk();
        return ok(obj("versioncode", str(app, "version_name"), "versionname", str(app, "version_name"),
                "url", base + "/download/app.apk", "updatecontent", str(app, "updatecontent"),
                "size", Math.max(1, (file.body.length + 1048575) / 1048576), "isForce", app.get("isForce").getAsBoolean(),
                "isIgnorable", false, "isAutoInstall", false, "maxtimes", 0, "md5", md5(file)));
    }

    /** The download the update check points at: a small archive named after the data file's version. */
    private Reply apk() throws IOException {
        if (apk == null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                // The archive holds only version.txt and no manifest, so it is not an installable
                // Android package despite the content type it is served with.
                zip.putNextEntry(new ZipEntry("version.txt"));
                zip.write(str(data.getAsJsonObject("app"), "version_name").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            apk = bytes.toByteArray();
        }
        return new Reply("application/vnd.android.package-archive", apk);
    }

    private static String md5(Reply file) {
        try {
            return String.format("%032x", new java.math.BigInteger(1, MessageDigest.getInstance("MD5").digest(file.body)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- marketplace pages

    private Object indexFirsthalf(Request r) {
        User u = user(r);
        JsonObject banner = data.getAsJsonObject("home_banner");
        JsonObject b = icon(banner);
        b.add("product_list", rows(products(banner.getAsJsonArray("products")), u));
        JsonArray banners = new JsonArray();
        banners.add(b);
        JsonArray cats = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("home") && c.get("home").getAsBoolean()) {
                JsonObject cat = icon(c);
                cat.addProperty("url_type", "2");
                cats.add(cat);
            }
        }
        JsonObject iconDef = bottomIcon("home");
        return ok(obj("unread_message", unread(u), "banner_product", banners, "product_category", cats,
                "public_product", publicProducts(), "bottom_icon", icon(iconDef),
                "bottom_product", rows(products(iconDef.getAsJsonArray("products")), u),
                "tixian", new JsonArray(), "category", new JsonArray()));
    }

    private Object loanFirsthalf(Request r) {
        JsonObject iconDef = bottomIcon("loan");
        return ok(obj("bottom_icon", icon(iconDef), "bottom_product", rows(products(iconDef.getAsJsonArray("products")), user(r)),
                "money_labels", data.getAsJsonArray("money_labels"), "date_labels", data.getAsJsonArray("date_labels")));
    }

    /** Category 99, filtered by the money and term ranges and sorted by order_type (1 as listed, 2 highest limit, 3 pass rate). */
    private Object loanProductlist(Request r) {
        double minMoney = toDouble(r.get("min_money"), Double.NEGATIVE_INFINITY);
        double maxMoney = toDouble(r.get("max_money"), Double.POSITIVE_INFINITY);
        double minDate = toDouble(r.get("min_date"), Double.NEGATIVE_INFINITY);
        double maxDate = toDouble(r.get("max_date"), Double.POSITIVE_INFINITY);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : categoryProducts(99)) {
            if (num(p, "maximum_amount") >= minMoney && num(p, "minimum_amount") <= maxMoney
                    && num(p, "max_cycle") >= minDate && num(p, "min_cycle") <= maxDate) {
                list.add(p);
            }
        }
        String order = r.get("order_type") == null ? "1" : r.get("order_type");
        if ("2".equals(order)) {
            Collections.sort(list, Comparator.comparingInt((JsonObject p) -> num(p, "maximum_amount")).reversed());
        } else if ("3".equals(order)) {
            Collections.sort(list, Comparator.comparingInt((JsonObject p) -> num(p, "pass_rate")).reversed());
        }
        return ok(rows(list, user(r)));
    }

    private Object largeloanIndex(Request r) {
        User u = user(r);
        JsonObject iconDef = bottomIcon("largeloan");
        return ok(obj("public_product", publicProducts(), "large_product", rows(categoryProducts(20), u),
                "middle_product", rows(categoryProducts(21), u), "bottom_icon", icon(iconDef),
                "bottom_product", rows(products(iconDef.getAsJsonArray("products")), u)));
    }

    private Object toolIndex(Request r) {
        User u = user(r);
        JsonObject iconDef = bottomIcon("tool");
        return ok(obj("product_list", rows(categoryProducts(27), u), "banner_product", new JsonArray(),
                "bottom_icon", icon(iconDef), "bottom_product", rows(products(iconDef.getAsJsonArray("products")), u)));
    }

    private Object toolBlacklist(Request r) {
        JsonObject b = data.getAsJsonObject("tool_blacklist");
        return ok(obj("name", str(b, "name"), "url", str(b, "url"), "product_id", num(b, "product_id"),
                "category_logo", logo(str(b, "logo"))));
    }

    private Object centerIndex(Request r) {
        User u = user(r);
        JsonArray banners = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("center_banners")) {
            JsonObject def = e.getAsJsonObject();
            List<JsonObject> list = products(def.getAsJsonArray("products"));
            JsonObject b = icon(def);
            b.addProperty("product_id", str(list.get(0), "id"));
            b.addProperty("product_name", str(list.get(0), "pname"));
            b.add("product_list", rows(list, u));
            banners.add(b);
        }
        JsonObject iconDef = bottomIcon("center");
        return ok(obj("unread_message", unread(u), "banner_product", banners, "product_list", rows(categoryProducts(33), u),
                "bottom_icon", icon(iconDef), "bottom_product", rows(products(iconDef.getAsJsonArray("products")), u)));
    }

    // ---- product detail, money, similar, apply

    /** Lowest, middle (rounded down to a step) and highest value of a range, without repeats. */
    private static List<Integer> steps(int min, int max, int round) {
        List<Integer> out = new ArrayList<>();
        int mid = (min + max) / 2 / round * round;
        for (int v : new int[]{min, mid, max}) {
            if (!out.contains(v) && v >= min && v <= max) {
                out.add(v);
            }
        }
        return out;
    }

    private Object productDetail(Request r) {
        JsonObject p = product(toInt(r.get("id"), -1));
        if (p == null) {
            return fail("产品不存在");
        }
        User u = user(r);
        if (num(p, "is_vip") == 1 && !isVip(u)) {
            return fail("该产品为会员专享，请先开通会员");
        }
        JsonArray moneys = new JsonArray();
        for (int m : steps(num(p, "minimum_amount"), num(p, "maximum_amount"), 100)) {
            moneys.add(obj("name", m + "元", "money", String.valueOf(m)));
        }
        JsonArray cycles = new JsonArray();
        int minCycle = num(p, "min_cycle");
        int maxCycle = num(p, "max_cycle");
        for (int c : steps(minCycle, maxCycle, maxCycle - minCycle >= 60 ? 30 : 7)) {
            cycles.add(obj("name", c + "天", "cycle", String.valueOf(c)));
        }
        JsonArray auth = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("auth")) {
            int id = e.getAsInt();
            int code = authCode(u, id);
            auth.add(obj("id", String.valueOf(id), "name", AUTH_NAMES[id], "auth_status", obj("code", code, "msg", authMsg(code))));
        }
        JsonObject row = row(p, u);
        row.addProperty("tips", str(p, "tips"));
        row.addProperty("company_name", str(p, "company_name"));
        row.addProperty("company_second_name", str(p, "company_second_name"));
        row.addProperty("company_introduction", str(p, "company_introduction"));
        row.addProperty("company_phone", str(p, "company_phone"));
        row.addProperty("selled", str(p, "pass_rate"));
        row.add("money_section_and", moneys);
        row.add("cycle_section_and", cycles);
        row.add("auth", auth);
        row.add("detail", p.getAsJsonArray("detail"));
        row.addProperty("agreement", base + "/h5/agreement?id=" + num(p, "id"));
        return ok(row);
    }

    /** Repayment for money over cycle days: interest at the product's lowest rate, a service fee, months as periods. */
    private Object productMoney(Request r) {
        JsonObject p = product(toInt(r.get("id"), -1));
        if (p == null) {
            return fail("产品不存在");
        }
        int money = toInt(r.get("money"), -1);
        int days = toInt(r.get("cycle"), -1);
        if (money < num(p, "minimum_amount") || money > num(p, "maximum_amount")) {
            return fail("请选择借款金额");
        }
        if (days < num(p, "min_cycle") || days > num(p, "max_cycle")) {
            return fail("请选择借款期限");
        }
        double rate = toDouble(str(p, "min_algorithm"), 0) / 100;
        boolean daily = "日利率".equals(str(p, "algorithm_type"));
        double interest = daily ? money * rate * days : money * rate * days / 30.0;
        double fee = money * data.getAsJsonObject("settings").get("service_fee_rate").getAsDouble();
        int periods = Math.max(1, days / 30);
        double perPeriod = (money + interest) / periods;
        String message = "借款" + money + "元，期限" + days + "天，" + str(p, "algorithm_type") + str(p, "min_algorithm") + "%，"
                + "利息" + money(interest) + "元；服务费" + money(fee) + "元，放款时扣除；分" + periods + "期，每期应还" + money(perPeriod) + "元。";
        return ok(obj("month_money", money(perPeriod), "daozhang", money(money - fee), "money", money(fee),
                "interest", money(interest), "periods", periods, "message", message));
    }

    /** Other products sharing a category with the given one (the carousel 44, the whole loan list 99 and VIP 100 excepted). */
    private Object similarProduct(Request r) {
        int id = toInt(r.get("id"), -1);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            int cid = num(c, "id");
            if (cid == 44 || cid == 99 || cid == 100 || !c.getAsJsonArray("products").contains(new JsonPrimitive(id))) {
                continue;
            }
            for (JsonObject p : products(c.getAsJsonArray("products"))) {
                if (num(p, "id") != id && !list.contains(p)) {
                    list.add(p);
                }
            }
        }
        return ok(rows(list, user(r)));
    }

    /** Records one application per user and product; a repeat answers the same order. */
    private Object orderApply(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        JsonObject p = product(toInt(r.get("product_id"), -1));
        if (p == null) {
            return fail("产品不存在");
        }
        if (num(p, "is_vip") == 1 && !isVip(u)) {
            return fail("该产品为会员专享，请先开通会员");
        }
        for (Order o : orders) {
            if (o.phone.equals(u.phone) && o.productId == num(p, "id")) {
                return ok(obj("status", o.status, "order_id", o.id));
            }
        }
        for (JsonElement e : p.getAsJsonArray("auth")) {
            if (authCode(u, e.getAsInt()) != 1003) {
                return fail("请先完成" + AUTH_NAMES[e.getAsInt()]);
            }
        }
        Order o = new Order();
        o.id = nextId++;
        o.productId = num(p, "id");
        o.phone = u.phone;
        o.amount = r.get("amount");
        o.term = r.get("term");
        o.status = 1;
        o.createdAt = now();
        orders.add(o);
        log("order " + o.id + ": " + u.phone + " applied for product " + o.productId + " amount " + o.amount + " term " + o.term);
        return ok(obj("status", o.status, "order_id", o.id));
    }

    // ---- messages

    private JsonObject message(int id) {
        for (JsonElement e : data.getAsJsonArray("messages")) {
            if (num(e.getAsJsonObject(), "id") == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Object messageList(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        String cate = r.get("message_cate");
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (cate != null && !cate.equals(str(m, "message_cate"))) {
                continue;
            }
            JsonObject row = obj("id", str(m, "id"), "message_cate", str(m, "message_cate"), "message_type", str(m, "message_type"),
                    "message_title", str(m, "message_title"), "message_introduction", str(m, "message_introduction"),
                    "message_logo", logo(str(m, "logo")), "message_img", logo(str(m, "logo")), "updated_at", str(m, "updated_at"),
                    "product_id", str(m, "product_id"), "is_read", u.readMessages.contains(num(m, "id")) ? 1 : 0);
            if (m.has("product_id")) {
                JsonObject p = product(num(m, "product_id"));
                JsonArray info = new JsonArray();
                info.add(obj("id", str(p, "id"), "pname", str(p, "pname"), "product_type", str(p, "product_type"),
                        "product_url", str(p, "product_url")));
                row.add("product_info", info);
            }
            out.add(row);
        }
        return ok(out);
    }

    private Object messageDetail(Request r) {
        JsonObject m = message(toInt(r.get("id"), -1));
        if (m == null) {
            return fail("消息不存在");
        }
        User u = user(r);
        if (u != null) {
            u.readMessages.add(num(m, "id"));
        }
        return ok(obj("id", str(m, "id"), "message_title", str(m, "message_title"), "content", str(m, "content"),
                "message_introduction", str(m, "message_introduction"), "message_img", logo(str(m, "logo")),
                "message_logo", logo(str(m, "logo")), "message_url", "", "message_type", str(m, "message_type"),
                "url_type", "", "created_at", str(m, "updated_at"), "updated_at", str(m, "updated_at"), "expiry_date", ""));
    }

    // ---- profile forms

    private Object protocolText(Request r) {
        JsonObject p = data.getAsJsonObject("protocols").getAsJsonObject(r.get("type") == null ? "" : r.get("type"));
        return p == null ? fail("协议不存在") : ok(obj("title", str(p, "title"), "content", str(p, "content")));
    }

    private JsonObject labelsData(String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.add(k, profileLabels(k));
        }
        return o;
    }

    private Object baseInfo(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        JsonObject d = labelsData("marry_labels", "edu_labels");
        JsonObject info = null;
        if (u.basic != null) {
            info = gson.toJsonTree(u.basic).getAsJsonObject();
            info.addProperty("marry_str", labelName("marry_labels", u.basic.get("marry")));
            info.addProperty("education_str", labelName("edu_labels", u.basic.get("education")));
            info.addProperty("province_str", regionName(u.basic.get("province")));
            info.addProperty("city_str", regionName(u.basic.get("city")));
            info.addProperty("county_str", regionName(u.basic.get("county")));
        }
        d.add("user_info", info);
        return ok(d);
    }

    private Object updateBaseInfo(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        // a city without counties sends no county
        if (missing(r, "marry", "education", "province", "city", "address") != null) {
            return fail("请完善基本信息");
        }
        u.basic = pick(r, "marry", "education", "province", "city", "county", "address");
        return ok(null);
    }

    private Object workInfo(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        JsonObject d = labelsData("id_labels", "money_labels", "money_type_labels", "work_year_labels",
                "social_security_labels", "fund_labels", "company_money_labels", "company_year_labels");
        JsonObject info = null;
        if (u.work != null) {
            Map<String, String> w = u.work;
            info = gson.toJsonTree(w).getAsJsonObject();
            info.addProperty("id_type", toInt(w.get("id_type"), 0));
            info.addProperty("work_province_str", regionName(w.get("work_province")));
            info.addProperty("work_city_str", regionName(w.get("work_city")));
            info.addProperty("work_county_str", regionName(w.get("work_county")));
            info.addProperty("money_str", labelName("money_labels", w.get("money")));
            info.addProperty("money_type_str", labelName("money_type_labels", w.get("money_type")));
            info.addProperty("work_year_str", labelName("work_year_labels", w.get("work_year")));
            info.addProperty("company_year_str", labelName("company_year_labels", w.get("company_year")));
            info.addProperty("company_money_str", labelName("company_money_labels", w.get("company_money")));
            info.addProperty("social_security_str", labelName("social_security_labels", w.get("social_security")));
            info.addProperty("fund_str", labelName("fund_labels", w.get("fund")));
        }
        d.add("user_info", info);
        return ok(d);
    }

    private Object updateWorkInfo(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        if (missing(r, "id_type", "social_security", "fund") != null) {
            return fail("请完善工作信息");
        }
        u.work = pick(r, "id_type", "social_security", "fund", "company_name", "work_province", "work_city", "work_county",
                "money", "money_type", "work_year", "company_money", "company_year");
        return ok(null);
    }

    private Object creditInfo(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        JsonObject d = new JsonObject();
        d.add("credit_labels", data.getAsJsonArray("credit_labels"));
        JsonObject info = null;
        if (u.credit != null) {
            Map<String, String> c = u.credit;
            info = gson.toJsonTree(c).getAsJsonObject();
            info.addProperty("seed_score_str", c.get("seed_score").isEmpty() ? "无" : "有");
            info.addProperty("small_score_str", c.get("small_score").isEmpty() ? "无" : "有");
            info.addProperty("credit_money_str", c.get("credit_money").isEmpty() ? "无" : "有");
            info.addProperty("credit_info_str", c.get("credit_info"));
        }
        d.add("user_info", info);
        return ok(d);
    }

    private Object updateCreditInfo(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        if (missing(r, "credit_info") != null) {
            return fail("请选择信用情况");
        }
        u.credit = pick(r, "seed_score", "small_score", "credit_money", "credit_info");
        return ok(null);
    }

    private Object assetsInfo(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        JsonObject d = labelsData("house_labels", "house_type_labels", "house_value_labels", "car_labels",
                "car_value_labels", "policy_labels", "policy_value_labels");
        JsonObject info = null;
        if (u.assets != null) {
            Map<String, String> a = u.assets;
            info = gson.toJsonTree(a).getAsJsonObject();
            for (String k : new String[]{"house", "car", "policy"}) {
                info.addProperty(k, toInt(a.get(k), 0));
            }
            for (String k : new String[]{"house", "house_type", "house_value", "car", "car_value", "policy", "policy_value"}) {
                info.addProperty(k + "_str", labelName(k + "_labels", a.get(k)));
            }
        }
        d.add("user_info", info);
        return ok(d);
    }

    private Object updateAssetsInfo(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        if (missing(r, "house", "car", "policy") != null) {
            return fail("请完善资产信息");
        }
        u.assets = pick(r, "house", "house_type", "house_value", "car", "car_value", "policy", "policy_value");
        return ok(null);
    }

    private Object contactInfo(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        return ok(gson.toJsonTree(u.social != null ? u.social : pick(new Request(), "email", "second_email", "qq", "wechat")));
    }

    private Object updateContactInfo(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        if (missing(r, "email", "second_email", "qq", "wechat") != null) {
            return fail("请完善社交信息");
        }
        u.social = pick(r, "email", "second_email", "qq", "wechat");
        return ok(null);
    }

    /** Emergency contacts (the RELATION auth item): two relation pickers and the saved pair. */
    private Object relationInfo(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        JsonObject d = labelsData("family_labels", "intimacy_labels");
        JsonObject info = null;
        if (u.relation != null) {
            info = gson.toJsonTree(u.relation).getAsJsonObject();
            info.addProperty("family_relation_str", labelName("family_labels", u.relation.get("family_relation")));
            info.addProperty("intimacy_relation_str", labelName("intimacy_labels", u.relation.get("intimacy_relation")));
        }
        d.add("user_info", info);
        return ok(d);
    }

    private Object updateRelationInfo(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        if (missing(r, "family_relation", "family_name", "family_phone", "intimacy_relation", "intimacy_name", "intimacy_phone") != null) {
            return fail("请完善联系人信息");
        }
        if (!r.get("family_phone").replaceAll("[\\s-]", "").matches("\\+?\\d{5,15}")
                || !r.get("intimacy_phone").replaceAll("[\\s-]", "").matches("\\+?\\d{5,15}")) {
            return fail("联系人手机号不正确");
        }
        u.relation = pick(r, "family_relation", "family_name", "family_phone", "intimacy_relation", "intimacy_name", "intimacy_phone");
        return ok(null);
    }

    // ---- verification

    private Object authAll(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        JsonObject d = new JsonObject();
        int done = 0;
        for (int id = 1; id <= 9; id++) {
            int code = authCode(u, id);
            done += code == 1003 ? 1 : 0;
            d.add(AUTH_KEYS[id], obj("code", code, "msg", authMsg(code)));
        }
        d.addProperty("rate", done / 9.0);
        return ok(d);
    }

    private Object authId(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        JsonElement inner = u.realname == null ? JsonNull.INSTANCE : obj("realname", u.realname, "idcard", mask(u.idcard));
        return ok(obj("code", authCode(u, 1), "msg", authMsg(authCode(u, 1)), "data", inner));
    }

    /** Saves the real name and ID number (the ID_CARD auth item). */
    private Object authSaveId(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        String name = r.get("realname") == null ? null : r.get("realname").trim();
        String idcard = r.get("idcard") == null ? "" : r.get("idcard").trim().toUpperCase();
        if (name == null || name.isEmpty()) {
            return fail("请输入真实姓名");
        }
        if (!idcard.matches("\\d{17}[\\dX]|\\d{15}")) {
            return fail("身份证号格式不正确");
        }
        u.realname = name;
        u.idcard = idcard;
        return ok(obj("realname", name));
    }

    private Object authOperator(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        return ok(new JsonPrimitive(base + "/h5/operator?token=" + u.token));
    }

    private Object operatorPage(Request r) {
        User u = user(r);
        if (u == null) {
            return html("运营商认证", "<p>登录已失效，请重新登录</p>");
        }
        return html("运营商认证", "<form method=\"post\" action=\"/h5/operator/submit\">"
                + "<input type=\"hidden\" name=\"token\" value=\"" + esc(u.token) + "\">"
                + "<p>手机号 <input name=\"phone\" placeholder=\"请输入手机号\" value=\"" + esc(u.phone) + "\"></p>"
                + "<p>服务密码 <input name=\"password\" type=\"password\" placeholder=\"请输入服务密码\"></p>"
                + "<p><button type=\"submit\">提交认证</button></p></form>");
    }

    private Object operatorSubmit(Request r) {
        User u = user(r);
        if (u == null) {
            return html("运营商认证", "<p>登录已失效，请重新登录</p>");
        }
        String phone = r.get("phone");
        if (phone == null || !phone.trim().matches("1\\d{10}") || r.get("password") == null) {
            return html("运营商认证", "<p>请输入正确的手机号和服务密码</p><p><a href=\"/h5/operator?token=" + esc(u.token) + "\">返回</a></p>");
        }
        u.operatorPhone = phone.trim();
        return html("运营商认证", "<p id=\"result\">认证成功</p>");
    }

    // ---- bank cards

    private JsonObject bank(String code) {
        for (JsonElement e : data.getAsJsonArray("banks")) {
            if (str(e.getAsJsonObject(), "bank_code").equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Object cardholder(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        if (u.realname == null) {
            return fail("请先完成身份认证");
        }
        return ok(obj("cardholder", u.realname, "reserve_phone", u.phone));
    }

    private Object bankList(Request r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("banks")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            // A bank's logo names the bank (by its code), as the list shows nothing else of it.
            b.addProperty("bank_img", logo(str(b, "color").substring(1)) + "?text=" + str(b, "bank_code"));
            out.add(b);
        }
        return ok(out);
    }

    private Object bankSendCode(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        String mobile = r.get("mobile") == null ? "" : r.get("mobile").trim();
        String card = r.get("bank_card") == null ? "" : r.get("bank_card").replace(" ", "");
        if (!mobile.matches("1\\d{10}")) {
            return fail("请输入正确的预留手机号");
        }
        if (!card.matches("\\d{12,19}")) {
            return fail("请输入正确的银行卡号");
        }
        BankOrder o = new BankOrder();
        o.orderNo = "BK" + System.currentTimeMillis() + (nextId++);
        o.code = sixDigits();
        o.mobile = mobile;
        o.bankCard = card;
        o.user = u;
        bankOrders.put(o.orderNo, o);
        bankSmsCodes.put(mobile, o.code);
        log("SMS card-binding code for " + mobile + ": " + o.code + " (order " + o.orderNo + ")");
        return ok(obj("data", o.orderNo, "msg", "验证码已发送"));
    }

    private Object bindBank(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        BankOrder o = r.get("order_no") == null ? null : bankOrders.get(r.get("order_no"));
        if (o == null || o.user != u) {
            return fail("请先获取验证码");
        }
        String card = r.get("bank_card") == null ? "" : r.get("bank_card").replace(" ", "");
        if (!o.bankCard.equals(card) || !o.mobile.equals(r.get("mobile") == null ? "" : r.get("mobile").trim())) {
            return fail("银行卡信息与验证码不符，请重新获取");
        }
        if (!o.code.equals(r.get("code"))) {
            return fail("验证码错误");
        }
        JsonObject b = bank(r.get("bank_code"));
        if (b == null) {
            return fail("请选择开户银行");
        }
        for (Card c : u.cards) {
            if (c.bankCard.equals(card)) {
                return fail("该银行卡已绑定");
            }
        }
        bankOrders.remove(o.orderNo);
        Card c = new Card();
        c.id = nextId++;
        c.bankCard = card;
        c.bankCode = str(b, "bank_code");
        c.bankName = str(b, "bank_name");
        c.color = str(b, "color");
        c.reservePhone = o.mobile;
        u.cards.add(c);
        return ok(obj("id", c.id));
    }

    private Object myBanks(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        JsonArray out = new JsonArray();
        for (Card c : u.cards) {
            String tail = c.bankCard.substring(c.bankCard.length() - 4);
            out.add(obj("id", String.valueOf(c.id), "bank_card", "**** **** **** " + tail, "open_bank", c.bankName,
                    "bank_code", c.bankCode, "bank_logo", logo(c.color.substring(1)) + "?text=" + c.bankCode, "color", c.color,
                    "cardholder", u.realname, "reserve_phone", c.reservePhone));
        }
        return ok(out);
    }

    private Object deleteBank(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        int id = toInt(r.get("id"), -1);
        for (Card c : u.cards) {
            if (c.id == id) {
                u.cards.remove(c);
                return ok(null);
            }
        }
        return fail("银行卡不存在");
    }

    private Object bankcardAd(Request r) {
        JsonObject def = data.getAsJsonObject("bank_ad");
        JsonObject ad = icon(def);
        ad.addProperty("id", num(def, "id"));
        return ok(obj("adInfo", ad, "adProducts", rows(products(def.getAsJsonArray("products")), user(r))));
    }

    // ---- VIP and paid checks (billing is not rebuilt)

    private Object ucVip(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        if (!isVip(u)) {
            return ok(obj("vip", "0", "text", "开通会员，查看会员专属产品", "date", ""));
        }
        return ok(obj("vip", "1", "text", "会员专属产品已解锁", "date",
                new SimpleDateFormat("yyyy-MM-dd").format(new Date(u.vipUntil)) + "到期"));
    }

    private Object checkWallet(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        return ok(obj("b_check_times", u.checks[1], "c_check_times", u.checks[2], "l_check_times", u.checks[3]));
    }

    private Object checkStart(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        int subject = toInt(r.get("subject"), 0);
        if (subject < 1 || subject > 3) {
            return fail("检测类型不正确");
        }
        for (int id : new int[]{1, 2, 4}) {
            if (authCode(u, id) != 1003) {
                return fail("请先完成" + AUTH_NAMES[id]);
            }
        }
        if (u.checks[subject] <= 0) {
            return fail("检测次数不足");
        }
        u.checks[subject]--;
        Report rep = new Report();
        rep.id = nextId++;
        rep.subject = subject;
        rep.createdAt = now();
        u.reports.add(rep);
        return ok(obj("id", rep.id));
    }

    private Report report(User u, int id) {
        for (Report rep : u.reports) {
            if (rep.id == id) {
                return rep;
            }
        }
        return null;
    }

    private String subjectName(int subject) {
        return str(data.getAsJsonObject("check_subjects").getAsJsonObject(String.valueOf(subject)), "subject");
    }

    /** The first poll answers "1" (running); later polls "2" (done) with the report page. */
    private Object checkOne(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        Report rep = report(u, toInt(r.get("id"), -1));
        if (rep == null) {
            return fail("检测记录不存在");
        }
        rep.polls++;
        boolean done = rep.polls > 1;
        return ok(obj("id", rep.id, "status", done ? "2" : "1", "url", done ? reportUrl(u, rep) : ""));
    }

    private String reportUrl(User u, Report rep) {
        return base + "/h5/report?id=" + rep.id + "&token=" + u.token;
    }

    private Object checkHistory(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        JsonArray out = new JsonArray();
        for (int i = u.reports.size() - 1; i >= 0; i--) {
            Report rep = u.reports.get(i);
            out.add(obj("id", rep.id, "subject", subjectName(rep.subject), "created_at", rep.createdAt,
                    "status", rep.polls > 1 ? "2" : "1", "url", reportUrl(u, rep)));
        }
        return ok(out);
    }

    private Object reportPage(Request r) {
        User u = user(r);
        Report rep = u == null ? null : report(u, toInt(r.get("id"), -1));
        if (rep == null) {
            return html("检测报告", "<p>报告不存在</p>");
        }
        StringBuilder b = new StringBuilder();
        b.append("<p>检测项目：").append(esc(subjectName(rep.subject))).append("</p>");
        b.append("<p>姓名：").append(esc(u.realname)).append("　身份证：").append(esc(mask(u.idcard))).append("</p>");
        if (rep.subject == 1) {
            b.append("<p>借款申请记录：").append(countOrders(u)).append("笔</p><p>结果：")
                    .append(blacklisted(u.idcard) || blacklisted(u.phone) ? "命中网贷黑名单" : "未命中网贷黑名单").append("</p>");
        } else if (rep.subject == 2) {
            b.append("<p>").append(esc(labelName("family_labels", u.relation.get("family_relation")))).append("：")
                    .append(esc(u.relation.get("family_name"))).append(" ").append(esc(mask(u.relation.get("family_phone")))).append("</p>");
            b.append("<p>").append(esc(labelName("intimacy_labels", u.relation.get("intimacy_relation")))).append("：")
                    .append(esc(u.relation.get("intimacy_name"))).append(" ").append(esc(mask(u.relation.get("intimacy_phone")))).append("</p>");
            StringBuilder hits = new StringBuilder();
            for (String who : new String[]{"family", "intimacy"}) {
                if (blacklisted(u.relation.get(who + "_phone"))) {
                    hits.append(hits.length() == 0 ? "" : "、").append(esc(u.relation.get(who + "_name")));
                }
            }
            b.append("<p>结果：").append(hits.length() == 0 ? "联系人未发现风险" : hits + "在网贷黑名单中").append("</p>");
        } else {
            b.append("<p>认证手机号：").append(esc(mask(u.operatorPhone))).append("</p><p>结果：")
                    .append(u.operatorPhone.equals(u.phone) ? "与注册手机号一致" : "与注册手机号不一致").append("</p>");
        }
        b.append("<p>检测时间：").append(esc(rep.createdAt)).append("</p>");
        return html("检测报告", b.toString());
    }

    /** Whether an ID number or phone is on the data file's blacklist. */
    private boolean blacklisted(String idOrPhone) {
        return data.getAsJsonArray("blacklist").contains(new JsonPrimitive(idOrPhone));
    }

    private int countOrders(User u) {
        int n = 0;
        for (Order o : orders) {
            n += o.phone.equals(u.phone) ? 1 : 0;
        }
        return n;
    }

    // ---- help, feedback, upload

    /** Questions of one category ("1".."4"), or the hot ones when category is null. */
    private JsonArray questions(String category) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            if (category == null ? q.get("hot").getAsBoolean() : str(q, "category").equals(category)) {
                out.add(obj("id", str(q, "id"), "title", str(q, "title"), "category", str(q, "category")));
            }
        }
        return out;
    }

    private Object questionDetail(Request r) {
        for (JsonElement e : data.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            if (str(q, "id").equals(r.get("id"))) {
                return ok(obj("id", str(q, "id"), "title", str(q, "title"), "content", str(q, "content"), "category", str(q, "category")));
            }
        }
        return fail("问题不存在");
    }

    /** An upload token in the form the qiniu SDK parses: access key, signature, url-safe base64 policy with scope and deadline. */
    private Object qiniuToken(Request r) {
        if (user(r) == null) {
            return notLoggedIn();
        }
        Base64.Encoder b64 = Base64.getUrlEncoder();
        String policy = "{\"scope\":\"feedback\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        // The signature is random bytes, not Qiniu's HMAC-SHA1 of the encoded policy under a
        // secret key, so only this server, which remembers the token, accepts it.
        byte[] sign = new byte[20];
        random.nextBytes(sign);
        String token = "stub:" + b64.encodeToString(sign) + ":" + b64.encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        uploadTokens.add(token);
        return ok(obj("token", token));
    }

    /** The qiniu form upload (multipart fields token, key, file at "/"): stores the file, answers key and hash with a request id. */
    private Object qiniuUpload(Request r) throws Exception {
        Reply reply;
        byte[] file = r.files.get("file");
        // Only membership in uploadTokens is checked; unlike Qiniu, the policy's deadline is never
        // read, so a token stays usable past its hour.
        if (!"POST".equals(r.method) || r.get("token") == null || !uploadTokens.contains(r.get("token"))) {
            reply = new Reply("application/json", "{\"error\":\"bad token\"}".getBytes(StandardCharsets.UTF_8));
            reply.status = 401;
        } else if (file == null) {
            reply = new Reply("application/json", "{\"error\":\"file not specified\"}".getBytes(StandardCharsets.UTF_8));
            reply.status = 400;
        } else {
            // The hash is always the whole-file SHA-1 after the fixed leading byte; Qiniu hashes
            // files over 4 MB from the SHA-1 of each 4 MB block instead, so large uploads get a
            // different hash here.
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(file);
            byte[] etag = new byte[21];
            etag[0] = 0x16;
            System.arraycopy(sha1, 0, etag, 1, 20);
            String hash = Base64.getUrlEncoder().encodeToString(etag);
            String key = r.get("key") == null ? hash : r.get("key");
            uploads.put(key, file);
            log("stored upload " + key + " (" + file.length + " bytes)");
            reply = new Reply("application/json", gson.toJson(obj("key", key, "hash", hash)).getBytes(StandardCharsets.UTF_8));
        }
        reply.headers.put("X-Reqid", "stub" + (nextId++));
        return reply;
    }

    private Object addFeedback(Request r) {
        User u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        if (r.get("content") == null) {
            return fail("请填写反馈内容");
        }
        Map<String, String> f = pick(r, "type", "content", "product_name", "amount", "phone", "channel", "version", "model", "img");
        f.put("user", u.phone);
        f.put("created_at", now());
        feedbacks.add(f);
        log("feedback from " + u.phone + ": " + f);
        return ok(obj("id", feedbacks.size()));
    }

    // ---- statistics

    /** Marks the message read for the user. */
    private Object statisticsMessage(Request r) {
        User u = user(r);
        JsonObject m = message(toInt(r.get("message_id"), -1));
        if (u != null && m != null) {
            u.readMessages.add(num(m, "id"));
        }
        return ok(null);
    }

    // ---- pages and images

    private Object productPage(Request r) {
        JsonObject p = product(toInt(r.get("id"), -1));
        if (p == null) {
            return html("产品", "<p>产品不存在</p>");
        }
        return html(str(p, "pname"), "<p>" + esc(str(p, "product_introduction")) + "</p><p>额度：" + str(p, "minimum_amount") + "~"
                + str(p, "maximum_amount") + "元</p><p>期限：" + str(p, "min_cycle") + "~" + str(p, "max_cycle") + "天</p><p>"
                + esc(str(p, "algorithm_type")) + "：" + str(p, "min_algorithm") + "%起</p><form><input placeholder=\"请输入手机号\"></form>");
    }

    private Object agreementPage(Request r) {
        JsonObject p = product(toInt(r.get("id"), -1));
        if (p == null) {
            return html("借款协议", "<p>协议不存在</p>");
        }
        String company = str(p, "company_name").isEmpty() ? str(p, "company_second_name") : str(p, "company_name");
        return html(str(p, "pname") + "借款协议", "<p>出借方：" + esc(company) + "</p><p>借款额度" + str(p, "minimum_amount") + "至"
                + str(p, "maximum_amount") + "元，期限" + str(p, "min_cycle") + "至" + str(p, "max_cycle") + "天，"
                + esc(str(p, "algorithm_type")) + str(p, "min_algorithm") + "%起。</p><p>借款人应按期足额还款。</p>");
    }

    private Object protocolPage(Request r) {
        JsonObject p = data.getAsJsonObject("protocols").getAsJsonObject(r.get("type") == null ? "" : r.get("type"));
        return p == null ? html("协议", "<p>协议不存在</p>") : html(str(p, "title"), str(p, "content"));
    }

    /** /img/RRGGBB.png: a small solid-colour PNG made here. */
    /** A 48x48 square of the colour in the path, with the text (ASCII) written on it when given. */
    private synchronized Object image(String path, String text) throws IOException {
        String hex = path.substring(5).replace(".png", "");
        if (!hex.matches("[0-9A-Fa-f]{6}")) {
            return error(404, "图片不存在");
        }
        byte[] png = images.get(hex + (text == null ? "" : "-" + text));
        if (png == null) {
            BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            int rgb = Integer.parseInt(hex, 16);
            for (int y = 0; y < 48; y++) {
                for (int x = 0; x < 48; x++) {
                    img.setRGB(x, y, rgb);
                }
            }
            if (text != null) {
                Graphics2D g = img.createGraphics();
                g.setColor(Color.WHITE);
                g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 13));
                g.drawString(text, (48 - g.getFontMetrics().stringWidth(text)) / 2, 29);
                g.dispose();
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
            images.put(hex + (text == null ? "" : "-" + text), png);
        }
        return new Reply("image/png", png);
    }
}
