package com.app.smyy.emchat.utils;

import com.app.smyy.emchat.constant.ChatConstant;
import com.app.smyy.utils.UserUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

/**
 * 环信会话工具
 */
public class ConversationUtils {

    /**
     * @return 会话列表的未读消息总数：不含世界聊天室和免打扰的群
     */
    public static int getConversationUnreadCount() {
        int count = 0;
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            String id = conversation.conversationId();
            if (ChatConstant.worldChatroom != null && id.equals(ChatConstant.worldChatroom.getgImId())) {
                continue;
            }
            if (UserUtils.getInstance().isGroupMute(id)) {
                continue;
            }
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }
}
