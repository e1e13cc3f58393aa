package com.hyphenate.chat;

/** Replacement for the Easemob IM SDK's EMTextMessageBody: a text message's text. */
public class EMTextMessageBody extends EMMessageBody {

    private String text;

    public EMTextMessageBody(String text) {
        this.text = text;
    }

    public String getMessage() {
        return text;
    }
}
