package com.luck.picture.lib.manager;

import android.content.Context;

import com.luck.picture.lib.basic.PictureSelector;

import java.io.File;

/**
 * Replacement for PictureSelector's PictureCacheManager.
 */
public class PictureCacheManager {

    /**
     * Deletes the files the selector made (crop results).
     */
    public static void deleteAllCacheDirFile(Context context) {
        File[] files = PictureSelector.cacheDir(context).listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
