package com.hyphenate.chat;

import android.net.Uri;

import java.io.File;

/**
 * Replacement for the Easemob IM SDK's EMFileMessageBody: a file's server url and, once sent or
 * downloaded (EMChatManager.downloadAttachment), its local path.
 */
public class EMFileMessageBody extends EMMessageBody {

    String url;
    transient String localPath;

    EMFileMessageBody() {
    }

    public Uri getLocalUri() {
        return Uri.fromFile(new File(localPath == null ? "" : localPath));
    }
}
