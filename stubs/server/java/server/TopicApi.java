/*
 * Topics and their members live only in the in-memory Store; the world chat room is created again
 * at each start, and each new topic gets the IM room id 100000 plus its gId.
 */
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Topic chat rooms; topic 1 is the world chat room. */
final class TopicApi {

    static final String WORLD_ROOM = "100001";

    private TopicApi() {
    }

    static void register(SmyyServer s) {
        Store store = s.store;
        Store.Group world = store.newGroup(1, WORLD_ROOM, "世界聊天室", 0);
        world.gMemo = "所有人的聊天室";
        s.im.createRoom(WORLD_ROOM, world.gTitle, null);
        s.route("GET", "/user/topic/detail", call -> store.groupVo(topic(store, call.intParam("id", 0))));
        s.route("GET", "/user/topic/list", call -> {
            call.requireUser();
            String keyword = call.param("keyword");
            List<Map<String, Object>> all = new ArrayList<>();
            for (Store.Group g : store.groups.values()) {
                if (g.gType == 1 && g != world && (keyword == null || g.gTitle.contains(keyword)
                        || g.gMemo != null && g.gMemo.contains(keyword))) all.add(0, store.groupVo(g));
            }
            return call.page(all, 10);
        });
        s.route("POST", "/user/topic/save", call -> {
            Store.User me = call.requireUser();
            String name = call.required("name");
            Store.Group topic;
            if (call.param("id") != null) {
                topic = topic(store, call.intParam("id", 0));
                if (topic.gUid != me.uId) throw new SmyyServer.ApiError("只有话题创建者可以编辑");
                topic.updateTime = Store.now();
            } else {
                topic = store.newGroup(1, null, name, me.uId);
                topic.gImId = String.valueOf(100000 + topic.gId);
                s.im.createRoom(topic.gImId, name, "user-" + me.uId);
                s.im.joinRoom(topic.gImId, "user-" + me.uId);
            }
            topic.gTitle = name;
            topic.gMemo = call.param("description");
            if (call.param("avatar") != null) topic.avatar = call.param("avatar");
            return null;
        });
        s.route("POST", "/user/topic/join", call -> {
            Store.User me = call.requireUser();
            Store.Group topic = topic(store, call.intParam("id", 0));
            topic.members.add(me.uId);
            s.im.joinRoom(topic.gImId, "user-" + me.uId);
            return null;
        });
        s.route("POST", "/user/topic/exit", call -> {
            Store.User me = call.requireUser();
            Store.Group topic = topic(store, call.intParam("id", 0));
            if (topic.gUid == me.uId) {
                store.groups.remove(topic.gId);
                s.im.destroyRoom(topic.gImId);
            } else {
                topic.members.remove(me.uId);
            }
            return null;
        });
    }

    private static Store.Group topic(Store store, int id) {
        Store.Group topic = store.groups.get(id);
        if (topic == null || topic.gType != 1) throw new SmyyServer.ApiError("话题不存在");
        return topic;
    }
}
