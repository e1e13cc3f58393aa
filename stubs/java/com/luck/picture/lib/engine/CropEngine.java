package com.luck.picture.lib.engine;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/**
 * Replacement for PictureSelector's older CropEngine. In this stand-in the engine crops before
 * returning and sets cutPath/cut on currentLocalMedia. fragment is the caller's fragment, or null
 * when the selector was opened from an activity.
 */
public interface CropEngine {
    void onStartCrop(Fragment fragment, LocalMedia currentLocalMedia, ArrayList<LocalMedia> dataSource, int requestCode);
}
