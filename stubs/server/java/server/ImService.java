package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The IM service behind the com.hyphenate replacement, all in memory: accounts, sessions, messages,
 * conversations per account, groups and chat rooms. Clients log in at /im/login, send their session
 * token in the header X-Im-Session and fetch what is new for them with GET /im/poll?since=seq.
 * Other server parts call the public methods (register, tempAccount, createGroup, addMembers,
 * removeMember, destroyGroup, createRoom, destroyRoom, send).
 */
public final class ImService {

    /** The password the app logs its users ("user-" + uId) in with. */
    public static final String USER_PASSWORD = "EMCHAT_PASSWORD_PLACEHOLDER";

    // the IM SDK's error codes
    static final int NOT_LOGIN = 201, AUTH_FAILED = 202, USER_NOT_FOUND = 204, MSG_INVALID = 500,
            GROUP_INVALID = 600, GROUP_NOT_JOINED = 602, ROOM_INVALID = 700, ROOM_NOT_JOINED = 701;

    /**
     * One message, in the same shape as on the wire. chatType: Chat, GroupChat or ChatRoom; type: TXT,
     * IMAGE, VIDEO, VOICE, LOCATION, CUSTOM or FILE. body by type: TXT {text}, LOCATION {address,
     * latitude, longitude}, CUSTOM {event}, VOICE {url, length}, IMAGE/VIDEO/FILE {url}. ext: the
     * message attributes (string, number or boolean values).
     */
    public static final class ImMessage {
        public String id, from, to, chatType, type;
        public JsonObject body = new JsonObject(), ext = new JsonObject();
        public long time;
    }

    /** What a session is told, in order: kind msg, recall, join, leave or destroy. */
    static final class Event {
        long seq;
        String kind, room, name, who;
        ImMessage msg;
    }

    static final class Session {
        String account;
        long seq;
        final List<Event> events = new ArrayList<>();
    }

    static final class Conv {
        String id, type;
        int unread;
    }

    /** A group or a chat room. */
    static final class Room {
        String id, name, owner;
        final Set<String> members = new LinkedHashSet<>();
    }

    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> nicknames = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, List<ImMessage>> threads = new HashMap<>();
    private final Map<String, Map<String, Conv>> convs = new HashMap<>();
    private final Map<String, Room> groups = new HashMap<>();
    private final Map<String, Room> rooms = new HashMap<>();
    private long nextMsg = 100000, nextGroup = 200000000, nextGuest = 1, lastTime;

    static void register(SmyyServer s) {
        s.im.routes(s);
    }

    /** Creates (or resets the password of) an account. */
    public synchronized void register(String account, String password) {
        passwords.put(account, password);
    }

    /** A new temporary guest account: {account, password}. */
    public synchronized String[] tempAccount() {
        String[] guest = {"guest-" + nextGuest++, UUID.randomUUID().toString()};
        passwords.put(guest[0], guest[1]);
        return guest;
    }

    /** Creates a group owned by owner with these members (and the owner); returns its id. */
    public synchronized String createGroup(String owner, Collection<String> members) {
        Room g = new Room();
        g.id = String.valueOf(nextGroup++);
        g.owner = owner;
        g.members.add(owner);
        g.members.addAll(members);
        groups.put(g.id, g);
        return g.id;
    }

    public synchronized void addMembers(String groupId, Collection<String> accounts) {
        room(groups, groupId, GROUP_INVALID).members.addAll(accounts);
    }

    public synchronized void removeMember(String groupId, String account) {
        room(groups, groupId, GROUP_INVALID).members.remove(account);
    }

    public synchronized void destroyGroup(String groupId) {
        groups.remove(groupId);
    }

    /** Creates a chat room with the given id (the world room, a topic); owner may be null. */
    public synchronized void createRoom(String id, String name, String owner) {
        Room r = new Room();
        r.id = id;
        r.name = name;
        r.owner = owner;
        rooms.put(id, r);
    }

    /** Makes the account a member of the chat room (as the backend's join does) and tells the others. */
    public synchronized Room joinRoom(String id, String account) {
        Room r = room(rooms, id, ROOM_INVALID);
        if (r.members.add(account)) {
            for (String m : r.members) if (!m.equals(account)) push(m, "join", null, r.id, r.name, account);
        }
        return r;
    }

