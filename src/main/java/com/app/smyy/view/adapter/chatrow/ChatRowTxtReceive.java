/*
 * Binds an incoming text message. The body is passed through TextRender.renderFace at the view's
 * text size and shown, tinted with the message's "chat_attribute_prop_color" attribute, which
 * defaults to #111111.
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

public class ChatRowTxtReceive extends ChatRowReceiveBase {
    final TextView textContentTv;

    public ChatRowTxtReceive(ChatMessageAdapter adapter, View itemView) {
        super(adapter, itemView);
        textContentTv = itemView.findViewById(R.id.textContent);
    }

    @Override
    public void bindData(EMMessage message) {
        super.bindData(message);
        String propColor = message.getStringAttribute("chat_attribute_prop_color", "#111111");
        // Precondition: the body must be an EMTextMessageBody, or this cast throws
        // ClassCastException.
        EMTextMessageBody textMsgBody = (EMTextMessageBody) message.getBody();
        textContentTv.setText(TextRender.renderFace(textContentTv.getTextSize(), textMsgBody.getMessage()));
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // an empty value, so the catch falls back to the color_111111 resource.
        try {
            textContentTv.setTextColor(Color.parseColor(propColor));
        } catch (Exception e) {
            textContentTv.setTextColor(ContextCompat.getColor(adapter.getActivity(), R.color.color_111111));
        }
    }
}
