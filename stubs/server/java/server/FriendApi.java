package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Friends, friend applications, remarks, follows, black lists and user search. */
final class FriendApi {

    /** A friend application from one user to another: fStatus 1 pending, 2 added. */
    static final class Apply {
        int id, from, to, fStatus = 1, isRead;
        String memo, remark, createTime = Store.now();
    }

    private final List<Apply> applies = new ArrayList<>();
    /** Remarks: owner id -> (friend id -> remark). */
    private final Map<Integer, Map<Integer, String>> remarks = new LinkedHashMap<>();
    private int nextApplyId = 1;

    private FriendApi() {
    }

    static void register(SmyyServer s) {
        Store st = s.store;
        FriendApi f = new FriendApi();
        s.route("GET", "/user/user/relationByUserId", c -> {
            int me = c.requireUser().uId, id = c.userParam("id").uId;
            boolean friend = st.isFriend(me, id);
            Map<String, Object> vo = new LinkedHashMap<>();
            vo.put("isFriend", friend ? 1 : 0);
            vo.put("isWatch", st.follows(me, id) ? 1 : 0);
            vo.put("isBlack", Store.of(st.blacks, me).contains(id) ? 1 : 0);
            int talk = st.privacy(id).talkType;
            vo.put("isTalk", friend || !Store.of(st.blacks, id).contains(me)
                    && (talk == 2 || talk == 1 && st.follows(id, me)) ? 1 : 0);
            return vo;
        });
        s.route("POST", "/user/fans/watch", c -> toggle(st.watches, c, "不能关注自己"));
        s.route("POST", "/user/black/user", c -> toggle(st.blacks, c, "不能屏蔽自己"));
        s.route("GET", "/user/fans/watchList", c -> list(c, Store.of(st.watches, c.requireUser().uId)));
        s.route("GET", "/user/black/userList", c -> list(c, Store.of(st.blacks, c.requireUser().uId)));
        s.route("GET", "/user/fans/fansList", c -> list(c, fans(st, c.requireUser().uId)));
        s.route("GET", "/user/friend/list", c -> list(c, Store.of(st.friends, c.requireUser().uId)));
        s.route("POST", "/user/friend/delete", c -> {
            int me = c.requireUser().uId, id = c.userParam("id").uId;
            if (!Store.of(st.friends, me).remove(id)) throw new SmyyServer.ApiError("对方不是你的好友");
            Store.of(st.friends, id).remove(me);
            f.remarks(me).remove(id);
            return null;
        });
        s.route("POST", "/user/friend/apply", c -> {
            int me = c.requireUser().uId, id = c.userParam("userId").uId;
            if (id == me) throw new SmyyServer.ApiError("不能添加自己为好友");
            if (st.isFriend(me, id)) throw new SmyyServer.ApiError("对方已是你的好友");
            f.applies.removeIf(a -> a.from == me && a.to == id && a.fStatus == 1);
            Apply a = new Apply();
            a.id = f.nextApplyId++;
            a.from = me;
            a.to = id;
            a.memo = c.param("memo");
            a.remark = c.param("remark");
            f.applies.add(a);
            return null;
        });
        s.route("GET", "/user/friend/apply/list", c -> {
            int me = c.requireUser().uId;
            List<Object> out = new ArrayList<>();
            for (int i = f.applies.size() - 1; i >= 0; i--) {
                Apply a = f.applies.get(i);
                if (a.to != me) continue;
                Map<String, Object> vo = new LinkedHashMap<>();
                vo.put("id", a.id);
                vo.put("user", Store.simple(st.users.get(a.from)));
                vo.put("memo", a.memo);
                vo.put("fStatus", a.fStatus);
                vo.put("isRead", a.isRead);
                vo.put("createTime", a.createTime);
                out.add(vo);
            }
            return c.page(out, 20);
        });
        s.route("GET", "/user/friend/apply/count", c -> {
            int me = c.requireUser().uId;
            return f.applies.stream().filter(a -> a.to == me && a.fStatus == 1 && a.isRead == 0).count();
        });
        s.route("POST", "/user/friend/apply/read", c -> {
            f.apply(c).isRead = 1;
            return null;
        });
        s.route("POST", "/user/friend/apply/del", c -> {
            f.applies.remove(f.apply(c));
            return null;
        });
        s.route("POST", "/user/friend/apply/pass", c -> {
            Apply a = f.apply(c);
            if (a.fStatus != 1) throw new SmyyServer.ApiError("该好友申请已处理");
            a.fStatus = 2;
            a.isRead = 1;
            Store.of(st.friends, a.to).add(a.from);
            Store.of(st.friends, a.from).add(a.to);
            if (a.remark != null) f.remarks(a.from).put(a.to, a.remark);
            return null;
        });
        s.route("GET", "/user/friend/remarkList", c -> {
            List<Object> out = new ArrayList<>();
            f.remarks(c.requireUser().uId).forEach((id, remark) -> out.add(Map.of("id", id, "remark", remark)));
            return c.page(out, 20);
        });
        s.route("POST", "/user/friend/setRemarkByUserId", c -> {
            int me = c.requireUser().uId, id = c.userParam("userId").uId;
            if (!st.isFriend(me, id)) throw new SmyyServer.ApiError("对方不是你的好友");
            String remark = c.param("remark");
            if (remark == null) f.remarks(me).remove(id);
            else f.remarks(me).put(id, remark);
            return null;
        });
        s.route("POST", "/user/friend/findUserByPhone", c -> {
            Store.User me = c.requireUser();
            List<Object> out = new ArrayList<>();
            for (JsonElement phone : JsonParser.parseString(new String(c.body, StandardCharsets.UTF_8)).getAsJsonArray()) {
                Store.User u = st.userByMobile(phone.getAsString());
                if (u == null || u == me || !by(st, u, "1")) continue;
                Map<String, Object> vo = fansVo(st, me.uId, u);
                vo.put("phone", phone.getAsString());
                out.add(vo);
            }
            return out;
        });
        s.route("POST", "/user/user/search", c -> {
            Store.User me = c.requireUser();
            String key = c.required("keyword");
            List<Object> out = new ArrayList<>();
            for (Store.User u : st.users.values()) {
                if (u != me && (key.equals(u.uMobile) && by(st, u, "1") || key.equals(u.uno) && by(st, u, "3")
                        || u.uNickname != null && u.uNickname.contains(key) && by(st, u, "2"))) {
                    out.add(fansVo(st, me.uId, u));
                }
            }
            return c.page(out, 20);
        });
    }

