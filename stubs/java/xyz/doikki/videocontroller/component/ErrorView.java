package xyz.doikki.videocontroller.component;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * Replacement for DKVideoPlayer's ErrorView: the playback-error layer, hidden (the stand-in player
 * reports no error).
 */
public class ErrorView extends LinearLayout implements IControlComponent {

    public ErrorView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }
}
