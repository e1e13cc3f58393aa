/*
 * Serves moments, goods, comments and likes from the shared Store. The list method keeps the
 * moments that pass both a route's filter and the visible check. It prepends each one, which
 * reverses the store's iteration order, then sorts by the given comparator (the nearby route sorts
 * by great-circle distance) and returns pages of 10. Opening page 1 of the friends or following
 * feed records the store's next moment id. Unread counts then take only type-1 moments with an id
 * at or above that mark. Likes on moments and comments toggle: a second call removes the like.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Moments and goods (type 2), comments and likes (backend-api sections 2, 3, 4.1-4.2). */
final class MomentApi {

    private final Store store;
    /** The newest moment id each user has seen in the friends (type 1) and following (type 2) feeds. */
    private final Map<Integer, Integer> friendsRead = new HashMap<>(), followRead = new HashMap<>();

    private MomentApi(Store store) {
        this.store = store;
    }

    static void register(SmyyServer s) {
        MomentApi api = new MomentApi(s.store);
        Store store = s.store;
        s.route("POST", "/user/news/save", api::save);
        s.route("GET", "/user/news/recommend", call -> api.list(call, call.user(), m -> m.type == 1, null));
        s.route("GET", "/user/news/nearby", call -> {
            double lat = Double.parseDouble(call.required("lat")), lng = Double.parseDouble(call.required("lng"));
            return api.list(call, call.user(), m -> m.type == 1 && m.fields.has("nLatitude"),
                    Comparator.comparingDouble(m -> distance(m, lat, lng)));
        });
        s.route("GET", "/user/news/relation", call -> {
            Store.User me = call.requireUser();
            boolean friends = call.intParam("type", 1) == 1;
            if (call.intParam("pageNo", 1) == 1) (friends ? api.friendsRead : api.followRead).put(me.uId, store.nextMomentId);
            return api.list(call, me, m -> m.type == 1 && (friends ? store.isFriend(me.uId, m.nUId) : store.follows(me.uId, m.nUId)), null);
        });
        s.route("GET", "/user/news/unRead", call -> {
            Store.User me = call.requireUser();
            Map<String, Object> unread = new LinkedHashMap<>();
            unread.put("userId", me.uId);
            unread.put("friendNewsCount", api.unread(me, api.friendsRead, store::isFriend));
            unread.put("watchNewsCount", api.unread(me, api.followRead, store::follows));
            return unread;
        });
        s.route("GET", "/user/news/detail", call -> {
            Store.Moment m = store.moments.get(call.intParam("newsId", 0));
            return m == null || !api.visible(m, call.user()) ? null : api.vo(m, call.user(), null);
        });
        s.route("GET", "/user/news/listByUserId", call -> {
            int userId = call.intParam("userId", 0), type = call.intParam("type", 1);
            String year = call.param("yearStr");
            return api.list(call, call.user(), m -> m.nUId == userId && m.type == type
                    && (year == null || m.createTime.startsWith(year)), null);
        });
        s.route("GET", "/user/news/search", call -> {
            String keyword = call.required("keyword");
            return api.list(call, call.requireUser(), m -> m.type == 1 && m.text("nContent").contains(keyword), null);
        });
        s.route("POST", "/user/news/del", call -> {
            Store.Moment m = api.mine(call);
            store.moments.remove(m.nId);
            store.comments.values().removeIf(c -> c.ntcNId == m.nId);
            store.stars.values().forEach(stars -> stars.remove(m.nId));
            return null;
        });
        s.route("POST", "/user/like/save", call -> {
            Store.User me = call.requireUser();
            Store.Moment m = api.visibleMoment(call.intParam("id", 0), me);
            if (!m.likes.remove(me.uId)) {
                m.likes.add(me.uId);
                store.interact(m.nUId, me, 3, m.nId, 0, 0);
            }
            return null;
        });
        s.route("POST", "/user/comment/save", api::comment);
        s.route("GET", "/user/comment/list", call -> {
            Store.User me = call.requireUser();
            Store.Moment m = api.visibleMoment(call.intParam("newsId", 0), me);
            int parentId = call.intParam("parentId", 0);
            List<Object> out = new ArrayList<>();
            for (Store.Comment c : store.comments.values()) {
                if (c.ntcNId == m.nId && c.parentId == parentId) out.add(api.commentVo(c, me));
            }
            java.util.Collections.reverse(out);
            return call.page(out, 10);
        });
        s.route("POST", "/user/like/commentLike", call -> {
            Store.User me = call.requireUser();
            Store.Comment c = store.comments.get(call.intParam("id", 0));
            if (c == null) throw new SmyyServer.ApiError("评论不存在");
            if (!c.likes.remove(me.uId)) {
                c.likes.add(me.uId);
                store.interact(c.ntcUId, me, 4, c.ntcNId, c.ntcId, 0);
            }
            return null;
        });
    }

