package xyz.doikki.videoplayer.controller;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for DKVideoPlayer's BaseVideoController: a layer over the video that holds the
 * control components as child views and tells them the play state.
 */
public abstract class BaseVideoController extends FrameLayout {
    private final List<IControlComponent> components = new ArrayList<>();

    public BaseVideoController(Context context) {
        super(context);
    }

    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent c : components) {
            this.components.add(c);
            addView(c.getView(), 0);
        }
    }

    public void setPlayState(int playState) {
        for (IControlComponent c : components) {
            c.onPlayStateChanged(playState);
        }
    }
}
