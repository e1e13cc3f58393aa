/*
 * Binds an outgoing voice message over the parent's send-status handling and plays it on tap.
 * bindData scales the bubble width by clip length, shows the length and tints it from the message
 * attribute. A tap stops the adapter's shared player if busy, then plays the local file or
 * downloads it first on an AsyncTask. Playback marks the message listened and runs a frame
 * animation until the completion callback stops it.
 */
package com.app.smyy.view.adapter.chatrow;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.smyy.R;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.view.adapter.ChatMessageAdapter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.util.UriUtils;

import java.io.File;

public class ChatRowVoiceSend extends ChatRowSendBase {
    TextView voiceLengthTv;
    ImageView voiceIv;
    /**
     * Set by startVoicePlayAnimation and null before this row has played anything, hence the null
     * check when stopping.
     */
    AnimationDrawable voiceAnimation;


    public ChatRowVoiceSend(ChatMessageAdapter adapter, View itemView) {
        super(adapter, itemView);
        voiceLengthTv = itemView.findViewById(R.id.voiceLength);
        voiceIv = itemView.findViewById(R.id.voiceIcon);
    }

    @Override
    public void bindData(EMMessage message) {
        super.bindData(message);
        EMVoiceMessageBody voiceMsgBody = (EMVoiceMessageBody) message.getBody();
        String propColor = message.getStringAttribute("chat_attribute_prop_color", "#111111");
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentParentRl.getLayoutParams();
        // Width is length times dp_5, raised to at least dp_75 and capped at dp_180. With those at
        // 10, 150 and 360 px, lengths 8, 20 and 50 give 150, 200 and 360.
        layoutParams.width = (int) Math.min(adapter.getActivity().getResources().getDimension(R.dimen.dp_180), Math.max(voiceMsgBody.getLength() * adapter.getActivity().getResources().getDimension(R.dimen.dp_5), adapter.getActivity().getResources().getDimension(R.dimen.dp_75)));
        contentParentRl.setLayoutParams(layoutParams);
        // The length is shown with two trailing apostrophes, for example 12''.
        voiceLengthTv.setText(voiceMsgBody.getLength() + "''");

        // parseColor throws IllegalArgumentException on an unparseable attribute, so the catch
        // uses the color_111111 resource.
        try {
            voiceLengthTv.setTextColor(Color.parseColor(propColor));
        } catch (Exception e) {
            voiceLengthTv.setTextColor(ContextCompat.getColor(adapter.getActivity(), R.color.color_111111));
        }

        contentParentRl.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                // A busy player is stopped first whatever it was playing. When its current id
                // equals this message's id, the tap acts only as a stop. A different id lets this
                // clip start.
                if (adapter.getVoicePlayer().isPlaying()) {
                    adapter.getVoicePlayer().stop();
                    stopVoicePlayAnimation(voiceIv);
                    String msgId = adapter.getVoicePlayer().getCurrentPlayingId();
                    if (message.getMsgId().equals(msgId)) {
                        return;
                    }
                }

                // A missing path, or one that is not a regular file, sends the tap to the download
                // path instead.
                String localPath = UriUtils.getFilePath(adapter.getActivity(), voiceMsgBody.getLocalUri());
                File file = new File(localPath);
                if (file.exists() && file.isFile()) {
                    playVoice(message, voiceIv);
                    startVoicePlayAnimation(voiceIv);

                } else {
                    asyncDownloadVoice(message, voiceIv);
                }
            }
        });

    }


    public void playVoice(EMMessage message, ImageView voiceIv) {
        // The chat manager is told the message is listened only the first time it is played.
        if (!message.isListened()) {
            EMClient.getInstance().chatManager().setVoiceMessageListened(message);

        }
        // When the clip completes, the callback returns this row's icon to its still image.
        adapter.getVoicePlayer().play(message, mp -> stopVoicePlayAnimation(voiceIv));
    }


    /**
     * Stops the running animation if any and sets the still send-side icon.
     */
    public void stopVoicePlayAnimation(ImageView voiceIv) {
        if (voiceAnimation != null) {
            voiceAnimation.stop();
        }

        voiceIv.setImageResource(R.mipmap.ease_chat_to_voice_playing);

    }

    public void startVoicePlayAnimation(ImageView voiceImageView) {
        voiceImageView.setImageResource(R.drawable.voice_to_icon);
        // voice_to_icon has to be an animation-list drawable, or this cast throws
        // ClassCastException.
        voiceAnimation = (AnimationDrawable) voiceImageView.getDrawable();
        voiceAnimation.start();
    }

    /**
     * downloadAttachment is called on the worker thread. onPostExecute, on the main thread, checks
     * the file again and plays only if it exists, so a failed fetch does nothing until the user
     * taps again.
     */
    private void asyncDownloadVoice(final EMMessage message, final ImageView voiceImageView) {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                EMClient.getInstance().chatManager().downloadAttachment(message);
                return null;
            }

            @Override
            protected void onPostExecute(Void voids) {
                super.onPostExecute(voids);
                EMVoiceMessageBody voiceMsgBody = (EMVoiceMessageBody) message.getBody();
                String localPath = UriUtils.getFilePath(adapter.getActivity(), voiceMsgBody.getLocalUri());
                File file = new File(localPath);
                if (file.exists() && file.isFile()) {
                    playVoice(message, voiceImageView);
                    startVoicePlayAnimation(voiceImageView);
                }
            }
        }.execute();

    }
}
