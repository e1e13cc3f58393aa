package com.app.smyy.emchat.voice;

import android.content.Context;
import android.media.MediaPlayer;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.util.UriUtils;

/**
 * 语音消息播放器
 * <p>
 * Plays one voice message at a time. A clip counts as playing from play() until it completes or
 * stop() is called; either way its completion listener is told once, so the row that started it
 * can reset its animation. The id of the last clip stays readable after it stops.
 */
public class ChatVoicePlayer {

    private static ChatVoicePlayer instance;

    private final Context context;
    private MediaPlayer mediaPlayer;
    private String playingId;
    private MediaPlayer.OnCompletionListener onCompletionListener;

    private ChatVoicePlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ChatVoicePlayer getInstance(Context context) {
        if (instance == null) {
            instance = new ChatVoicePlayer(context);
        }
        return instance;
    }

    public boolean isPlaying() {
        return mediaPlayer != null;
    }

    public String getCurrentPlayingId() {
        return playingId;
    }

    /**
     * 播放环信语音消息（本地文件）
     */
    public void play(EMMessage msg, MediaPlayer.OnCompletionListener listener) {
        EMVoiceMessageBody body = (EMVoiceMessageBody) msg.getBody();
        play(msg.getMsgId(), UriUtils.getFilePath(context, body.getLocalUri()), listener);
    }

    /**
     * 播放自定义语音消息
     *
     * @param urlOrPath 网络地址或本地路径
     */
    public void play(String msgId, String urlOrPath, MediaPlayer.OnCompletionListener listener) {
        stop();
        playingId = msgId;
        onCompletionListener = listener;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        mediaPlayer.setOnCompletionListener(mp -> stop());
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            stop();
            return true;
        });
        try {
            mediaPlayer.setDataSource(urlOrPath);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            stop();
        }
    }

    public void stop() {
        if (mediaPlayer == null) {
            return;
        }
        MediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        player.release();
        MediaPlayer.OnCompletionListener listener = onCompletionListener;
        onCompletionListener = null;
        if (listener != null) {
            listener.onCompletion(player);
        }
    }
}
