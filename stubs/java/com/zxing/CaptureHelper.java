package com.zxing;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.zxing.camera.CameraManager;

/**
 * Replacement for the scanner's CaptureHelper. The camera is a device: this stand-in opens no
 * camera and so delivers no frame and no result; the lifecycle calls only keep the helper's state.
 */
public class CaptureHelper {
    private final Activity activity;
    private final SurfaceView surfaceView;
    private final ViewfinderView viewfinderView;
    private final CameraManager cameraManager;
    private OnCaptureCallback onCaptureCallback;

    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        this.viewfinderView = viewfinderView;
        this.cameraManager = new CameraManager(activity);
    }

    public CaptureHelper setOnCaptureCallback(OnCaptureCallback callback) {
        this.onCaptureCallback = callback;
        return this;
    }

    public void onCreate() {
    }

    public void onResume() {
        viewfinderView.invalidate();
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /**
     * Pinch zoom needs a camera, so no touch is consumed.
     */
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }
}
