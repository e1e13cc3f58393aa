/*
 * World messages go into the server's own IM world room, and each user's hidden cities sit only in
 * a map local to register, so they are lost when the server stops.
 */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The world chat room (backend-api 7.7-7.9): world messages written into its IM room, the cities
 * each user hides there; and the props that widen a message's reach.
 */
final class WorldApi {

    private WorldApi() {
    }

    static void register(SmyyServer s) {
        Store store = s.store;
        // the hidden cities of each user: cityId -> {parentId, cityId, cityName}
        Map<Integer, Map<Integer, Map<String, Object>>> blackCities = new LinkedHashMap<>();
        s.route("POST", "/user/im/sendWorldMessage", call -> {
            Store.User me = call.requireUser();
            JsonObject ext = call.json.has("messageExt") ? call.json.getAsJsonObject("messageExt") : new JsonObject();
            String type = call.required("messageType");
            JsonObject body = type.equals("TEXT") ? call.json.getAsJsonObject("textMessage")
                    : type.equals("LOCATION") ? call.json.getAsJsonObject("locationMessage") : new JsonObject();
            if (type.equals("CUSTOM")) body.addProperty("event", call.required("customEvent"));
            if (body == null) throw new SmyyServer.ApiError("消息内容不能为空");
            ext.addProperty("chat_attribute_prop_range", 4);
            ext.remove("chat_attribute_prop_color");
            ext.remove("chat_attribute_prop_image");
            if (call.param("propId") != null) {
                Map<String, Object> prop = store.props.get(call.intParam("propId", 0));
                if (prop == null) throw new SmyyServer.ApiError("道具不存在");
                int ppId = (Integer) prop.get("ppId");
                if (!"y".equals(me.uIsMember)) {
                    if (free(store, me, ppId) < 1) throw new SmyyServer.ApiError("道具数量不足");
                    store.changeProps(me, ppId, -1);
                }
                ext.addProperty("chat_attribute_prop_range", (Integer) prop.get("ppRange"));
                ext.addProperty("chat_attribute_prop_color", (String) prop.get("ppColor"));
                ext.addProperty("chat_attribute_prop_image", (String) prop.get("ppImg"));
            }
            return s.im.send("user-" + me.uId, TopicApi.WORLD_ROOM, "ChatRoom", type.equals("TEXT") ? "TXT" : type, body, ext).id;
        });
        s.route("GET", "/user/black/cityList", call ->
                new ArrayList<>(blackCities.getOrDefault(call.requireUser().uId, Map.of()).values()));
        s.route("POST", "/user/black/city", call -> {
            Map<Integer, Map<String, Object>> mine = blackCities.computeIfAbsent(call.requireUser().uId, k -> new LinkedHashMap<>());
            int id = call.intParam("id", 0);
            if (mine.remove(id) == null) {
                Map<String, Object> city = new LinkedHashMap<>();
                city.put("parentId", call.intParam("parentId", 0));
                city.put("cityId", id);
                city.put("cityName", call.required("cityName"));
                mine.put(id, city);
            }
            return null;
        });
        s.route("GET", "/user/prop/list", call -> {
            Store.User me = call.requireUser();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> prop : store.props.values()) {
                Map<String, Object> p = new LinkedHashMap<>(prop);
                p.put("free", free(store, me, (Integer) prop.get("ppId")));
                list.add(p);
            }
            return list;
        });
        s.route("GET", "/user/prop/use/list", call -> {
            int me = call.requireUser().uId;
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> r : store.propRecords) if (r.get("uId").equals(me)) mine.add(r);
            return call.page(mine, 20);
        });
    }

    private static int free(Store store, Store.User user, int ppId) {
        return store.propStock.getOrDefault(user.uId, Map.of()).getOrDefault(ppId, 0);
    }
}
