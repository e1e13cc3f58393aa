package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/** Replacement for the Easemob IM SDK's EMMessageListener: told on the main thread of new and recalled messages. */
public interface EMMessageListener {

    void onMessageReceived(List<EMMessage> messages);

    default void onCmdMessageReceived(List<EMMessage> messages) {
    }

    default void onMessageRead(List<EMMessage> messages) {
    }

    default void onMessageDelivered(List<EMMessage> messages) {
    }

    default void onMessageRecalled(List<EMMessage> messages) {
    }
}
