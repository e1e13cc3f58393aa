package com.hyphenate.chat;

/** Replacement for the Easemob IM SDK's EMMessageBody: the content of a message, by its type. */
public abstract class EMMessageBody {
}