    /** Publishes a moment or good, or replaces the fields of one of mine (with id). */
    private Object save(SmyyServer.Call call) {
        Store.User me = call.requireUser();
        JsonObject fields = call.json.deepCopy();
        int type = call.intParam("type", 1);
        if (type == 2 ? call.param("title") == null || call.param("resUrl") == null
                : call.param("nContent") == null && call.param("resUrl") == null) {
            throw new SmyyServer.ApiError("请输入内容");
        }
        Store.Moment m;
        if (call.param("id") != null) {
            m = mine(call);
        } else {
            m = new Store.Moment();
            m.nId = store.nextMomentId++;
            m.nUId = me.uId;
            m.createTime = Store.now();
            store.moments.put(m.nId, m);
        }
        m.type = type;
        m.privateType = call.intParam("privateType", 1);
        m.friendIds.clear();
        for (String id : call.params.getOrDefault("friendIds", "").split(",")) {
            if (!id.isEmpty()) m.friendIds.add(Integer.parseInt(id));
        }
        for (String key : new String[]{"id", "friendIds", "nLatitude", "nLongitude"}) fields.remove(key);
        if (call.param("nLatitude") != null && call.param("nLongitude") != null) {
            fields.addProperty("nLatitude", call.param("nLatitude"));
            fields.addProperty("nLongitude", call.param("nLongitude"));
        }
        m.fields = fields;
        return null;
    }

    private Object comment(SmyyServer.Call call) {
        Store.User me = call.requireUser();
        String content = call.param("ntcContent");
        if (content == null || content.trim().isEmpty()) throw new SmyyServer.ApiError("请输入评论内容");
        Store.Moment m = visibleMoment(call.intParam("ntcNId", 0), me);
        Store.Comment c = new Store.Comment();
        c.parentId = call.intParam("parentId", 0);
        Store.Comment parent = store.comments.get(c.parentId);
        if (c.parentId != 0 && (parent == null || parent.ntcNId != m.nId)) throw new SmyyServer.ApiError("评论不存在");
        c.ntcId = store.nextCommentId++;
        c.ntcNId = m.nId;
        c.ntcUId = me.uId;
        c.ntcUIds = call.intParam("ntcUIds", 0);
        c.ntcContent = content;
        c.createTime = Store.now();
        store.comments.put(c.ntcId, c);
        store.interact(parent == null ? m.nUId : parent.ntcUId, me, parent == null ? 1 : 2, m.nId, c.parentId, c.ntcId);
        return commentVo(c, me);
    }

    /** Who may see a moment: all (1), the author and the chosen friends (2), the author alone (3). */
    private boolean visible(Store.Moment m, Store.User me) {
        if (me != null && me.uId == m.nUId) return true;
        if (m.privateType == 3) return false;
        return m.privateType != 2 || me != null && m.friendIds.contains(me.uId);
    }

    private Store.Moment visibleMoment(int id, Store.User me) {
        Store.Moment m = store.moments.get(id);
        if (m == null || !visible(m, me)) throw new SmyyServer.ApiError("动态已失效");
        return m;
    }

    /** The moment of the call's id, when it is the caller's. */
    private Store.Moment mine(SmyyServer.Call call) {
        Store.User me = call.requireUser();
        Store.Moment m = store.moments.get(call.intParam("id", 0));
        if (m == null) throw new SmyyServer.ApiError("动态已失效");
        if (m.nUId != me.uId) throw new SmyyServer.ApiError("只能修改自己的动态");
        return m;
    }

