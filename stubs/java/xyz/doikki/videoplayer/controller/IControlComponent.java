package xyz.doikki.videoplayer.controller;

import android.view.View;

/**
 * Replacement for DKVideoPlayer's IControlComponent: a piece of a video controller.
 */
public interface IControlComponent {
    View getView();

    void onPlayStateChanged(int playState);
}
