package server;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Object storage for the COS replacement (PUT and GET {@code /cos/<bucket>/<key>}) and the
 * temporary upload keys the app asks for first.
 */
final class StorageApi {

    private StorageApi() {
    }

    static void register(SmyyServer s) {
        s.route("GET", "/user/oss/getToken", StorageApi::getToken);
        s.routePrefix("PUT", "/cos/", StorageApi::put);
        s.routePrefix("GET", "/cos/", StorageApi::get);
    }

    /** Fresh temporary keys, valid for 30 minutes (dates in ms). */
    private static Object getToken(SmyyServer.Call call) {
        call.requireUser();
        long now = System.currentTimeMillis();
        Map<String, Object> oss = new LinkedHashMap<>();
        oss.put("tmpSecretId", "AKID" + UUID.randomUUID().toString().replace("-", ""));
        oss.put("tmpSecretKey", UUID.randomUUID().toString().replace("-", ""));
        oss.put("sessionToken", UUID.randomUUID() + "-" + UUID.randomUUID());
        oss.put("startDate", now);
        oss.put("expirationDate", now + 30 * 60 * 1000);
        return oss;
    }

    /** Stores the body; answers the object's absolute URL. */
    private static Object put(SmyyServer.Call call) {
        call.server.store.objects.put(key(call), call.body);
        return new SmyyServer.Raw("text/plain", (call.server.baseUrl() + call.path).getBytes(StandardCharsets.UTF_8));
    }

    private static Object get(SmyyServer.Call call) {
        byte[] bytes = call.server.store.objects.get(key(call));
        if (bytes == null) throw new SmyyServer.ApiError("文件不存在");
        String type = URLConnection.guessContentTypeFromName(call.path);
        return new SmyyServer.Raw(type == null ? "application/octet-stream" : type, bytes);
    }

    private static String key(SmyyServer.Call call) {
        return call.path.substring("/cos/".length());
    }
}