    private int unread(Store.User me, Map<Integer, Integer> read, java.util.function.BiPredicate<Integer, Integer> related) {
        int count = 0;
        for (Store.Moment m : store.moments.values()) {
            if (m.type == 1 && m.nId >= read.getOrDefault(me.uId, 0) && related.test(me.uId, m.nUId) && visible(m, me)) count++;
        }
        return count;
    }

    /** One page of the moments the caller may see that pass the filter: newest first, or in the given order. */
    private List<Object> list(SmyyServer.Call call, Store.User me, Predicate<Store.Moment> filter, Comparator<Store.Moment> order) {
        List<Store.Moment> found = new ArrayList<>();
        for (Store.Moment m : store.moments.values()) {
            if (filter.test(m) && visible(m, me)) found.add(0, m);
        }
        if (order != null) found.sort(order);
        List<Object> out = new ArrayList<>();
        for (Store.Moment m : call.page(found, 10)) {
            out.add(vo(m, me, order == null ? null : call));
        }
        return out;
    }

    /** The app's Moment; with the nearby call, its author's distance from the sent position. */
    private JsonObject vo(Store.Moment m, Store.User me, SmyyServer.Call nearby) {
        JsonObject vo = m.fields.deepCopy();
        vo.addProperty("nId", m.nId);
        vo.addProperty("nUId", m.nUId);
        vo.addProperty("type", m.type);
        vo.addProperty("privateType", m.privateType);
        vo.addProperty("createTime", m.createTime);
        JsonObject user = simple(m.nUId);
        if (nearby != null) {
            double km = distance(m, Double.parseDouble(nearby.param("lat")), Double.parseDouble(nearby.param("lng")));
            user.addProperty("distance", String.format(java.util.Locale.ROOT, "%.2f", km));
        }
        vo.add("user", user);
        vo.addProperty("nUpnum", m.likes.size());
        // a good's isLike is the caller's star of it: GoodDetailActivity shows it as 已收藏
        vo.addProperty("isLike", me != null && (m.type == 2 ? Store.of(store.stars, me.uId).contains(m.nId) : m.likes.contains(me.uId)) ? 1 : 0);
        List<JsonElement> likes = new ArrayList<>();
        for (int uId : m.likes) likes.add(0, simple(uId));
        vo.add("likeList", SmyyServer.GSON.toJsonTree(likes));
        List<JsonElement> privilege = new ArrayList<>();
        for (int uId : m.friendIds) privilege.add(simple(uId));
        vo.add("privilegeList", SmyyServer.GSON.toJsonTree(privilege));
        vo.addProperty("nCommentnum", store.comments.values().stream().filter(c -> c.ntcNId == m.nId).count());
        return vo;
    }

    private JsonObject commentVo(Store.Comment c, Store.User me) {
        JsonObject vo = new JsonObject();
        vo.addProperty("ntcId", c.ntcId);
        vo.addProperty("ntcNId", c.ntcNId);
        vo.addProperty("ntcUId", c.ntcUId);
        vo.addProperty("ntcUIds", c.ntcUIds);
        vo.addProperty("parentId", c.parentId);
        vo.addProperty("ntcContent", c.ntcContent);
        vo.addProperty("createTime", c.createTime);
        vo.addProperty("isLike", c.likes.contains(me.uId) ? 1 : 0);
        vo.addProperty("likeCount", c.likes.size());
        vo.addProperty("replyCount", store.comments.values().stream().filter(r -> r.parentId == c.ntcId).count());
        vo.add("userSimpleVo", simple(c.ntcUId));
        if (c.ntcUIds != 0) vo.add("replyUser", simple(c.ntcUIds));
        return vo;
    }

    private JsonObject simple(int uId) {
        Store.User user = store.users.get(uId);
        return user == null ? new JsonObject() : SmyyServer.GSON.toJsonTree(Store.simple(user)).getAsJsonObject();
    }

    /** Kilometres between the moment's place and a position. */
    private static double distance(Store.Moment m, double lat, double lng) {
        double lat2 = Math.toRadians(Double.parseDouble(m.text("nLatitude"))), lat1 = Math.toRadians(lat);
        double dLng = Math.toRadians(Double.parseDouble(m.text("nLongitude")) - lng);
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }
}
