package xyz.doikki.videocontroller;

import android.content.Context;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * Replacement for DKVideoPlayer's StandardVideoController: the controller the app fills with
 * components.
 */
public class StandardVideoController extends BaseVideoController {

    public StandardVideoController(Context context) {
        super(context);
    }
}
