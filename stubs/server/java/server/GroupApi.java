package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Chat groups: made from friends, with their members both here and in the
 * IM service's group; and each user's do-not-disturb list of groups and topics (the world room too).
 */
final class GroupApi {

    private GroupApi() {
    }

    static void register(SmyyServer s) {
        Store st = s.store;
        // the gIds each user has muted
        Map<Integer, Set<Integer>> mutes = new HashMap<>();
        s.route("POST", "/user/group/create", c -> {
            Store.User me = c.requireUser();
            List<Store.User> chosen = friends(c, me, c.param("ids"));
            if (chosen.isEmpty()) throw new SmyyServer.ApiError("请选择好友");
            StringBuilder title = new StringBuilder(me.uNickname);
            List<String> accounts = new ArrayList<>();
            for (Store.User u : chosen) {
                title.append("、").append(u.uNickname);
                accounts.add("user-" + u.uId);
            }
            Store.Group g = st.newGroup(2, s.im.createGroup("user-" + me.uId, accounts), title.toString(), me.uId);
            for (Store.User u : chosen) g.members.add(u.uId);
            return st.groupVo(g);
        });
        s.route("GET", "/user/group/list", c -> {
            int me = c.requireUser().uId;
            String key = c.param("keyword");
            List<Object> mine = new ArrayList<>();
            for (Store.Group g : st.groups.values()) {
                if (g.gType == 2 && g.members.contains(me) && (key == null || g.gTitle.contains(key))) mine.add(0, st.groupVo(g));
            }
            return c.page(mine, 20);
        });
        s.route("GET", "/user/group/detail", c -> st.groupVo(group(c, "groupId", false)));
        s.route("GET", "/user/group/users", c -> {
            List<Object> users = new ArrayList<>();
            for (int id : group(c, "groupId", false).members) users.add(Store.simple(st.users.get(id)));
            return c.page(users, 20);
        });
        s.route("POST", "/user/group/updateGroupName", c -> {
            Store.Group g = group(c, "id", true);
            g.gTitle = c.required("gTitle");
            g.avatar = c.param("avatar");
            g.updateTime = Store.now();
            return st.groupVo(g);
        });
        s.route("POST", "/user/group/inviteUser", c -> {
            Store.Group g = group(c, "groupId", false);
            List<String> accounts = new ArrayList<>();
            for (Store.User u : friends(c, c.requireUser(), c.param("userIds"))) {
                if (g.members.add(u.uId)) accounts.add("user-" + u.uId);
            }
            s.im.addMembers(g.gImId, accounts);
            return null;
        });
        s.route("POST", "/user/group/removeUser", c -> {
            Store.Group g = group(c, "groupId", true);
            int id = c.intParam("userId", 0);
            if (id == g.gUid) throw new SmyyServer.ApiError("不能移除群主");
            if (!g.members.remove(id)) throw new SmyyServer.ApiError("该用户不在群聊中");
            s.im.removeMember(g.gImId, "user-" + id);
            return null;
        });
        s.route("POST", "/user/group/exit", c -> {
            Store.Group g = group(c, "id", false);
            int me = c.requireUser().uId;
            // as with topics, the owner's leaving ends the group
            if (me == g.gUid) {
                disband(s, g);
            } else {
                g.members.remove(me);
                s.im.removeMember(g.gImId, "user-" + me);
            }
            return null;
        });
        s.route("POST", "/user/group/remove", c -> {
            disband(s, group(c, "id", true));
            return null;
        });
        s.route("POST", "/user/group/mute", c -> {
            Set<Integer> mine = mutes.computeIfAbsent(c.requireUser().uId, k -> new LinkedHashSet<>());
            int id = c.intParam("id", 0);
            if (!st.groups.containsKey(id)) throw new SmyyServer.ApiError("群聊不存在");
            if (!mine.remove(id)) mine.add(id);
            return null;
        });
        s.route("GET", "/user/group/mute", c -> {
            List<String> ids = new ArrayList<>();
            for (int id : mutes.getOrDefault(c.requireUser().uId, Set.of())) {
                if (st.groups.containsKey(id)) ids.add(st.groups.get(id).gImId);
            }
            return ids;
        });
    }

    private static void disband(SmyyServer s, Store.Group g) {
        s.store.groups.remove(g.gId);
        s.im.destroyGroup(g.gImId);
    }

    /** The call's group, of which the caller is a member (or the owner). */
    private static Store.Group group(SmyyServer.Call c, String param, boolean owner) {
        int me = c.requireUser().uId;
        Store.Group g = c.server.store.groups.get(c.intParam(param, 0));
        if (g == null || g.gType != 2) throw new SmyyServer.ApiError("群聊不存在");
        if (!g.members.contains(me)) throw new SmyyServer.ApiError("您已不在该群聊中");
        if (owner && g.gUid != me) throw new SmyyServer.ApiError("只有群主可以操作");
        return g;
    }

    /** The users of the comma-separated ids, each a friend of me. */
    private static List<Store.User> friends(SmyyServer.Call c, Store.User me, String ids) {
        List<Store.User> out = new ArrayList<>();
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            Store.User u = c.server.store.users.get(Integer.valueOf(id.trim()));
            if (u == null || !c.server.store.isFriend(me.uId, u.uId)) throw new SmyyServer.ApiError("只能邀请好友进群");
            out.add(u);
        }
        return out;
    }
}
