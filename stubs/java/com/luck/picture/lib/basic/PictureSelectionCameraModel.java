package com.luck.picture.lib.basic;

import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

/**
 * Replacement for PictureSelector's camera chain. The camera is a device: this stand-in takes no
 * picture, so the listener gets onCancel.
 */
public class PictureSelectionCameraModel {

    public PictureSelectionCameraModel setCompressEngine(CompressFileEngine engine) {
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        new Handler(Looper.getMainLooper()).post(listener::onCancel);
    }
}
