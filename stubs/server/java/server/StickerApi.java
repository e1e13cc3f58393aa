/*
 * Stickers are kept only in a map local to register, so they are lost when the server stops, and
 * one id counter serves all users.
 */
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Each user's animated stickers, in the user's order (backend-api 7.1-7.4). */
final class StickerApi {

    private StickerApi() {
    }

    static void register(SmyyServer s) {
        Map<Integer, List<Map<String, Object>>> stickers = new HashMap<>();
        int[] nextId = {1};
        s.route("GET", "/user/diagram/list", call -> stickers.computeIfAbsent(call.requireUser().uId, k -> new ArrayList<>()));
        s.route("POST", "/user/diagram/add", call -> {
            List<Map<String, Object>> mine = stickers.computeIfAbsent(call.requireUser().uId, k -> new ArrayList<>());
            String url = call.required("imageUrl");
            for (Map<String, Object> sticker : mine) if (url.equals(sticker.get("imageUrl"))) return null;
            Map<String, Object> sticker = new LinkedHashMap<>();
            sticker.put("id", nextId[0]++);
            sticker.put("imageUrl", url);
            mine.add(sticker);
            return null;
        });
        s.route("POST", "/user/diagram/delete", call -> {
            List<String> ids = List.of(call.required("ids").split(","));
            stickers.getOrDefault(call.requireUser().uId, new ArrayList<>()).removeIf(e -> ids.contains(String.valueOf(e.get("id"))));
            return null;
        });
        s.route("POST", "/user/diagram/order", call -> {
            List<Map<String, Object>> mine = stickers.getOrDefault(call.requireUser().uId, new ArrayList<>());
            List<Map<String, Object>> front = new ArrayList<>();
            for (String id : call.required("ids").split(",")) {
                for (Map<String, Object> e : mine) if (id.equals(String.valueOf(e.get("id")))) front.add(e);
            }
            mine.removeAll(front);
            mine.addAll(0, front);
            return null;
        });
    }
}
