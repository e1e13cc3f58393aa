/*
 * Callbacks a group chat view implements: group, topic and chat room details, EMMessage send,
 * save, refresh and record loading, chosen image and video paths, and animated emoji.
 */
package com.app.smyy.view.activity.iview;

import com.app.smyy.bean.AnimEmoji;
import com.app.smyy.bean.Group;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface IChatGroupView {
    void onGetGroupDetailSuccess(Group data);

    void notifyDataSetChanged(EMMessage message);

    void sendMessage(EMMessage message, boolean isResend);

    void saveMessage(EMMessage message);

    void onGetEMChatRoomDetailSuccess(EMChatRoom data);

    /**
     * isRefresh distinguishes a refresh from other loads of the message record.
     */
    void onGetMessageRecordSuccess(List<EMMessage> data, boolean isRefresh);

    void onChatChooseImageSuccess(String data);

    void onChatChooseVideoSuccess(String data);

    void onGetAnimEmojiSuccess(List<AnimEmoji> data);

    void onGetTopicDetailSuccess(Group data);
}
