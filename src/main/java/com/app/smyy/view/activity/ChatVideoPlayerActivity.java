/*
 * Plays a single video, whose URL comes from the launching intent, in a player with its own back
 * button and no title bar. initView builds a StandardVideoController with error, completion and
 * playback-control components, hiding the control bar's fullscreen button. loadData hands the URL
 * to the video view and starts playback. The lifecycle overrides forward pause, resume and release
 * to the player, and back presses go to the player first.
 */
package com.app.smyy.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.app.smyy.R;
import com.app.smyy.databinding.ChatVideoPlayerActivityBinding;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.base.presenter.BasePresenter;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * 聊天-视频播放器
 */
public class ChatVideoPlayerActivity extends BaseActivity<ChatVideoPlayerActivityBinding, BasePresenter> {

    private static final String EXTRA_URL = "extra_url";

    private String videoUrl;


    public static void goIntent(Context context, String url) {
        Intent it = new Intent(context, ChatVideoPlayerActivity.class);
        it.putExtra(EXTRA_URL, url);
        context.startActivity(it);
    }

    @Override
    public boolean getIntentData(Intent intent) {
        // The URL is stored as it is read; a null URL or one with no characters per
        // StringUtils.isNoChars returns false.
        return !StringUtils.isNoChars(videoUrl = intent.getStringExtra(EXTRA_URL));
    }

    /**
     * Left empty on purpose: the layout's own back button closes the page instead of a navigation
     * bar.
     */
    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
        binding.back.setOnClickListener(view -> finish());

        StandardVideoController mController = new StandardVideoController(this);
        VodControlView controlView = new VodControlView(this);
        //将控制栏布局中的全屏按钮隐藏。
        View fullScreen = controlView.findViewById(R.id.fullscreen);
        fullScreen.setVisibility(View.GONE);

        // The cast requires the total-time view's parent to be a LinearLayout; the margin is 16dp
        // converted to pixels.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) controlView.findViewById(R.id.total_time).getLayoutParams();
        layoutParams.rightMargin = PlayerUtils.dp2px(this, 16);

        mController.addControlComponent(new ErrorView(this));
        mController.addControlComponent(new CompleteView(this));
        mController.addControlComponent(controlView);
        binding.videoView.setVideoController(mController);
    }

    @Override
    protected void loadData() {
        // The URL must be set before start so the player has a source.
        binding.videoView.setUrl(videoUrl);
        binding.videoView.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.videoView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.videoView.release();
    }

    @Override
    public void onBackPressed() {
        // The player's onBackPressed returns true when it handled the press itself, and only
        // otherwise does the activity close.
        if (!binding.videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
