/*
 * Stand-in for the app's backend server, which cannot be had here. A small separate program on the
 * JDK's HttpServer with its data in memory (Store), seeded with plain sample content. It answers as
 * utils.XMHTTP reads replies: {"status":200,"message":"..","data":{..}}, data always an object; a
 * POST answered 401 logs the app out, a GET answered 1000 fails quietly. It checks the Sign header
 * (HMAC-SHA256 of body + Timestamp with Constant.REQUEST_SECRET) and the Authorization token.
 * Endpoints are registered by the *Endpoints classes beside this one, at the paths of other.Constant.
 *
 * Run: java -cp <classes and gson> com.braberia.dating.server.StandInServer [port]
 */
package com.braberia.dating.server;

import com.braberia.dating.other.Constant;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class StandInServer {

    /** One endpoint: returns the reply's data object, or throws Failure for a non-200 status. */
    public interface Endpoint {
        JsonObject handle(Call call) throws Failure;
    }

    /** A raw endpoint writes its own reply (web pages, files, streams). */
    public interface RawEndpoint {
        void handle(HttpExchange exchange, Call call) throws IOException;
    }

    public static final class Failure extends Exception {
        public final int status;

        public Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** What an endpoint sees of a request. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final String rawBody;
        public final JsonObject body;
        public final Map<String, String> headers = new HashMap<>();
        /** The request body as sent (uploads). */
        public byte[] rawBytes = new byte[0];
        /** The logged-in user's id, or null when the token is missing or unknown. */
        public String userId;
        /** The reply's "message" when the endpoint succeeds (the app shows it for some endpoints). */
        public String message = "success";

        Call(String method, String path, Map<String, String> query, String rawBody, JsonObject body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.rawBody = rawBody;
            this.body = body;
        }

        /** A parameter from the JSON body, else from the query string; "" when absent. */
        public String param(String key) {
            if (body != null && body.has(key) && !body.get(key).isJsonNull()) {
                JsonElement e = body.get(key);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            String q = query.get(key);
            return q == null ? "" : q;
        }

        public int intParam(String key, int fallback) {
            try {
                return Integer.parseInt(param(key).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The logged-in user; fails with the status that logs out (POST 401) or fails quietly (GET 1000). */
        public String user() throws Failure {
            if (userId == null) {
                throw new Failure("GET".equals(method) ? 1000 : 401, "请先登录");
            }
            return userId;
        }
    }

    public static final Gson GSON = new Gson();

    public final Store store = new Store();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, RawEndpoint> rawEndpoints = new LinkedHashMap<>();
    private final ImHandler im = new ImHandler();
    private HttpServer http;
    private int port;

    public StandInServer() {
        ImHandler.reset();
        ImHandler.setProfileSource(id -> {
            synchronized (store) {
                JsonObject u = store.user(id);
                Map<String, String> p = new HashMap<>();
                if (u != null) {
                    p.put("nickName", u.has("nickname") ? u.get("nickname").getAsString() : id);
                    p.put("faceUrl", u.has("image") ? u.get("image").getAsString() : "");
                    JsonObject base = u.has("baseInfo") ? u.getAsJsonObject("baseInfo") : u;
                    if (base.has("birthday")) {
                        p.put("Birthday", base.get("birthday").getAsString());
                    }
                }
                return p;
            }
        });
        StartEndpoints.register(this);
        LoginEndpoints.register(this);
        PointsEndpoints.register(this);
        FindEndpoints.register(this);
        SettingsEndpoints.register(this);
        WalletEndpoints.register(this);
        ProfileEndpoints.register(this);
        MessageEndpoints.register(this);
        SocialEndpoints.register(this);
        MatchEndpoints.register(this);
    }

    /** Registers an endpoint at the path of one of Constant's URLs. */
    public void on(String url, Endpoint endpoint) {
        endpoints.put(pathOf(url), endpoint);
    }

    /** Whether an endpoint is registered at the path of this URL (an area serving a shared URL adds it only when absent). */
    public boolean has(String url) {
        return endpoints.containsKey(pathOf(url));
    }

    /** Registers a raw endpoint for every path that starts with the given URL's path. */
    public void onRaw(String urlPrefix, RawEndpoint endpoint) {
        rawEndpoints.put(pathOf(urlPrefix), endpoint);
    }

    public static String pathOf(String url) {
        String p = URI.create(url).getPath();
        return p == null || p.isEmpty() ? "/" : p;
    }

    /** This server's base address, as the app's Constant.BASE_URL names it. */
    public String base() {
        return "http://127.0.0.1:" + port;
    }

    public static int defaultPort() {
        return URI.create(Constant.BASE_URL).getPort();
    }

    public StandInServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        http.start();
        this.port = http.getAddress().getPort();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath();
            byte[] raw = readAll(ex.getRequestBody());
            String rawBody = new String(raw, StandardCharsets.UTF_8);
            Map<String, String> query = parseQuery(uri.getRawQuery());
            JsonObject body = null;
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (!rawBody.isEmpty() && (type == null || !type.startsWith("multipart"))) {
                try {
                    JsonElement e = JsonParser.parseString(rawBody);
                    body = e.isJsonObject() ? e.getAsJsonObject() : null;
                } catch (RuntimeException ignored) {
                    body = null;
                }
            }
            Call call = new Call(ex.getRequestMethod(), path, query, rawBody, body);
            for (String h : new String[]{"Sign", "Timestamp", "Authorization", "UserId", "System-Version",
                    "Channel", "Platform", "Device"}) {
                String v = ex.getRequestHeaders().getFirst(h);
                if (v != null) {
                    call.headers.put(h, v);
                }
            }
            call.userId = store.userOfToken(call.headers.get("Authorization"));
            call.headers.put("Content-Type", type == null ? "" : type);
            call.rawBytes = raw;

            // the IM stand-in's routes; other /im/ paths (IM_CALL_TOKEN) are the app's endpoints
            if (path.startsWith("/im/") && im.handle(ex, path, rawBody)) {
                return;
            }
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                for (Map.Entry<String, RawEndpoint> e : rawEndpoints.entrySet()) {
                    if (path.startsWith(e.getKey())) {
                        e.getValue().handle(ex, call);
                        return;
                    }
                }
                reply(ex, 404, "接口不存在", null);
                return;
            }
            String sign = call.headers.get("Sign");
            String timestamp = call.headers.get("Timestamp");
            if (sign == null || timestamp == null || !sign.equals(hmacSHA256(rawBody + timestamp))) {
                reply(ex, 403, "签名错误", null);
                return;
            }
            JsonObject data;
            try {
                synchronized (store) {
                    data = endpoint.handle(call);
                }
            } catch (Failure f) {
                reply(ex, f.status, f.getMessage(), null);
                return;
            }
            reply(ex, 200, call.message, data == null ? new JsonObject() : data);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, "服务器错误", null);
        } finally {
            ex.close();
        }
    }

    private static void reply(HttpExchange ex, int status, String message, JsonObject data) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        if (data != null) {
            o.add("data", data);
        }
        send(ex, 200, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    public static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> q = new HashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return q;
        }
        for (String pair : rawQuery.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    /** The same signature as XMHTTP.hmacSHA256: lower-case hex of HMAC-SHA256 with the request secret. */
    static String hmacSHA256(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(Constant.REQUEST_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder sb = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : defaultPort();
        StandInServer server = new StandInServer().start(port);
        System.out.println("stand-in server listening on " + server.base());
    }
}
