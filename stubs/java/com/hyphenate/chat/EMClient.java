package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;
import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Replacement for the Easemob IM SDK's EMClient: a thin client of the replacement server's IM service
 * (/im/... on the base named by the system property smyy.server). Login opens a session; while it is
 * valid a background thread polls the server and hands new messages and room events to the managers.
 * Callbacks run on the main thread.
 */
public class EMClient {

    private static final EMClient INSTANCE = new EMClient();
    static final Gson GSON = new Gson();
    static final OkHttpClient HTTP = new OkHttpClient();
    /** Runs the asynchronous calls one after another, so that messages leave in order. */
    static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "im-worker");
        t.setDaemon(true);
        return t;
    });

    private final EMChatManager chatManager = new EMChatManager();
    private final EMChatRoomManager chatroomManager = new EMChatRoomManager();
    private final EMPushManager pushManager = new EMPushManager();
    private Context context;
    private volatile String session, currentUser;
    private volatile boolean connected;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void login(String user, String pwd, EMCallBack callback) {
        if (session != null) {
            boolean same = user.equals(currentUser);
            post(() -> callback.onError(same ? 200 : 218, same ? "User is already login" : "Another user is already login"));
            return;
        }
        WORKER.execute(() -> {
            try {
                JsonObject params = new JsonObject();
                params.addProperty("user", user);
                params.addProperty("pwd", pwd);
                String token = request(null, "POST", "login", params).getAsJsonObject().get("token").getAsString();
                currentUser = user;
                session = token;
                connected = true;
                Thread poller = new Thread(() -> poll(token), "im-poll");
                poller.setDaemon(true);
                poller.start();
                post(callback::onSuccess);
            } catch (HyphenateException e) {
                post(() -> callback.onError(e.getErrorCode(), e.getMessage()));
            }
        });
    }

    public int logout(boolean unbindToken) {
        String token = session;
        session = null;
        currentUser = null;
        connected = false;
        chatManager.clear();
        if (token != null) {
            WORKER.execute(() -> {
                try {
                    request(token, "POST", "logout", null);
                } catch (HyphenateException ignored) {
                }
            });
        }
        return 0;
    }

    public boolean isConnected() {
        return connected;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatroomManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }

    /** Fetches what is new for the session until it ends; connected only while the server knows it. */
    private void poll(String token) {
        long since = 0;
        while (token.equals(session)) {
            try {
                JsonObject params = new JsonObject();
                params.addProperty("since", since);
                JsonArray events = request(token, "GET", "poll", params).getAsJsonArray();
                // a session that ended meanwhile hears nothing more
                if (!token.equals(session)) return;
                connected = true;
                for (JsonElement e : events) {
                    JsonObject event = e.getAsJsonObject();
                    since = event.get("seq").getAsLong();
                    String kind = event.get("kind").getAsString();
                    if (kind.equals("msg") || kind.equals("recall")) {
                        chatManager.onEvent(kind, event.get("msg"));
                    } else {
                        chatroomManager.onEvent(kind, text(event, "room"), text(event, "name"), text(event, "who"));
                    }
                }
            } catch (HyphenateException e) {
                if (e.getErrorCode() == 201) {
                    if (token.equals(session)) {
                        session = null;
                        connected = false;
                    }
                    return;
                }
                connected = false;
            }
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** The url itself, or with the base named by smyy.server in place of its own. */
    static HttpUrl rebase(String url) {
        return HttpUrl.get(OkGo.rewrite(url));
    }

    /** A POST of the current session, sent in the background; its answer and failure are not waited for. */
    void postLater(String path, JsonObject params) {
        WORKER.execute(() -> {
            try {
                call("POST", path, params);
            } catch (HyphenateException ignored) {
            }
        });
    }

    /** A call of the current session. */
    JsonElement call(String method, String path, JsonObject params) throws HyphenateException {
        return request(session, method, path, params);
    }

    /** One call to /im/path: GET with params as query, POST with params as JSON; answers the envelope's data. */
    static JsonElement request(String session, String method, String path, JsonObject params) throws HyphenateException {
        HttpUrl.Builder url = rebase("http://im.chat.example/im/" + path).newBuilder();
        RequestBody body = null;
        if (method.equals("GET")) {
            if (params != null) {
                for (Map.Entry<String, JsonElement> e : params.entrySet()) url.addQueryParameter(e.getKey(), e.getValue().getAsString());
            }
        } else {
            body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), params == null ? "{}" : params.toString());
        }
        Request.Builder request = new Request.Builder().url(url.build()).method(method, body);
        if (session != null) request.header("X-Im-Session", session);
        try (Response response = HTTP.newCall(request.build()).execute()) {
            JsonObject envelope = JsonParser.parseString(response.body().string()).getAsJsonObject();
            int code = envelope.get("code").getAsInt();
            if (code != 10200) throw new HyphenateException(code, text(envelope, "message"));
            return envelope.get("data");
        } catch (IOException | RuntimeException e) {
            throw new HyphenateException(300, String.valueOf(e));
        }
    }
}
