/*
 * Part of the stand-in for the app's own HTTP API server (see ApiServer): what the server keeps,
 * in memory, and the rules of each call. Accounts sign in by e-mail with a one-time code that the
 * server makes and shows in its log; sessions are issued at login and checked on every call that
 * acts for a user; tags are registered per user, each a product of a small catalogue by the model
 * number the tag reports; lost reports are kept per tag and handed back by locate. Facebook, Kakao
 * and WeChat sign-in are plain stand-ins (any token is taken). The data plan is billing: it stays
 * unpaid unless a test calls ApiServer.payOrder or planPaidUntil.
 */
package com.elmedex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class ApiState {

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final Pattern HEX = Pattern.compile("[0-9a-fA-F]+");
    private static final long WEEK_MS = 7L * 24 * 60 * 60 * 1000;
    private static final long MONTH_MS = 30L * 24 * 60 * 60 * 1000;
    /** The newest tag firmware this server knows of. */
    static final int LATEST_FIRMWARE = 300;

    /** An error answer: HTTP status, the API's error code and a message. */
    static final class ApiError extends RuntimeException {
        final int status;
        final int code;

        ApiError(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static final class User {
        final String id;
        String name;
        boolean enablePush = true;
        boolean betaUser = false;

        User(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    static final class Tag {
        final String mac;
        final String ownerId;
        String imsi;
        Integer firmware;
        String locateMode = "onLocationChange";

        Tag(String mac, String ownerId) {
            this.mac = mac;
            this.ownerId = ownerId;
        }
    }

    /** A product of the catalogue: its name, series, UI and the functions its screen offers. */
    static final class Product {
        final String name;
        final String series;
        final String ui;
        final List<String> functions;

        Product(String name, String series, String ui, String... functions) {
            this.name = name;
            this.series = series;
            this.ui = ui;
            this.functions = Arrays.asList(functions);
        }
    }

    /** The tag that reports no model (it has no device information, fe29) and the tracker (a SIM). */
    static final Product PLAIN_TAG = new Product("Tag", "TW-1", "grid1", "lastInfo", "battery", "findIt",
            "antilossShort", "antilossMiddle", "antilossLong", "alertStatic", "itemInfo");
    static final Product TRACKER = new Product("Tracker", "TW-T", "slider2", "locate", "lastInfo", "battery",
            "findIt", "remote", "antilossMiddle", "antilossLong", "alertStatic", "itemInfo");
    /** The products by the model number a tag reports in its device information (fe29). */
    static final Map<Integer, Product> CATALOGUE = new HashMap<>();

    static {
        CATALOGUE.put(1, new Product("Key", "TW-K", "row1", "findIt", "battery", "lastInfo",
                "antilossShort", "antilossMiddle", "antilossLong", "itemInfo"));
        CATALOGUE.put(2, PLAIN_TAG);
        CATALOGUE.put(3, new Product("Suitcase", "TW-S", "grid2", "luggageLock", "weigh", "battery", "findIt",
                "antilossMiddle", "antilossLong", "alertStatic", "alertTransit", "list", "itemInfo"));
        CATALOGUE.put(4, new Product("Bag", "TW-B", "slider1", "findIt", "lastInfo", "battery",
                "antilossMiddle", "antilossLong", "alertStatic", "list", "itemInfo"));
        CATALOGUE.put(5, new Product("Luggage", "TW-L", "slider2", "luggageLock", "weigh", "findIt", "lastInfo",
                "battery", "antilossMiddle", "antilossLong", "alertStatic", "alertTransit", "itemInfo"));
    }

    static final class Order {
        final String number;
        final String imsi;
        final Map<String, Object> plan;
        boolean paid;

        Order(String number, String imsi, Map<String, Object> plan) {
            this.number = number;
            this.imsi = imsi;
            this.plan = plan;
        }
    }

    private final Consumer<String> log;
    private final SecureRandom random = new SecureRandom();
    private String baseUrl = "http://127.0.0.1/";
    private int nextUser = 1;
    private int nextOrder = 1;

    private final Map<String, String> loginCodes = new HashMap<>();
    private final Map<String, User> usersByLogin = new HashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, Tag> tags = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> lostReports = new HashMap<>();
    private final Map<String, JsonArray> safetyZones = new HashMap<>();
    private final List<JsonObject> sosMessages = new ArrayList<>();
    private final Map<String, List<JsonElement>> usages = new HashMap<>();
    private final List<JsonObject> airportLocations = new ArrayList<>();
    private final Map<String, Long> planExpiry = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final Map<String, String> wechatTokens = new HashMap<>();
    private final List<String> testLogs = new ArrayList<>();

    ApiState(Consumer<String> log) {
        this.log = log;
    }

    synchronized void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    // ---- accounts ----

    /** register: for an e-mail account, makes a one-time login code and "mails" it (the log). */
    synchronized Object requestLoginCode(JsonObject body) {
        String email = string(body, "userName");
        if (!"email".equals(string(body, "type")) || email == null || !EMAIL.matcher(email).matches()) {
            throw new ApiError(400, 40002, "A login code is sent to an e-mail address only");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        loginCodes.put(email.toLowerCase(), code);
        log.accept("login code for " + email + ": " + code);
        return "sent";
    }

    synchronized Object login(JsonObject body) {
        String email = string(body, "email");
        String code = string(body, "password");
        String key = email == null ? null : email.toLowerCase();
        String issued = key == null ? null : loginCodes.get(key);
        if (issued == null) {
            throw new ApiError(401, 40102, "No login code was requested for this address");
        }
        if (!issued.equals(code)) {
            throw new ApiError(401, 40101, "Wrong login code");
        }
        loginCodes.remove(key);
        User user = userFor("email:" + key, email.substring(0, email.indexOf('@')));
        return issueSession(user);
    }

    /** Facebook, Kakao and WeChat sign-in: a stand-in that takes any token it is given. */
    synchronized Object socialLogin(String service, JsonObject body, String idField) {
        String token = string(body, "accessToken");
        String id = string(body, idField);
        if (token == null || token.isEmpty() || id == null || id.isEmpty()) {
            throw new ApiError(401, 40103, "No " + service + " token");
        }
        String name = string(body, "userName");
        return issueSession(userFor(service + ":" + id, name != null ? name : service + " user"));
    }

    synchronized Object renew(String session) {
        User user = user(session);
        sessions.remove(session);
        String renewed = newSession();
        sessions.put(renewed, user);
        return renewed;
    }

    synchronized Object updateUser(String session, JsonObject body) {
        User user = user(session);
        user.enablePush = body.has("enablePush") && body.get("enablePush").getAsBoolean();
        return user.enablePush;
    }

    /** Ends the session; the tags the phone lists stay on the account. */
    synchronized Object logout(String session, JsonObject body) {
        user(session);
        sessions.remove(session);
        return "ok";
    }

    // ---- tags ----

    synchronized Object verifyProduct(String session, JsonObject body) {
        user(session);
        String sign = string(body, "sign");
        if (sign == null || !HEX.matcher(sign).matches()) {
            throw new ApiError(400, 40004, "Not a TagWatch product signature");
        }
        return productData(null, PLAIN_TAG);
    }

    /** Registers the tag to the user, or tells who holds it when another account does. */
    synchronized Object registerProduct(String session, JsonObject body) {
        User user = user(session);
        String mac = string(body, "macAddress");
        if (mac == null || mac.isEmpty()) {
            throw new ApiError(400, 40005, "No tag address");
        }
        Integer model = body.has("model") && !body.get("model").isJsonNull() ? body.get("model").getAsInt() : null;
        Product product = model == null ? PLAIN_TAG : CATALOGUE.get(model);
        if (product == null) {
            throw new ApiError(400, 40009, "No TagWatch product of model " + model);
        }
        Tag tag = tags.get(mac);
        if (tag != null && !tag.ownerId.equals(user.id)) {
            return productData(ownerName(tag), product);
        }
        if (tag == null) {
            tag = new Tag(mac, user.id);
            tags.put(mac, tag);
        }
        tag.imsi = string(body, "imsi");
        tag.firmware = body.has("firmware") && !body.get("firmware").isJsonNull() ? body.get("firmware").getAsInt() : null;
        log.accept("tag " + mac + " registered to user " + user.id);
        return productData(null, tag.imsi != null && !tag.imsi.isEmpty() ? TRACKER : product);
    }

    synchronized Object deregisterProduct(String session, String mac) {
        User user = user(session);
        ownedTag(user, mac);
        tags.remove(mac);
        lostReports.remove(mac);
        return "ok";
    }

    synchronized Object deregisterProducts(String session, JsonObject body) {
        User user = user(session);
        List<String> macs = strings(body, "tokens");
        for (String mac : macs) {
            ownedTag(user, mac);
        }
        for (String mac : macs) {
            tags.remove(mac);
            lostReports.remove(mac);
        }
        return "ok";
    }

    synchronized Object reportLost(String session, JsonObject body, boolean phoneLost) {
        User user = user(session);
        Tag tag = ownedTag(user, string(body, "macAddress"));
        JsonObject record = new JsonObject();
        JsonObject location = body.has("lostLocation") && body.get("lostLocation").isJsonObject()
                ? body.getAsJsonObject("lostLocation") : new JsonObject();
        if (!location.has("latitude") || !location.has("longitude")) {
            throw new ApiError(400, 40006, "A lost report needs a position");
        }
        record.add("lostLocation", location);
        record.addProperty("lostTime", body.has("lostTime") ? body.get("lostTime").getAsLong() : System.currentTimeMillis());
        record.addProperty("reportType", body.has("reportType") && !body.get("reportType").isJsonNull()
                ? body.get("reportType").getAsString() : "gprs");
        record.addProperty("battery", body.has("battery") ? body.get("battery").getAsInt() : -1);
        record.addProperty("phoneLost", phoneLost);
        lostReports.computeIfAbsent(tag.mac, k -> new ArrayList<>()).add(record);
        return "ok";
    }

    /**
     * The lost reports of a tag of this user from latestReportTime on (locate), or from a week
     * before it (the weekly history), oldest first.
     */
    synchronized Object locate(String session, JsonObject body, boolean week) {
        User user = user(session);
        Tag tag = ownedTag(user, string(body, "macAddress"));
        String imsi = string(body, "imsi");
        if (imsi != null && !imsi.isEmpty()) {
            tag.imsi = imsi;
        }
        long from = body.has("latestReportTime") ? body.get("latestReportTime").getAsLong() : 0;
        if (week) {
            from -= WEEK_MS;
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : lostReports.getOrDefault(tag.mac, new ArrayList<>())) {
            if (record.get("lostTime").getAsLong() >= from) {
                found.add(record);
            }
        }
        found.sort(Comparator.comparingLong(r -> r.get("lostTime").getAsLong()));
        Map<String, Object> data = new HashMap<>();
        data.put("lostRecords", found);
        return data;
    }

    synchronized Object remote(String session, JsonObject body) {
        User user = user(session);
        Tag tag = ownedTag(user, string(body, "macAddress"));
        String mode = string(body, "locateMode");
        if (mode != null) {
            tag.locateMode = mode;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("locateMode", tag.locateMode);
        return data;
    }

    // ---- zones, SOS, usage, airports ----

    /** The phone sends all its zones each time: they replace what the user had. */
    synchronized Object saveSafetyZones(String session, JsonObject body) {
        User user = user(session);
        JsonArray zones = body.has("safetyZones") ? body.getAsJsonArray("safetyZones") : new JsonArray();
        safetyZones.put(user.id, zones);
        return String.valueOf(zones.size());
    }

    synchronized Object sos(String session, JsonObject body) {
        User user = user(session);
        if (strings(body, "sosUserIds").isEmpty()) {
            throw new ApiError(400, 40007, "No one to send the SOS to");
        }
        JsonObject sos = body.deepCopy();
        sos.addProperty("from", user.id);
        sosMessages.add(sos);
        log.accept("SOS from " + user.id + ": " + string(body, "message"));
        return "sent";
    }

    synchronized Object dataUsage(String session, JsonObject body) {
        User user = user(session);
        JsonArray list = body.has("dataUsages") ? body.getAsJsonArray("dataUsages") : new JsonArray();
        List<JsonElement> stored = usages.computeIfAbsent(user.id, k -> new ArrayList<>());
        for (JsonElement usage : list) {
            stored.add(usage);
        }
        return String.valueOf(stored.size());
    }

    synchronized Object airportLocation(String session, JsonObject body) {
        user(session);
        airportLocations.add(body.deepCopy());
        return "ok";
    }

    synchronized void testLog(String content) {
        testLogs.add(content);
    }

    // ---- content ----

    /** The ads for a product: the app sends the tag's model name in the session header here. */
    synchronized Object advertisements(String modelName, boolean portrait) {
        List<Map<String, String>> ads = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            String name = (portrait ? "ads/portrait-" : "ads/banner-") + i + ".png";
            Map<String, String> ad = new HashMap<>();
            ad.put("thumbnail", baseUrl + "files/" + name);
            ad.put("original", baseUrl + "files/" + name);
            ads.add(ad);
        }
        Map<String, Object> data = new HashMap<>();
        data.put("advertisements", ads);
        return data;
    }

    /**
     * The firmware check (China host): the newest version, and where to get it only when the asked
     * version is older; otherwise the version alone, which FirmwareUpdater takes as no update.
     */
    synchronized Object newFirmware(String session, String version) {
        user(session);
        Map<String, Object> data = new HashMap<>();
        data.put("version", LATEST_FIRMWARE);
        if (version != null && version.matches("\\d+") && Integer.parseInt(version) < LATEST_FIRMWARE) {
            data.put("url", baseUrl + "files/firmware/tagwatch-" + LATEST_FIRMWARE + ".bin");
        }
        return data;
    }

    /** Files the server hands out: the firmware placeholder and the ad images; null if none. */
    synchronized byte[] file(String name) {
        if (name.equals("firmware/tagwatch-" + LATEST_FIRMWARE + ".bin")) {
            // A placeholder, not a tag firmware image: a header line and 0xFF padding.
            byte[] file = new byte[4096];
            Arrays.fill(file, (byte) 0xFF);
            byte[] header = ("TAGWATCH PLACEHOLDER FIRMWARE " + LATEST_FIRMWARE + "\n").getBytes(StandardCharsets.US_ASCII);
            System.arraycopy(header, 0, file, 0, header.length);
            return file;
        }
        if (name.matches("ads/(banner|portrait)-[1-3]\\.png")) {
            boolean portrait = name.contains("portrait");
            int shade = 60 * (name.charAt(name.length() - 5) - '0');
            // the portrait ones are a slider screen's background: light, so its icons and words stand out
            return png(portrait ? 60 : 160, portrait ? 100 : 60, portrait ? new Color(225, 240, 200 + shade / 3)
                    : new Color(30, 136, Math.min(255, 60 + shade)), false);
        }
        // The products' art: placeholders, one solid shape each, in a colour of each name's own.
        Color colour = Color.getHSBColor((name.hashCode() & 0xFF) / 255f, 0.6f, 0.7f);
        if (name.matches("products/\\w+/device\\.png")) {
            return png(96, 96, colour, false);
        }
        if (name.matches("products/\\w+/\\w+\\.svg")) {
            // The app decodes the function icons as bitmaps (Glide's loadUrl), whatever the name
            // says: a PNG of a solid circle.
            return png(48, 48, colour, true);
        }
        return null;
    }

    /** A PNG of one solid shape: the whole picture, or a circle in it (transparent around). */
    private static byte[] png(int width, int height, Color colour, boolean circle) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                double dx = x + 0.5 - width / 2.0, dy = y + 0.5 - height / 2.0;
                boolean inside = !circle || dx * dx + dy * dy <= width * width / 4.0;
                image.setRGB(x, y, inside ? colour.getRGB() : 0);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            return null;
        }
        return out.toByteArray();
    }

    // ---- data plan (billing) ----

    synchronized Object dataInfo(String session, String imsi) {
        user(session);
        long expiry = planExpiry.getOrDefault(imsi, 0L);
        Map<String, Object> data = new HashMap<>();
        data.put("dataCardStatus", expiry > System.currentTimeMillis() ? "active" : "inactive");
        data.put("expiryDate", expiry);
        data.put("prepaidDuration", 0);
        data.put("prepaidApplied", false);
        data.put("dataPlans", dataPlans());
        return data;
    }

    synchronized Object createAlipayOrder(String session, JsonObject body) {
        user(session);
        String imsi = string(body, "simNumber");
        String token = string(body, "dataPlanToken");
        Map<String, Object> plan = null;
        for (Map<String, Object> candidate : dataPlans()) {
            if (candidate.get("token").equals(token)) {
                plan = candidate;
            }
        }
        if (imsi == null || plan == null || !"alipay".equals(plan.get("gateway"))) {
            throw new ApiError(400, 40008, "No such Alipay data plan for this SIM");
        }
        Order order = new Order("TW" + (nextOrder++), imsi, plan);
        orders.put(order.number, order);
        Map<String, Object> data = new HashMap<>();
        data.put("success", true);
        data.put("orderString", "out_trade_no=" + order.number + "&total_amount=" + ((Map<?, ?>) plan.get("totalAmount")).get("value"));
        data.put("appId", "");
        data.put("dataCardStatus", planExpiry.getOrDefault(imsi, 0L) > System.currentTimeMillis() ? "active" : "inactive");
        return data;
    }

    synchronized Object checkAlipayOrder(String session, String number) {
        user(session);
        Order order = orders.get(number);
        if (order == null) {
            throw new ApiError(404, 40402, "No such order");
        }
        return "out_trade_no=" + number + "&trade_status=" + (order.paid ? "TRADE_SUCCESS" : "WAIT_BUYER_PAY");
    }

    synchronized void payOrder(String number) {
        Order order = orders.get(number);
        if (order == null) {
            throw new IllegalArgumentException("No such order: " + number);
        }
        if (!order.paid) {
            order.paid = true;
            long from = Math.max(System.currentTimeMillis(), planExpiry.getOrDefault(order.imsi, 0L));
            planExpiry.put(order.imsi, from + MONTH_MS * ((Number) order.plan.get("duration")).intValue());
        }
    }

    synchronized void planPaidUntil(String imsi, long expiry) {
        planExpiry.put(imsi, expiry);
    }

    // ---- WeChat OAuth (sign-in stand-in) ----

    synchronized Object wechatOauth(String appId, String code, String grantType) {
        Map<String, Object> data = new HashMap<>();
        // Unlike WeChat, which also needs the app's secret, checks the appid and takes each code
        // only once within a few minutes, this stub ignores the appid, asks for no secret and
        // takes any non-empty code as often as it is sent; the same code always gives the same
        // openid here, since the openid comes from the code's hash.
        if (code == null || code.isEmpty() || !"authorization_code".equals(grantType)) {
            data.put("errcode", 40029);
            data.put("errmsg", "invalid code");
            return data;
        }
        // The token is said to last 7200 seconds, as WeChat's do, but this stub keeps every token
        // in wechatTokens for as long as the server runs, and ApiServer has no route that takes
        // the refresh_token it hands out.
        String token = UUID.randomUUID().toString();
        String openId = "wx-" + Integer.toHexString(code.hashCode());
        wechatTokens.put(token, openId);
        data.put("access_token", token);
        data.put("expires_in", 7200);
        data.put("refresh_token", UUID.randomUUID().toString());
        data.put("openid", openId);
        data.put("scope", "snsapi_userinfo");
        data.put("unionid", openId);
        return data;
    }

    synchronized Object wechatUserInfo(String token, String openId) {
        Map<String, Object> data = new HashMap<>();
        if (openId == null || !openId.equals(wechatTokens.get(token))) {
            data.put("errcode", 40001);
            data.put("errmsg", "invalid credential");
            return data;
        }
        // Fewer fields than WeChat's user info, which also carries such fields as province, city,
        // country, headimgurl and privilege; the nickname and sex are fixed here for every user.
        data.put("openid", openId);
        data.put("nickname", "WeChat user");
        data.put("sex", 0);
        data.put("unionid", openId);
        return data;
    }

    // ---- what the server holds (for tests) ----

    public synchronized List<String> tagsOf(String userId) {
        List<String> macs = new ArrayList<>();
        for (Tag tag : tags.values()) {
            if (tag.ownerId.equals(userId)) {
                macs.add(tag.mac);
            }
        }
        return macs;
    }

    public synchronized int sosCount() {
        return sosMessages.size();
    }

    // ---- helpers ----

    private User user(String session) {
        User user = session == null ? null : sessions.get(session);
        if (user == null) {
            throw new ApiError(401, 40100, "Session is not valid");
        }
        return user;
    }

    private Tag ownedTag(User user, String mac) {
        Tag tag = mac == null ? null : tags.get(mac);
        if (tag == null || !tag.ownerId.equals(user.id)) {
            throw new ApiError(400, 40013, "The tag is not registered to this account");
        }
        return tag;
    }

    private User userFor(String login, String name) {
        User user = usersByLogin.get(login);
        if (user == null) {
            user = new User(String.valueOf(nextUser++), name);
            usersByLogin.put(login, user);
        }
        return user;
    }

    private Map<String, Object> issueSession(User user) {
        String session = newSession();
        sessions.put(session, user);
        Map<String, Object> data = new HashMap<>();
        data.put("name", user.name);
        data.put("id", user.id);
        data.put("session", session);
        data.put("enablePush", user.enablePush);
        data.put("betaUser", user.betaUser);
        return data;
    }

    private String newSession() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private String ownerName(Tag tag) {
        for (User user : usersByLogin.values()) {
            if (user.id.equals(tag.ownerId)) {
                return user.name;
            }
        }
        return tag.ownerId;
    }

    /** The server's product data for a product of the catalogue. */
    private Map<String, Object> productData(String registeredTo, Product product) {
        boolean tracker = product == TRACKER;
        Map<String, Object> data = new HashMap<>();
        data.put("userName", registeredTo);
        data.put("ui", product.ui);
        data.put("brand", "TagWatch");
        data.put("modelName", "TagWatch " + product.name);
        data.put("listName", product.name);
        data.put("series", product.series);
        data.put("url", baseUrl + "files/products/" + product.name.toLowerCase() + ".html");
        data.put("resourceUrl", baseUrl + "files/products/" + product.name.toLowerCase());
        data.put("themeColor", 0x1E88E5);
        data.put("locateMode", tracker ? "onLocationChange" : "notAvailable");
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("version", 1);
        parameter.put("weight", 0);
        parameter.put("minLocatePeriod", 5);
        parameter.put("maxLocatePeriod", 60);
        parameter.put("faultyLocatePeriod", 30);
        data.put("productParameter", parameter);
        data.put("function", product.functions);
        return data;
    }

    private static List<Map<String, Object>> dataPlans() {
        List<Map<String, Object>> plans = new ArrayList<>();
        plans.add(plan("alipay-12", "alipay", "120.00", "CNY", 12));
        plans.add(plan("paypal-12", "paypal", "18.00", "USD", 12));
        return plans;
    }

    private static Map<String, Object> plan(String token, String gateway, String amount, String currency, int months) {
        Map<String, Object> value = new HashMap<>();
        value.put("value", amount);
        value.put("currency", currency);
        Map<String, Object> plan = new HashMap<>();
        plan.put("token", token);
        plan.put("gateway", gateway);
        plan.put("totalAmount", value);
        plan.put("originalAmount", value);
        plan.put("discountPercent", 0);
        plan.put("duration", months);
        return plan;
    }

    private static String string(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static List<String> strings(JsonObject body, String name) {
        List<String> list = new ArrayList<>();
        JsonElement value = body.get(name);
        if (value != null && value.isJsonArray()) {
            for (JsonElement item : value.getAsJsonArray()) {
                list.add(item.getAsString());
            }
        }
        return list;
    }
}
