package server;

/** Topic chat rooms (backend-api section 8); topic 1 is the world chat room. */
final class TopicApi {

    static final String WORLD_ROOM = "100001";

    private TopicApi() {
    }

    static void register(SmyyServer s) {
        Store store = s.store;
        Store.Group world = store.newGroup(1, WORLD_ROOM, "世界聊天室", 0);
        world.gMemo = "所有人的聊天室";
        s.im.createRoom(WORLD_ROOM, world.gTitle, null);
        s.route("GET", "/user/topic/detail", call -> {
            Store.Group topic = store.groups.get(call.intParam("id", 0));
            if (topic == null || topic.gType != 1) throw new SmyyServer.ApiError("话题不存在");
            return store.groupVo(topic);
        });
    }
}
