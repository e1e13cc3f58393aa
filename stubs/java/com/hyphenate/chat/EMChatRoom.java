package com.hyphenate.chat;

/** Replacement for the Easemob IM SDK's EMChatRoom: a chat room as the server describes it. */
public class EMChatRoom {

    String id, name, owner;
    int memberCount;

    public int getMemberCount() {
        return memberCount;
    }
}
