package com.hyphenate.util;

import android.content.Context;
import android.net.Uri;

/** Replacement for the Easemob IM SDK's UriUtils: the file path of a file Uri. */
public class UriUtils {

    public static String getFilePath(Context context, Uri uri) {
        return uri == null ? null : uri.getPath();
    }
}
