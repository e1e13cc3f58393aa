/*
 * Binds an outgoing text message on top of the parent's send-status handling. The rendered text is
 * tinted from the "chat_attribute_prop_color" attribute, falling back to color_111111 when it
 * cannot be parsed.
 */
package com.app.smyy.view.adapter.chatrow;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.smyy.R;
import com.app.smyy.view.adapter.ChatMessageAdapter;
import com.app.smyy.view.emoji.TextRender;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

public class ChatRowTxtSend extends ChatRowSendBase {
    final TextView textContentTv;

    public ChatRowTxtSend(ChatMessageAdapter adapter, View itemView) {
        super(adapter, itemView);
        textContentTv = itemView.findViewById(R.id.textContent);
    }

    @Override
    public void bindData(EMMessage message) {
        super.bindData(message);
        String propColor = message.getStringAttribute("chat_attribute_prop_color", "#111111");
        EMTextMessageBody textMsgBody = (EMTextMessageBody) message.getBody();
        // renderFace gets the text size in pixels minus 5: for example 48 px text passes 43. The
        // receive row passes the size unchanged.
        textContentTv.setText(TextRender.renderFace(textContentTv.getTextSize() - 5, textMsgBody.getMessage()));
        // An unparseable attribute makes parseColor throw IllegalArgumentException, which leads to
        // the resource color.
        try {
            textContentTv.setTextColor(Color.parseColor(propColor));
        } catch (Exception e) {
            textContentTv.setTextColor(ContextCompat.getColor(adapter.getActivity(), R.color.color_111111));
        }
    }
}
