/*
 * Joins, leaves and reads chat rooms through EMClient's HTTP calls, and passes room events from
 * the poll to the registered listeners; join results and listener calls are posted to the main
 * thread.
 */
package com.hyphenate.chat;

import com.google.gson.JsonObject;
import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Replacement for the Easemob IM SDK's EMChatRoomManager: joins and leaves chat rooms on the server,
 * reads a room's details, and tells the listeners on the main thread of room events from the poll.
 */
public class EMChatRoomManager {

    private final List<EMChatRoomChangeListener> listeners = new CopyOnWriteArrayList<>();

    public void addChatRoomChangeListener(EMChatRoomChangeListener listener) {
        listeners.add(listener);
    }

    public void removeChatRoomListener(EMChatRoomChangeListener listener) {
        listeners.remove(listener);
    }

    public void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callback) {
        JsonObject params = new JsonObject();
        params.addProperty("id", roomId);
        EMClient.WORKER.execute(() -> {
            try {
                EMChatRoom room = EMClient.GSON.fromJson(EMClient.getInstance().call("POST", "room/join", params), EMChatRoom.class);
                EMClient.post(() -> callback.onSuccess(room));
            } catch (HyphenateException e) {
                EMClient.post(() -> callback.onError(e.getErrorCode(), e.getMessage()));
            }
        });
    }

    public void leaveChatRoom(String roomId) {
        JsonObject params = new JsonObject();
        params.addProperty("id", roomId);
        EMClient.getInstance().postLater("room/leave", params);
    }

    /** Blocking. */
    public EMChatRoom fetchChatRoomFromServer(String roomId) throws HyphenateException {
        JsonObject params = new JsonObject();
        params.addProperty("id", roomId);
        return EMClient.GSON.fromJson(EMClient.getInstance().call("GET", "room", params), EMChatRoom.class);
    }

    void onEvent(String kind, String room, String name, String who) {
        EMClient.post(() -> {
            for (EMChatRoomChangeListener l : listeners) {
                if (kind.equals("join")) l.onMemberJoined(room, who);
                else if (kind.equals("leave")) l.onMemberExited(room, name, who);
                else if (kind.equals("destroy")) l.onChatRoomDestroyed(room, name);
            }
        });
    }
}
