/*
 * Holds one message's fields and converts it to and from the server's JSON wire form. fromWire
 * picks the body class from the type, marks the message SEND when its sender is the current user,
 * and keeps only primitive ext values, with integral numbers as Long and others as Double (for
 * example "3" gives 3L and "3.5" gives 3.5).
 */
package com.hyphenate.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Replacement for the Easemob IM SDK's EMMessage: one chat message with its body and attributes. A new
 * message has a local id until the server accepts it and gives it its own id and time.
 */
public class EMMessage {

    public enum Type {TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CUSTOM}

    public enum ChatType {Chat, GroupChat, ChatRoom}

    public enum Direct {SEND, RECEIVE}

    public enum Status {SUCCESS, FAIL, INPROGRESS, CREATE}

    String msgId = UUID.randomUUID().toString();
    String from, to;
    Type type;
    ChatType chatType = ChatType.Chat;
    Direct direct = Direct.SEND;
    Status status = Status.CREATE;
    EMMessageBody body;
    final Map<String, Object> attributes = new HashMap<>();
    long msgTime = System.currentTimeMillis();
    boolean listened;
    transient boolean unread;
    transient EMCallBack callback;

    /** The message on the wire: the same fields as the server's ImMessage. */
    static final class Wire {
        String id, from, to, chatType, type;
        JsonObject body, ext;
        long time;
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage();
        message.type = type;
        message.from = EMClient.getInstance().getCurrentUser();
        return message;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage message = createSendMessage(Type.TXT);
        message.body = new EMTextMessageBody(content);
        message.to = to;
        return message;
    }

    public static EMMessage createLocationSendMessage(double latitude, double longitude, String address, String to) {
        EMMessage message = createSendMessage(Type.LOCATION);
        message.body = new EMLocationMessageBody(address, latitude, longitude);
        message.to = to;
        return message;
    }

    Wire toWire() {
        Wire w = new Wire();
        w.id = msgId;
        w.from = from;
        w.to = to;
        w.chatType = chatType.name();
        w.type = type.name();
        w.body = body == null ? new JsonObject() : EMClient.GSON.toJsonTree(body).getAsJsonObject();
        w.ext = EMClient.GSON.toJsonTree(attributes).getAsJsonObject();
        w.time = msgTime;
        return w;
    }

    /** A message that came from the server. */
    static EMMessage fromWire(JsonElement json) {
        Wire w = EMClient.GSON.fromJson(json, Wire.class);
        EMMessage message = new EMMessage();
        message.msgId = w.id;
        message.from = w.from;
        message.to = w.to;
        message.chatType = ChatType.valueOf(w.chatType);
        message.type = Type.valueOf(w.type);
        message.direct = w.from.equals(EMClient.getInstance().getCurrentUser()) ? Direct.SEND : Direct.RECEIVE;
        message.status = Status.SUCCESS;
        message.msgTime = w.time;
        Class<? extends EMMessageBody> bodyClass = message.type == Type.TXT ? EMTextMessageBody.class
                : message.type == Type.LOCATION ? EMLocationMessageBody.class
                : message.type == Type.CUSTOM ? EMCustomMessageBody.class
                : message.type == Type.VOICE ? EMVoiceMessageBody.class : EMFileMessageBody.class;
        message.body = EMClient.GSON.fromJson(w.body, bodyClass);
        for (Map.Entry<String, JsonElement> e : w.ext.entrySet()) {
            // Nested ext values are dropped here, unlike the SDK, which keeps JSON object
            // attributes.
            if (!e.getValue().isJsonPrimitive()) continue;
            JsonPrimitive p = e.getValue().getAsJsonPrimitive();
            String s = p.getAsString();
            message.attributes.put(e.getKey(), p.isBoolean() ? (Object) p.getAsBoolean()
                    : !p.isNumber() ? s : s.matches("-?\\d+") ? (Object) p.getAsLong() : (Object) p.getAsDouble());
        }
        return message;
    }

    public String conversationId() {
        return chatType == ChatType.Chat && direct == Direct.RECEIVE ? from : to;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public String getFrom() {
        return from;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public Type getType() {
        return type;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Direct direct() {
        return direct;
    }

    public Status status() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void setBody(EMMessageBody body) {
        this.body = body;
    }

    public boolean isListened() {
        return listened;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.callback = callback;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, int value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, long value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, boolean value) {
        attributes.put(key, value);
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object value = attributes.get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public int getIntAttribute(String key, int defaultValue) {
        return (int) getLongAttribute(key, defaultValue);
    }

    public long getLongAttribute(String key, long defaultValue) {
        Object value = attributes.get(key);
        if (value instanceof Number) return ((Number) value).longValue();
        try {
            return value instanceof String ? Long.parseLong((String) value) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        Object value = attributes.get(key);
        return value instanceof Boolean ? (Boolean) value : value instanceof String ? Boolean.parseBoolean((String) value) : defaultValue;
    }
}
