package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The replacement server: one small program that stands in for everything the app talks to over the
 * network (its HTTP backend on both hosts, the SMS gateway, object storage and the IM service).
 * State lives in memory in {@link Store}. Start: {@code java server.SmyyServer <port>} (0 for a free one).
 */
public final class SmyyServer {

    public static final int OK = 10200;
    public static final int TOKEN_INVALID = 10600;
    public static final int FAIL = 10500;

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** The answer of a route: data to wrap in the envelope, or raw bytes. */
    public interface Handler {
        Object handle(Call call);
    }

    public final Store store = new Store();
    public final ImService im = new ImService();
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> prefixRoutes = new HashMap<>();

    public SmyyServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        UserApi.register(this);
        TopicApi.register(this);
        AdvertApi.register(this);
        WorldApi.register(this);
        StorageApi.register(this);
        FriendApi.register(this);
        MomentApi.register(this);
        ImService.register(this);
        StickerApi.register(this);
        AccountApi.register(this);
        MeApi.register(this);
        PayApi.register(this);
        RealNameApi.register(this);
        GroupApi.register(this);
        GoodApi.register(this);
        NoticeApi.register(this);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        SmyyServer server = new SmyyServer(port);
        System.out.println("smyy replacement server at " + server.baseUrl());
        System.out.println("run the app with -Dsmyy.server=" + server.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** A new user of the phone, with an IM account of its own. */
    public Store.User signUp(String phone) {
        Store.User user = store.newUser(phone);
        im.register("user-" + user.uId, ImService.USER_PASSWORD);
        return user;
    }

    /** Registers a route; method is GET or POST, path starts with a slash, e.g. "/user/login/msg". */
    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    /** Registers a route for every path under a prefix, e.g. "/cos/". */
    public void routePrefix(String method, String prefix, Handler handler) {
        prefixRoutes.put(method + " " + prefix, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Call call = new Call(this, exchange);
            String route = exchange.getRequestMethod() + " " + call.path;
            Handler handler = routes.get(route);
            for (Map.Entry<String, Handler> e : prefixRoutes.entrySet()) {
                if (handler == null && route.startsWith(e.getKey())) handler = e.getValue();
            }
            if (handler == null) {
                send(exchange, 404, "text/plain", ("no route " + call.path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object data;
            int code = OK;
            String message = "success";
            try {
                synchronized (store) {
                    data = handler.handle(call);
                }
            } catch (ApiError e) {
                data = e.data;
                code = e.code;
                message = e.getMessage();
            }
            if (data instanceof Raw) {
                Raw raw = (Raw) data;
                send(exchange, 200, raw.contentType, raw.bytes);
                return;
            }
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("code", code);
            envelope.put("message", message);
            envelope.put("data", data);
            send(exchange, 200, "application/json;charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** An error the server checks: answered in the envelope with its code, message and data, if any. */
    public static final class ApiError extends RuntimeException {
        public final int code;
        public final Object data;

        public ApiError(int code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }

        public ApiError(int code, String message) {
            this(code, message, null);
        }

        public ApiError(String message) {
            this(FAIL, message);
        }
    }

    /** An answer that is not an envelope (a stored file, for example). */
    public static final class Raw {
        final String contentType;
        final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** One request: query and body parameters, and the user its token names. */
    public static final class Call {
        public final SmyyServer server;
        /** The request's (decoded) path, e.g. "/cos/bucket/key". */
        public final String path;
        public final Map<String, String> headers = new HashMap<>();
        public final Map<String, String> params = new HashMap<>();
        public final byte[] body;
        public JsonObject json = new JsonObject();

        Call(SmyyServer server, HttpExchange exchange) throws IOException {
            this.server = server;
            path = exchange.getRequestURI().getPath();
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            parseForm(exchange.getRequestURI().getRawQuery());
            body = readAll(exchange.getRequestBody());
            String type = headers.getOrDefault("content-type", "");
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (type.contains("json") && text.startsWith("{")) {
                json = JsonParser.parseString(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                    if (e.getValue().isJsonPrimitive()) params.put(e.getKey(), e.getValue().getAsString());
                }
            } else if (type.contains("x-www-form-urlencoded")) {
                parseForm(text);
            }
        }

        private void parseForm(String form) {
            if (form == null || form.isEmpty()) return;
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                params.put(key, value);
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }

        /** A parameter, or null when it was not sent (or sent empty). */
        public String param(String name) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? null : value;
        }

        /** A parameter that must be sent. */
        public String required(String name) {
            String value = param(name);
            if (value == null) throw new ApiError("缺少参数 " + name);
            return value;
        }

        public int intParam(String name, int fallback) {
            String value = param(name);
            if (value == null) return fallback;
            try {
                return (int) Double.parseDouble(value);
            } catch (NumberFormatException e) {
                throw new ApiError("参数 " + name + " 不是数字");
            }
        }

        /** Page pageNo (from 1) of pageSize items, by default the given size, copied out of the list. */
        public <T> List<T> page(List<T> all, int defaultSize) {
            int size = intParam("pageSize", defaultSize), from = Math.max(0, (intParam("pageNo", 1) - 1) * size);
            return new ArrayList<>(all.subList(Math.min(from, all.size()), (int) Math.min((long) from + size, all.size())));
        }

        /** The user whose id the parameter names; an unknown one is answered 用户不存在. */
        public Store.User userParam(String name) {
            Store.User user = server.store.users.get(intParam(name, 0));
            if (user == null) throw new ApiError("用户不存在");
            return user;
        }

        /** The logged-in user of the token header, or null for a call without a known token. */
        public Store.User user() {
            return server.store.userByToken(headers.get("token"));
        }

        /** The logged-in user; a call without a known token is answered 10600. */
        public Store.User requireUser() {
            Store.User user = user();
            if (user == null) throw new ApiError(TOKEN_INVALID, "登录已失效，请重新登录");
            return user;
        }
    }
}
