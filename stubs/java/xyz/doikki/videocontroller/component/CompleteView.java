package xyz.doikki.videocontroller.component;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * Replacement for DKVideoPlayer's CompleteView: the playback-complete layer, hidden (the
 * stand-in player never completes).
 */
public class CompleteView extends FrameLayout implements IControlComponent {

    public CompleteView(Context context) {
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
