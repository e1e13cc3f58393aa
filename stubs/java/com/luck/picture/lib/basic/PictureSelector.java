package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * Replacement for PictureSelector v3's entry point. The device's gallery is a plain stand-in: it
 * offers the files of the app's and the public Pictures folders (see PictureSelectionModel); the
 * camera takes no picture.
 */
public class PictureSelector {
    final Activity activity;
    final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    public PictureSelectionModel openGallery(int selectMimeType) {
        return new PictureSelectionModel(this, selectMimeType);
    }

    public PictureSelectionCameraModel openCamera(int selectMimeType) {
        return new PictureSelectionCameraModel();
    }

    Activity context() {
        return activity != null ? activity : fragment.getActivity();
    }

    /**
     * Where the selector keeps the files it makes (crop results).
     */
    public static File cacheDir(Context context) {
        return new File(context.getCacheDir(), "picture_selector");
    }
}
