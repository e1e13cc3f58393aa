package com.zxing.camera;

import android.content.Context;

/**
 * Replacement for the scanner's CameraManager. The camera is a device: this stand-in opens
 * nothing.
 */
public class CameraManager {

    public CameraManager(Context context) {
    }
}
