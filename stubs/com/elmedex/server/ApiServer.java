/*
 * Stands in for the app's own HTTP API server (the hosts api.tracker.example,
 * api.tracker-cn.example, api.service.example and api.tagwatch.example), which can't be had, and
 * for the WeChat OAuth endpoints (a sign-in service: a plain stand-in). It is a small working
 * replacement, in memory, listening on loopback only: the rules live in ApiState, this class does
 * the HTTP part (routing, JSON in and out, the request record).
 *
 * Start it with `new ApiServer().start()` (a test) or its main (`port` argument, 0 = any free
 * port), then point the app at it with the system property tagwatch.api.redirect
 * (com.elmedex.error.NetworkModule.REDIRECT_PROPERTY) set to the URL start() returns.
 */
package com.elmedex.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

public class ApiServer {

    /** The header with the app's API version; every API call must carry it. */
    static final String VERSION_HEADER = "RGUARDIAN-Version";
    static final String SESSION_HEADER = "RGUARDIAN-Session";

    private static final Logger LOG = Logger.getLogger("com.elmedex.server");

    private final ApiState state = new ApiState(this::log);
    private final List<String> logLines = Collections.synchronizedList(new ArrayList<>());
    private final List<RecordedRequest> requests = Collections.synchronizedList(new ArrayList<>());
    private final Gson gson = new Gson();
    private HttpServer server;
    private ExecutorService executor;
    private String url;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        String url = new ApiServer().start(port);
        System.out.println("TagWatch API replacement listening on " + url);
        System.out.println("Run the app with -D" + "tagwatch.api.redirect=" + url);
    }

    /** Starts on a free loopback port; returns the server's URL, e.g. http://127.0.0.1:40123/. */
    public String start() throws IOException {
        return start(0);
    }

    public synchronized String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "api-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        state.setBaseUrl(url);
        log("listening on " + url);
        return url;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public String url() {
        return url;
    }

    /** The server's log, oldest line first (login codes are shown here). */
    public List<String> log() {
        synchronized (logLines) {
            return new ArrayList<>(logLines);
        }
    }

    /** Every request received, oldest first. */
    public List<RecordedRequest> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /**
     * Billing: marks an Alipay order as paid, which extends the data plan of its SIM. Nothing in
     * the API does this: the payment itself is not rebuilt, so only a test's own call may.
     */
    public void payOrder(String orderNumber) {
        state.payOrder(orderNumber);
    }

    /**
     * Billing: a test's own call that sets a payment, so the SIM's data plan runs until the given
     * time (ms). Nothing in the API does this.
     */
    public void planPaidUntil(String imsi, long expiry) {
        state.planPaidUntil(imsi, expiry);
    }

    /** What the server keeps (for a test to look at what the app sent). */
    public ApiState state() {
        return state;
    }

    private void log(String line) {
        logLines.add(line);
        LOG.info(line);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            RecordedRequest recorded = new RecordedRequest(method, exchange.getRequestURI().toString(),
                    exchange.getRequestHeaders(), body);
            requests.add(recorded);
            Reply reply;
            try {
                reply = route(method, path, query, recorded);
            } catch (ApiState.ApiError error) {
                JsonObject json = new JsonObject();
                json.addProperty("code", error.code);
                json.addProperty("message", error.getMessage());
                reply = Reply.json(error.status, json.toString());
            } catch (RuntimeException e) {
                // A body that is not the JSON the call expects.
                JsonObject json = new JsonObject();
                json.addProperty("code", 40000);
                json.addProperty("message", "Bad request: " + e.getMessage());
                reply = Reply.json(400, json.toString());
            }
            log(method + " " + path + " -> " + reply.status);
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            if (reply.body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply.body);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private Reply route(String method, String path, Map<String, String> query, RecordedRequest request) {
        // Files and the sign-in stand-ins are outside the app's API: no version header, no session.
        if (method.equals("GET") && path.startsWith("/files/")) {
            byte[] file = state.file(path.substring("/files/".length()));
            return file == null ? Reply.json(404, "{\"code\":40400,\"message\":\"No such file\"}")
                    : new Reply(200, "application/octet-stream", file);
        }
        if (method.equals("GET") && path.equals("/sns/oauth2/access_token")) {
            return Reply.json(200, gson.toJson(state.wechatOauth(query.get("appid"), query.get("code"), query.get("grant_type"))));
        }
        if (method.equals("GET") && path.equals("/sns/userinfo")) {
            return Reply.json(200, gson.toJson(state.wechatUserInfo(query.get("access_token"), query.get("openid"))));
        }
        if (method.equals("POST") && path.equals("/test/log/locate")) {
            state.testLog(request.body);
            return Reply.json(200, "{\"data\":\"ok\"}");
        }
        if (request.header(VERSION_HEADER) == null) {
            throw new ApiState.ApiError(400, 40001, "Missing header " + VERSION_HEADER);
        }
        String session = request.header(SESSION_HEADER);
        JsonObject body = request.body.isEmpty() ? new JsonObject() : new JsonParser().parse(request.body).getAsJsonObject();
        Object data;
        switch (method + " " + path) {
            case "GET /test": return new Reply(200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
            case "POST /user/register": data = state.requestLoginCode(body); break;
            case "POST /user/login": data = state.login(body); break;
            case "POST /user/login/facebook": data = state.socialLogin("facebook", body, "facebookUserId"); break;
            case "POST /user/login/kakao": data = state.socialLogin("kakao", body, "accessToken"); break;
            case "POST /user/login/wechat": data = state.socialLogin("wechat", body, "wechatUserId"); break;
            case "POST /user/renew": data = state.renew(session); break;
            case "POST /user/update": data = state.updateUser(session, body); break;
            case "POST /user/logout": data = state.logout(session, body); break;
            case "POST /product/verify": data = state.verifyProduct(session, body); break;
            case "POST /product/register":
            case "POST /product/register/legacy": data = state.registerProduct(session, body); break;
            case "DELETE /product": data = state.deregisterProduct(session, query.get("token")); break;
            case "POST /product/deregister": data = state.deregisterProducts(session, body); break;
            case "POST /product/lost":
            case "POST /product/lost/phone": data = state.reportLost(session, body, path.endsWith("/phone")); break;
            case "POST /product/locate": data = state.locate(session, body, false); break;
            case "POST /product/locate/week": data = state.locate(session, body, true); break;
            case "POST /product/remote": data = state.remote(session, body); break;
            case "POST /safetyZone": data = state.saveSafetyZones(session, body); break;
            case "POST /sos": data = state.sos(session, body); break;
            case "POST /dataUsage": data = state.dataUsage(session, body); break;
            case "POST /airport/location": data = state.airportLocation(session, body); break;
            case "GET /advertisement": data = state.advertisements(session, false); break;
            case "GET /advertisement/portrait": data = state.advertisements(session, true); break;
            case "GET /dataPlan": data = state.dataInfo(session, query.get("phone")); break;
            case "POST /payment/alipay": data = state.createAlipayOrder(session, body); break;
            case "GET /payment/alipay/check": data = state.checkAlipayOrder(session, query.get("order")); break;
            case "GET /firmware/new": data = state.newFirmware(session, query.get("version")); break;
            default: throw new ApiState.ApiError(404, 40400, "No such endpoint: " + method + " " + path);
        }
        JsonObject envelope = new JsonObject();
        JsonElement tree = data == null ? JsonNull.INSTANCE : gson.toJsonTree(data);
        envelope.add("data", tree);
        return Reply.json(200, envelope.toString());
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return query;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** One request as the server received it. */
    public static final class RecordedRequest {
        public final String method;
        /** Path and query. */
        public final String target;
        public final String body;
        private final Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        RecordedRequest(String method, String target, Headers headers, String body) {
            this.method = method;
            this.target = target;
            this.body = body;
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                this.headers.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            }
        }

        /** The first value of a header (names in any case), or null. */
        public String header(String name) {
            List<String> values = headers.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        /** All values of a header (names in any case). */
        public List<String> headers(String name) {
            List<String> values = headers.get(name);
            return values == null ? Collections.emptyList() : Collections.unmodifiableList(values);
        }

        @Override
        public String toString() {
            return method + " " + target;
        }
    }

    private static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, String json) {
            return new Reply(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }
}
