package com.hyphenate.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.PathUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Replacement for the Easemob IM SDK's EMChatManager: the conversations kept on this device, sending
 * (through the server's /im/send), recall, history from the server, and the listeners that are told on
 * the main thread of what the poll brings.
 */
public class EMChatManager {

    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id, type);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }

    public synchronized List<EMConversation> getConversationsByType(EMConversation.EMConversationType type) {
        List<EMConversation> list = new ArrayList<>();
        for (EMConversation c : conversations.values()) if (c.getType() == type) list.add(c);
        return list;
    }

    synchronized void clear() {
        conversations.clear();
    }

    private EMConversation conversationOf(EMMessage message, boolean create) {
        return getConversation(message.conversationId(), EMConversation.EMConversationType.valueOf(message.chatType.name()), create);
    }

    /** Loads the user's conversations from the server, each with its last message and unread count. */
    public void loadAllConversations() {
        try {
            for (JsonElement e : EMClient.getInstance().call("GET", "conversations", null).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                EMConversation c = getConversation(o.get("id").getAsString(),
                        EMConversation.EMConversationType.valueOf(o.get("type").getAsString()), true);
                synchronized (c) {
                    c.unread = o.get("unread").getAsInt();
                }
                if (!o.get("last").isJsonNull()) c.add(EMMessage.fromWire(o.get("last")));
            }
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
    }

    /** Forgets the conversation here and in the user's list on the server (the history stays there). */
    public boolean deleteConversation(String id, boolean deleteMessages) {
        synchronized (this) {
            conversations.remove(id);
        }
        JsonObject params = new JsonObject();
        params.addProperty("id", id);
        EMClient.getInstance().postLater("conversation/delete", params);
        return true;
    }

    /** Keeps a message in its conversation on this device only. */
    public void saveMessage(EMMessage message) {
        conversationOf(message, true).add(message);
    }

    /** Sends a message: INPROGRESS, then SUCCESS with the server's id and time, or FAIL; the status callback runs on the main thread. */
    public void sendMessage(EMMessage message) {
        saveMessage(message);
        message.status = EMMessage.Status.INPROGRESS;
        JsonObject wire = EMClient.GSON.toJsonTree(message.toWire()).getAsJsonObject();
        EMClient.WORKER.execute(() -> {
            try {
                EMMessage.Wire sent = EMClient.GSON.fromJson(EMClient.getInstance().call("POST", "send", wire), EMMessage.Wire.class);
                EMClient.post(() -> {
                    message.msgId = sent.id;
                    message.msgTime = sent.time;
                    message.status = EMMessage.Status.SUCCESS;
                    if (message.callback != null) message.callback.onSuccess();
                });
            } catch (HyphenateException e) {
                EMClient.post(() -> {
                    message.status = EMMessage.Status.FAIL;
                    if (message.callback != null) message.callback.onError(e.getErrorCode(), e.getMessage());
                });
            }
        });
    }

    /** Recalls one of the user's messages for everybody; the server refuses other people's messages. */
    public void recallMessage(EMMessage message) throws HyphenateException {
        JsonObject params = new JsonObject();
        params.addProperty("id", message.msgId);
        EMClient.getInstance().call("POST", "recall", params);
    }

    public void setVoiceMessageListened(EMMessage message) {
        message.listened = true;
    }

    /** Downloads a file message's file (blocking) and keeps its local path in the body. */
    public void downloadAttachment(EMMessage message) {
        if (!(message.body instanceof EMFileMessageBody)) return;
        EMFileMessageBody body = (EMFileMessageBody) message.body;
        File file = new File(PathUtil.getInstance().dir("files"), message.msgId);
        try (Response response = EMClient.HTTP.newCall(new Request.Builder().url(EMClient.rebase(body.url)).build()).execute();
             OutputStream out = new FileOutputStream(file)) {
            out.write(response.body().bytes());
            body.localPath = file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Fetches a page of history older than startMsgId (the newest when empty) into the conversation. */
    public void asyncFetchHistoryMessage(String conversationId, EMConversation.EMConversationType type, int pageSize,
                                         String startMsgId, EMValueCallBack<EMCursorResult<EMMessage>> callback) {
        JsonObject params = new JsonObject();
        params.addProperty("id", conversationId);
        params.addProperty("type", type.name());
        params.addProperty("size", pageSize);
        params.addProperty("start", startMsgId == null ? "" : startMsgId);
        EMClient.WORKER.execute(() -> {
            try {
                JsonObject page = EMClient.getInstance().call("GET", "history", params).getAsJsonObject();
                EMConversation c = getConversation(conversationId, type, true);
                List<EMMessage> list = new ArrayList<>();
                for (JsonElement e : page.getAsJsonArray("list")) {
                    EMMessage m = EMMessage.fromWire(e);
                    c.add(m);
                    list.add(m);
                }
                EMCursorResult<EMMessage> result = new EMCursorResult<>(list, page.get("cursor").getAsString());
                EMClient.post(() -> callback.onSuccess(result));
            } catch (HyphenateException e) {
                EMClient.post(() -> callback.onError(e.getErrorCode(), e.getMessage()));
            }
        });
    }

    /** A message or a recall from the poll: kept here, then told to the listeners on the main thread. */
    void onEvent(String kind, JsonElement json) {
        EMMessage message = EMMessage.fromWire(json);
        EMConversation c = conversationOf(message, kind.equals("msg"));
        if (kind.equals("msg")) {
            message.unread = message.direct == EMMessage.Direct.RECEIVE;
            synchronized (c) {
                if (!c.add(message)) return;
                if (message.unread) c.unread++;
            }
            List<EMMessage> list = Collections.singletonList(message);
            EMClient.post(() -> {
                for (EMMessageListener l : listeners) l.onMessageReceived(list);
            });
        } else {
            EMMessage local = c == null ? null : c.find(message.msgId);
            if (local != null) {
                c.removeMessage(local.msgId);
                message = local;
            }
            List<EMMessage> list = Collections.singletonList(message);
            EMClient.post(() -> {
                for (EMMessageListener l : listeners) l.onMessageRecalled(list);
            });
        }
    }
}
