/*
 * Send-side chat row for an animated emoji. After the shared bind it loads the emoji URL attribute
 * through Glide, decoding it as a GIF when the URL ends in .gif. Clicks on the content container
 * go to the adapter's listener.
 */
package com.app.smyy.view.adapter.chatrow;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.view.adapter.ChatMessageAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.hyphenate.chat.EMMessage;

public class ChatRowCustomAnimEmojiSend extends ChatRowSendBase {
    ImageView animEmojiContentIv;

    public ChatRowCustomAnimEmojiSend(ChatMessageAdapter adapter, @NonNull View itemView) {
        super(adapter, itemView);

        animEmojiContentIv = itemView.findViewById(R.id.animEmojiContent);
    }

    @Override
    public void bindData(final EMMessage message) {
        super.bindData(message);

        String animEmojiUrl = message.getStringAttribute("chat_attribute_anim_emoji_url", "");
        RequestManager requestManager = Glide.with(App.getApp());
        // The text after the last dot is lower-cased, so "x.GIF" takes the asGif path. A missing
        // attribute gives "", lastIndexOf returns -1, and the plain load runs.
        int dotIndex = animEmojiUrl.lastIndexOf(".");
        if (dotIndex >= 0 && TextUtils.equals(".gif", animEmojiUrl.substring(dotIndex).toLowerCase())) {
            requestManager.asGif().load(animEmojiUrl).into(animEmojiContentIv);
        } else {
            requestManager.load(animEmojiUrl).into(animEmojiContentIv);
        }

        // The listener is set on every bind because holders are reused. It captures this message
        // and reads the position only when the click happens.
        contentParentRl.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                if (adapter.getOnMessageOperateListener() != null) {
                    adapter.getOnMessageOperateListener().onAnimEmojiClick(getBindingAdapterPosition(), message);
                }
            }
        });
    }
}