    /** Destroys a chat room and tells its members. */
    public synchronized void destroyRoom(String id) {
        Room r = rooms.remove(id);
        if (r == null) return;
        for (String m : r.members) push(m, "destroy", null, id, r.name, null);
    }

    /**
     * Speaks into a conversation as from (a user's account, or any name for the system): to is the
     * peer account, group id or room id. The sender's own clients get the message too.
     */
    public synchronized ImMessage send(String from, String to, String chatType, String type, JsonObject body, JsonObject ext) {
        ImMessage m = new ImMessage();
        m.from = from;
        m.to = to;
        m.chatType = chatType;
        m.type = type;
        if (body != null) m.body = body;
        if (ext != null) m.ext = ext;
        return deliver(m, true);
    }

    private ImMessage deliver(ImMessage m, boolean echo) {
        Set<String> to = new LinkedHashSet<>();
        if (m.chatType.equals("Chat")) {
            if (!passwords.containsKey(m.to)) throw new SmyyServer.ApiError(USER_NOT_FOUND, "用户不存在");
            to.add(m.from);
            to.add(m.to);
        } else {
            to.addAll(target(m.chatType, m.to).members);
        }
        m.id = String.valueOf(nextMsg++);
        m.time = lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        threads.computeIfAbsent(key(m.chatType, m.from, m.to), k -> new ArrayList<>()).add(m);
        for (String account : to) {
            String id = !m.chatType.equals("Chat") ? m.to : account.equals(m.from) ? m.to : m.from;
            Conv c = convs.computeIfAbsent(account, k -> new LinkedHashMap<>()).computeIfAbsent(id, k -> new Conv());
            c.id = id;
            c.type = m.chatType;
            if (!account.equals(m.from)) c.unread++;
            if (echo || !account.equals(m.from)) push(account, "msg", m, null, null, null);
        }
        return m;
    }

    private Room target(String chatType, String id) {
        return chatType.equals("GroupChat") ? room(groups, id, GROUP_INVALID) : room(rooms, id, ROOM_INVALID);
    }

    private static Room room(Map<String, Room> map, String id, int error) {
        Room r = map.get(id);
        if (r == null) throw new SmyyServer.ApiError(error, "群组或聊天室不存在");
        return r;
    }

    /** The history of a conversation: one list per peer pair, group or room. */
    private static String key(String chatType, String account, String id) {
        if (!chatType.equals("Chat")) return chatType + ":" + id;
        return account.compareTo(id) < 0 ? account + "|" + id : id + "|" + account;
    }

    private void push(String account, String kind, ImMessage msg, String room, String name, String who) {
        for (Session s : sessions.values()) {
            if (!s.account.equals(account)) continue;
            Event e = new Event();
            e.seq = ++s.seq;
            e.kind = kind;
            e.msg = msg;
            e.room = room;
            e.name = name;
            e.who = who;
            s.events.add(e);
        }
    }

    private Session session(SmyyServer.Call c) {
        Session s = sessions.get(c.headers.get("x-im-session"));
        if (s == null) throw new SmyyServer.ApiError(NOT_LOGIN, "IM 未登录");
        return s;
    }

