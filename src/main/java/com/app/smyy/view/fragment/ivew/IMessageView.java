/*
 * Callbacks delivering system message summaries and chat conversations, as separate lists, to the
 * implementing screen.
 */
package com.app.smyy.view.fragment.ivew;

import com.app.smyy.bean.MessageFirstVo;
import com.hyphenate.chat.EMConversation;

import java.util.List;

public interface IMessageView {

    void onGetSystemFirstMessageSuccess(List<MessageFirstVo> messageFirstVoList);

    void onGetEMConversationSuccess(List<EMConversation> emConversationList);
}
