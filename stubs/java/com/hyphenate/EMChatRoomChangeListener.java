package com.hyphenate;

import java.util.List;

/**
 * Replacement for the Easemob IM SDK's EMChatRoomChangeListener: told on the main thread when a member
 * joins or leaves a chat room the user is in, or when the room is destroyed. The server sends no other
 * room events.
 */
public interface EMChatRoomChangeListener {

    void onChatRoomDestroyed(String roomId, String roomName);

    void onMemberJoined(String roomId, String participant);

    void onMemberExited(String roomId, String roomName, String participant);

    default void onRemovedFromChatRoom(int reason, String roomId, String roomName, String participant) {
    }

    default void onMuteListAdded(String chatRoomId, List<String> mutes, long expireTime) {
    }

    default void onMuteListRemoved(String chatRoomId, List<String> mutes) {
    }

    default void onWhiteListAdded(String chatRoomId, List<String> whitelist) {
    }

    default void onWhiteListRemoved(String chatRoomId, List<String> whitelist) {
    }

    default void onAllMemberMuteStateChanged(String chatRoomId, boolean isMuted) {
    }

    default void onAdminAdded(String chatRoomId, String admin) {
    }

    default void onAdminRemoved(String chatRoomId, String admin) {
    }

    default void onOwnerChanged(String chatRoomId, String newOwner, String oldOwner) {
    }

    default void onAnnouncementChanged(String chatRoomId, String announcement) {
    }
}
