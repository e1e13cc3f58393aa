package com.hyphenate.util;

import android.content.Context;

import com.hyphenate.chat.EMClient;

import java.io.File;

/** Replacement for the Easemob IM SDK's PathUtil: the folders where chat files are kept, in the app's files. */
public class PathUtil {

    private static final PathUtil INSTANCE = new PathUtil();

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    public File getVideoPath() {
        return dir("video");
    }

    /** A folder under hyphenate/ in the app's files (the temporary folder before init). */
    public File dir(String name) {
        Context context = EMClient.getInstance().getContext();
        File dir = new File(context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir")), "hyphenate/" + name);
        dir.mkdirs();
        return dir;
    }
}
