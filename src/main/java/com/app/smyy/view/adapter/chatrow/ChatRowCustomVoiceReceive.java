/*
 * Binds a received voice message row: it reads the clip URL, duration and text colour from message
 * attributes, sizes the bubble by duration, and toggles playback through the voice player that the
 * adapter shares across rows. A tap first stops any playing clip and resets this row's icon. If
 * the stopped clip belonged to this message, the tap ends there; otherwise this message's clip
 * starts. voiceAnimation holds the frame animation started by startVoicePlayAnimation so that
 * stopVoicePlayAnimation can halt it later.
 */
package com.app.smyy.view.adapter.chatrow;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.smyy.R;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.view.adapter.ChatMessageAdapter;
import com.hyphenate.chat.EMMessage;

public class ChatRowCustomVoiceReceive extends ChatRowReceiveBase {

    TextView voiceLengthTv;
    ImageView voiceIv;
    AnimationDrawable voiceAnimation;

    public ChatRowCustomVoiceReceive(ChatMessageAdapter adapter, View itemView) {
        super(adapter, itemView);
        voiceLengthTv = itemView.findViewById(R.id.voiceLength);
        voiceIv = itemView.findViewById(R.id.voiceIcon);
    }

    @Override
    public void bindData(EMMessage message) {
        super.bindData(message);
        String propColor = message.getStringAttribute("chat_attribute_prop_color", "#111111");
        String voicePath = message.getStringAttribute("chat_attribute_media_url", null);
        long voiceLength = message.getLongAttribute("chat_attribute_media_duration", 0L);

        // bubble width grows with duration, clamped between dp_75 and dp_180
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentParentRl.getLayoutParams();
        // If the dimens hold 5, 75 and 180 dp, a 10 s clip gives 50 dp and is raised to 75 dp, a
        // 20 s clip stays at 100 dp, and a 40 s clip gives 200 dp and is capped at 180 dp.
        params.width = (int) Math.min(adapter.getActivity().getResources().getDimension(R.dimen.dp_180),
                Math.max(voiceLength * adapter.getActivity().getResources().getDimension(R.dimen.dp_5),
                        adapter.getActivity().getResources().getDimension(R.dimen.dp_75)));
        contentParentRl.setLayoutParams(params);
        // Shows the seconds followed by two apostrophes, for example 12''; a message with no
        // duration attribute shows 0''.
        voiceLengthTv.setText(voiceLength + "''");

        // The "#111111" default only covers a missing attribute; a present but malformed colour
        // makes parseColor throw, and the catch applies the fixed colour resource instead.
        try {
            voiceLengthTv.setTextColor(Color.parseColor(propColor));
        } catch (Exception e) {
            voiceLengthTv.setTextColor(ContextCompat.getColor(adapter.getActivity(), R.color.color_111111));
        }

        contentParentRl.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                // The player is shared, so whatever is playing is stopped before anything else
                // happens, whichever row started it.
                if (adapter.getVoicePlayer().isPlaying()) {
                    adapter.getVoicePlayer().stop();
                    stopVoicePlayAnimation(voiceIv);
                    String currentPlayingId = adapter.getVoicePlayer().getCurrentPlayingId();
                    // Tapping the row that was playing acts as a stop toggle rather than a
                    // restart.
                    if (message.getMsgId().equals(currentPlayingId)) {
                        return;
                    }
                }
                playVoice(message.getMsgId(), voicePath, voiceIv);
            }
        });
    }

    public void playVoice(String id, String voiceUrl, ImageView img) {
        // With no URL attribute voiceUrl is null; when isNoChars flags it, neither the animation
        // nor playback starts.
        if (StringUtils.isNoChars(voiceUrl)) {
            return;
        }
        startVoicePlayAnimation(img);
        // The completion callback restores the static icon when the clip finishes by itself.
        adapter.getVoicePlayer().play(id, voiceUrl, mp -> stopVoicePlayAnimation(img));
    }

    public void stopVoicePlayAnimation(ImageView audioPlayBg) {
        // Stays null until the first start, so a stop before any playback only resets the icon.
        if (voiceAnimation != null) {
            voiceAnimation.stop();
        }
        audioPlayBg.setImageResource(R.mipmap.ease_chat_from_voice_playing);
    }

    public void startVoicePlayAnimation(ImageView audioPlayBg) {
        audioPlayBg.setImageResource(R.drawable.voice_from_icon);
        // The cast relies on voice_from_icon being a frame-animation drawable.
        voiceAnimation = (AnimationDrawable) audioPlayBg.getDrawable();
        voiceAnimation.start();
    }
}
