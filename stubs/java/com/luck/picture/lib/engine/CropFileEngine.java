package com.luck.picture.lib.engine;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Replacement for PictureSelector's CropFileEngine. In this stand-in the engine writes the cropped
 * image to destinationUri (a file Uri) before returning; a non-empty file there marks the media
 * as cut. fragment is the caller's fragment, or null when the selector was opened from an
 * activity.
 */
public interface CropFileEngine {
    void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode);
}
