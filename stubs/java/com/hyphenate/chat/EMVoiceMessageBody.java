package com.hyphenate.chat;

/** Replacement for the Easemob IM SDK's EMVoiceMessageBody: a voice file and its length in seconds. */
public class EMVoiceMessageBody extends EMFileMessageBody {

    private int length;

    EMVoiceMessageBody() {
    }

    public int getLength() {
        return length;
    }
}
