package com.hyphenate.chat;

/** Replacement for the Easemob IM SDK's EMCustomMessageBody: a custom message's event name. */
public class EMCustomMessageBody extends EMMessageBody {

    private String event;

    public EMCustomMessageBody(String event) {
        this.event = event;
    }

    public String event() {
        return event;
    }
}
