package xyz.doikki.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * Replacement for DKVideoPlayer's VodControlView: the bottom bar with play/pause, current time,
 * seek bar, total time and full-screen button (ids R.id.total_time and R.id.fullscreen, which the
 * app looks up). The play button follows the play state.
 */
public class VodControlView extends FrameLayout implements IControlComponent {
    private final ImageView play;

    /**
     * Unlike the library's bar, the play and full-screen buttons here get no click listener, the
     * seek bar is never moved, and both time labels stay at 00:00, because nothing updates them
     * after they are built.
     */
    public VodControlView(Context context) {
        super(context);
        int h = PlayerUtils.dp2px(context, 48);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x80000000);
        play = new ImageView(context);
        play.setImageResource(android.R.drawable.ic_media_play);
        bar.addView(play, new LinearLayout.LayoutParams(h, h));
        bar.addView(time(context, 0), new LinearLayout.LayoutParams(-2, -2));
        bar.addView(new SeekBar(context), new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(time(context, com.app.smyy.R.id.total_time), new LinearLayout.LayoutParams(-2, -2));
        ImageView fullscreen = new ImageView(context);
        fullscreen.setId(com.app.smyy.R.id.fullscreen);
        fullscreen.setImageResource(android.R.drawable.ic_menu_crop);
        bar.addView(fullscreen, new LinearLayout.LayoutParams(h, h));
        addView(bar, new LayoutParams(-1, h, Gravity.BOTTOM));
    }

    private static TextView time(Context context, int id) {
        TextView t = new TextView(context);
        if (id != 0) {
            t.setId(id);
        }
        t.setText("00:00");
        t.setTextColor(Color.WHITE);
        return t;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        play.setImageResource(playState == VideoView.STATE_PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
