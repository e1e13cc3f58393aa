/*
 * Shows a single notice line for messages with no dedicated row. A custom body with event
 * "event_chat_blocked" gets a privacy-block notice, and "event_chat_recall_message" gets a recall
 * notice naming who recalled it. Any other message keeps the generic unknown-type text.
 */
package com.app.smyy.view.adapter.chatrow;

import android.view.View;
import android.widget.TextView;

import com.app.smyy.R;
import com.app.smyy.view.adapter.ChatMessageAdapter;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;

public class ChatRowUnknown extends ChatRowBase {
    TextView noticeTv;

    public ChatRowUnknown(ChatMessageAdapter adapter, View itemView) {
        super(adapter, itemView);
        noticeTv = itemView.findViewById(R.id.notice);
    }

    @Override
    public void bindData(EMMessage message) {
        super.bindData(message);
        // This default stays for non-custom bodies and for custom events not matched below.
        String str = "未知消息类型";
        if (message.getBody() instanceof EMCustomMessageBody) {

            EMCustomMessageBody customMessageBody = (EMCustomMessageBody) message.getBody();
            switch (customMessageBody.event()) {
                case "event_chat_blocked":
                    str = "由于对方的隐私设置，你无法发送消息";
                    break;
                case "event_chat_recall_message":
                    // With no nickname attribute, the empty default leaves only the recall phrase
                    // with no name before it.
                    String nickName = message.getStringAttribute("chat_attribute_recall_message_nickname", "");
                    str = nickName + "撤回了一条消息";
                    break;
                default:

                    break;
            }
        }
        noticeTv.setText(str);
    }
}