    /** The ids of the users who follow uId. */
    static Set<Integer> fans(Store st, int uId) {
        Set<Integer> out = new java.util.LinkedHashSet<>();
        st.watches.forEach((id, ids) -> {
            if (ids.contains(uId)) out.add(id);
        });
        return out;
    }

    /** Whether the user lets others find them this way (searchType 1 phone, 2 nickname, 3 id). */
    private static boolean by(Store st, Store.User u, String way) {
        return st.privacy(u.uId).searchType.contains(way);
    }

    private Map<Integer, String> remarks(int uId) {
        return remarks.computeIfAbsent(uId, k -> new LinkedHashMap<>());
    }

    /** The application the call's id names, sent to the caller. */
    private Apply apply(SmyyServer.Call c) {
        int me = c.requireUser().uId, id = c.intParam("id", 0);
        for (Apply a : applies) {
            if (a.id == id && a.to == me) return a;
        }
        throw new SmyyServer.ApiError("好友申请不存在");
    }

    /** Adds the call's id to the caller's set, or takes it out when it is there. */
    private static Object toggle(Map<Integer, Set<Integer>> relation, SmyyServer.Call c, String self) {
        Store.User me = c.requireUser();
        int id = c.userParam("id").uId;
        if (id == me.uId) throw new SmyyServer.ApiError(self);
        Set<Integer> ids = Store.of(relation, me.uId);
        if (!ids.remove(id) && ids.add(id) && relation == c.server.store.watches) {
            c.server.store.notice(id, 1, 0, me.uNickname + "关注了你");
        }
        return null;
    }

    /** A page of the users with the ids, newest first, as UserSimpleVoFans; keyword matches nickname or ID. */
    private static Object list(SmyyServer.Call c, Set<Integer> ids) {
        Store st = c.server.store;
        String key = c.param("keyword");
        int me = c.requireUser().uId;
        List<Object> out = new ArrayList<>();
        for (int id : ids) {
            Store.User u = st.users.get(id);
            if (u != null && (key == null || key.equals(u.uno) || u.uNickname != null && u.uNickname.contains(key))) {
                out.add(0, fansVo(st, me, u));
            }
        }
        return c.page(out, 20);
    }

    private static Map<String, Object> fansVo(Store st, int me, Store.User u) {
        Map<String, Object> vo = Store.simple(u);
        vo.put("isWatch", st.follows(me, u.uId) ? 1 : 0);
        return vo;
    }
}
