package com.app.smyy.emchat.voice;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.app.smyy.databinding.ChatVoiceRecorderAnimViewBinding;

import java.io.File;

/**
 * 按住说话的录音控件
 * <p>
 * While the talk button is held it records an AMR file and shows itself with a hint; with the
 * finger moved up off the button the hint turns to "release to cancel". On release the file and
 * its length in seconds go to the callback, unless cancelled or shorter than a second.
 */
public class VoiceRecorderView extends RelativeLayout {

    private final ChatVoiceRecorderAnimViewBinding binding;
    private MediaRecorder recorder;
    private File voiceFile;
    private long startTime;

    public VoiceRecorderView(Context context) {
        this(context, null);
    }

    public VoiceRecorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceRecorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ChatVoiceRecorderAnimViewBinding.inflate(LayoutInflater.from(context), this, true);
        setVisibility(INVISIBLE);
    }

    public interface VoiceRecorderCallback {
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
    }

    /**
     * 按住说话按钮的触摸事件
     */
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, VoiceRecorderCallback callback) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                startRecording();
                return true;
            case MotionEvent.ACTION_MOVE:
                binding.recordingHint.setText(event.getY() < 0 ? "松开手指，取消发送" : "手指上滑，取消发送");
                return true;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                if (event.getY() < 0) {
                    stopRecording(true);
                } else {
                    int length = stopRecording(false);
                    if (length > 0) {
                        callback.onVoiceRecordComplete(voiceFile.getAbsolutePath(), length);
                    } else {
                        Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            default:
                v.setPressed(false);
                stopRecording(true);
                return false;
        }
    }

    private void startRecording() {
        stopRecording(true);
        setVisibility(VISIBLE);
        binding.recordingHint.setText("手指上滑，取消发送");
        voiceFile = new File(getContext().getCacheDir(), "voice" + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setAudioChannels(1);
            recorder.setAudioSamplingRate(8000);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            startTime = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
            Toast.makeText(getContext(), "录音失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * @return 录音时长（秒），没有在录音时为 0；discard 时删除文件
     */
    private int stopRecording(boolean discard) {
        setVisibility(INVISIBLE);
        if (recorder == null) {
            return 0;
        }
        int length = (int) ((System.currentTimeMillis() - startTime) / 1000);
        try {
            recorder.stop();
        } catch (Exception e) {
            // stop() throws when nothing was recorded yet.
            length = 0;
        }
        recorder.release();
        recorder = null;
        if (discard || length <= 0) {
            voiceFile.delete();
            return 0;
        }
        return length;
    }
}
