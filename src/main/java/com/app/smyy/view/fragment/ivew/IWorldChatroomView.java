/*
 * Callbacks reporting world chatroom results: paged message history, uploaded image or video URLs,
 * animated emoji, the chatroom join outcome, and login, group-detail or temporary-account
 * failures.
 */
package com.app.smyy.view.fragment.ivew;

import com.app.smyy.bean.AnimEmoji;
import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface IWorldChatroomView {

    void onGetMessageRecordSuccess(List<EMMessage> emMessageList, boolean hasNextPage);

    void onChatChooseImageSuccess(String imageUrl);

    void onChatChooseVideoSuccess(String videoUrl);

    void onEmchatLoginFailed();

    void onGetAnimEmojiSuccess(List<AnimEmoji> animEmojiList);

    void onGetGroupDetailFailed();

    void onGetTemporaryAccountFailed();

    void onJoinChatroomFailed();

    void onJoinChatroomSuccess();
}
