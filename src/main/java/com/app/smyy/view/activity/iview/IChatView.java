/*
 * Callbacks for a one-to-one chat view, matching the group chat contract but carrying a friend
 * relation instead of group and chat room details.
 */
package com.app.smyy.view.activity.iview;

import com.app.smyy.bean.AnimEmoji;
import com.app.smyy.bean.FriendRelation;
import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface IChatView {
    void onGetFriendRelationSuccess(FriendRelation data);

    void notifyDataSetChanged(EMMessage message);

    void sendMessage(EMMessage message, boolean isResend);

    void saveMessage(EMMessage message);

    void onGetMessageRecordSuccess(List<EMMessage> data, boolean isRefresh);

    void onChatChooseImageSuccess(String data);

    void onChatChooseVideoSuccess(String data);

    void onGetAnimEmojiSuccess(List<AnimEmoji> data);
}
