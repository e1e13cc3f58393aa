/*
 * Sums the bytes of the internal and external cache directories by walking them recursively and
 * turns the total into a short size label. Clearing walks the same two trees, deleting files and
 * subdirectories from the bottom up while leaving both top directories in place.
 */
package com.app.smyy.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 缓存: the app's internal and external cache directories.
 */
public class CacheUtils {

    /**
     * 缓存大小, e.g. "0K", "12.5KB", "1.20MB".
     */
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can return null when shared storage is unavailable; getFolderSize
        // counts that as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        double kb = size / 1024.0;
        // Example: 1536 bytes is 1.5 KB and gives "1.5KB"; 3,145,728 bytes is 3072 KB, which gives
        // "3.00MB". Locale.US keeps the decimal point a dot.
        if (kb < 1) return "0K";
        if (kb < 1024) return String.format(Locale.US, "%.1fKB", kb);
        double mb = kb / 1024;
        if (mb < 1024) return String.format(Locale.US, "%.2fMB", mb);
        return String.format(Locale.US, "%.2fGB", mb / 1024);
    }

    /**
     * 清除缓存: deletes everything inside the cache directories, keeping the directories.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * A missing file or a null directory counts as 0; a directory adds up its children
     * recursively.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += getFolderSize(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        // listFiles returns null for a plain file or an unreadable directory, which ends the
        // recursion there.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // Children go first because File.delete fails on a directory that is not empty.
            deleteContents(child);
            child.delete();
        }
    }
}
