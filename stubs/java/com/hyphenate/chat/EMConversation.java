package com.hyphenate.chat;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Replacement for the Easemob IM SDK's EMConversation: the messages of one peer, group or chat room
 * kept on this device, oldest first, and the count of those not read yet.
 */
public class EMConversation {

    public enum EMConversationType {Chat, GroupChat, ChatRoom}

    private final String id;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();
    /** Ids removed here, so that a history fetch does not bring them back. */
    private final Set<String> removed = new HashSet<>();
    int unread;

    EMConversation(String id, EMConversationType type) {
        this.id = id;
        this.type = type;
    }

    public String conversationId() {
        return id;
    }

    public EMConversationType getType() {
        return type;
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized int getUnreadMsgCount() {
        return unread;
    }

    public synchronized void markAllMessagesAsRead() {
        unread = 0;
        for (EMMessage m : messages) m.unread = false;
        read(null);
    }

    public synchronized void markMessageAsRead(String msgId) {
        EMMessage m = find(msgId);
        if (m != null && m.unread) {
            m.unread = false;
            unread = Math.max(0, unread - 1);
            read(msgId);
        }
    }

    private void read(String msgId) {
        JsonObject params = new JsonObject();
        params.addProperty("id", id);
        if (msgId != null) params.addProperty("msgId", msgId);
        EMClient.getInstance().postLater("read", params);
    }

    /** Up to pageSize messages before startMsgId (the newest ones when it is empty), oldest first. */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = messages.size();
        for (int i = 0; startMsgId != null && i < messages.size(); i++) {
            if (startMsgId.equals(messages.get(i).msgId)) end = i;
        }
        return new ArrayList<>(messages.subList(Math.max(0, end - pageSize), end));
    }

    public synchronized void removeMessage(String msgId) {
        EMMessage m = find(msgId);
        if (m == null) return;
        messages.remove(m);
        removed.add(msgId);
        if (m.unread) unread = Math.max(0, unread - 1);
    }

    synchronized EMMessage find(String msgId) {
        for (EMMessage m : messages) if (m.msgId.equals(msgId)) return m;
        return null;
    }

    /** Adds a message in time order, unless it is here already or was removed here. */
    synchronized boolean add(EMMessage m) {
        if (removed.contains(m.msgId) || find(m.msgId) != null) return false;
        int i = messages.size();
        while (i > 0 && messages.get(i - 1).msgTime > m.msgTime) i--;
        messages.add(i, m);
        return true;
    }
}