    private Map<String, Object> roomInfo(Room r) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", r.id);
        info.put("name", r.name);
        info.put("owner", r.owner);
        info.put("memberCount", r.members.size());
        return info;
    }

    private void leave(Room r, String account) {
        if (r.members.remove(account)) {
            for (String m : r.members) push(m, "leave", null, r.id, r.name, account);
        }
    }

    private void on(SmyyServer s, String method, String path, SmyyServer.Handler h) {
        s.route(method, "/im/" + path, c -> {
            synchronized (this) {
                return h.handle(c);
            }
        });
    }

    private void routes(SmyyServer s) {
        on(s, "POST", "login", c -> {
            String user = c.required("user");
            if (!passwords.containsKey(user)) throw new SmyyServer.ApiError(USER_NOT_FOUND, "用户不存在");
            if (!passwords.get(user).equals(c.param("pwd"))) throw new SmyyServer.ApiError(AUTH_FAILED, "用户名或密码错误");
            Session session = new Session();
            session.account = user;
            String token = UUID.randomUUID().toString();
            sessions.put(token, session);
            return Map.of("token", token);
        });
        on(s, "POST", "logout", c -> {
            Session me = session(c);
            sessions.values().remove(me);
            // chat rooms keep only accounts that are online
            for (Session other : sessions.values()) if (other.account.equals(me.account)) return null;
            for (Room r : rooms.values()) leave(r, me.account);
            return null;
        });
        on(s, "GET", "poll", c -> {
            Session me = session(c);
            long since = Long.parseLong(c.params.getOrDefault("since", "0"));
            me.events.removeIf(e -> e.seq <= since);
            return new ArrayList<>(me.events);
        });
        on(s, "POST", "send", c -> {
            Session me = session(c);
            ImMessage m = SmyyServer.GSON.fromJson(c.json, ImMessage.class);
            if (m.to == null || m.chatType == null || m.type == null) throw new SmyyServer.ApiError(MSG_INVALID, "消息无效");
            m.from = me.account;
            if (!m.chatType.equals("Chat") && !target(m.chatType, m.to).members.contains(me.account)) {
                throw new SmyyServer.ApiError(m.chatType.equals("GroupChat") ? GROUP_NOT_JOINED : ROOM_NOT_JOINED, "您不在该群组或聊天室中");
            }
            return deliver(m, false);
        });
        on(s, "POST", "recall", c -> {
            Session me = session(c);
            String id = c.required("id");
            for (List<ImMessage> thread : threads.values()) {
                for (ImMessage m : thread) {
                    if (!m.id.equals(id)) continue;
                    if (!m.from.equals(me.account)) throw new SmyyServer.ApiError(MSG_INVALID, "不能撤回他人的消息");
                    thread.remove(m);
                    Set<String> to = new LinkedHashSet<>();
                    if (m.chatType.equals("Chat")) to.add(m.to);
                    else if ((m.chatType.equals("GroupChat") ? groups : rooms).containsKey(m.to)) to.addAll(target(m.chatType, m.to).members);
                    to.remove(me.account);
                    for (String account : to) push(account, "recall", m, null, null, null);
                    return null;
                }
            }
            throw new SmyyServer.ApiError(MSG_INVALID, "消息不存在");
        });
        on(s, "GET", "history", c -> {
            Session me = session(c);
            List<ImMessage> all = threads.getOrDefault(key(c.required("type"), me.account, c.required("id")), List.of());
            int end = all.size();
            String start = c.param("start");
            for (int i = 0; start != null && i < all.size(); i++) if (all.get(i).id.equals(start)) end = i;
            int size = c.intParam("size", 20);
            List<ImMessage> page = new ArrayList<>();
            for (int i = end - 1; i >= 0 && page.size() < size; i--) page.add(all.get(i));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("list", page);
            result.put("cursor", page.isEmpty() ? "" : page.get(page.size() - 1).id);
            return result;
        });
        on(s, "GET", "conversations", c -> {
            Session me = session(c);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Conv conv : convs.getOrDefault(me.account, Map.of()).values()) {
                List<ImMessage> thread = threads.getOrDefault(key(conv.type, me.account, conv.id), List.of());
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", conv.id);
                item.put("type", conv.type);
                item.put("unread", conv.unread);
                item.put("last", thread.isEmpty() ? null : thread.get(thread.size() - 1));
                list.add(item);
            }
            return list;
        });
        on(s, "POST", "read", c -> {
            Conv conv = convs.getOrDefault(session(c).account, Map.of()).get(c.required("id"));
            if (conv != null) conv.unread = c.param("msgId") == null ? 0 : Math.max(0, conv.unread - 1);
            return null;
        });
        on(s, "POST", "conversation/delete", c -> {
            convs.getOrDefault(session(c).account, new HashMap<>()).remove(c.required("id"));
            return null;
        });
        on(s, "POST", "room/join", c -> roomInfo(joinRoom(c.required("id"), session(c).account)));
        on(s, "POST", "room/leave", c -> {
            leave(room(rooms, c.required("id"), ROOM_INVALID), session(c).account);
            return null;
        });
        on(s, "GET", "room", c -> {
            session(c);
            return roomInfo(room(rooms, c.required("id"), ROOM_INVALID));
        });
        on(s, "POST", "nickname", c -> {
            nicknames.put(session(c).account, c.param("nickname"));
            return null;
        });
    }
}
