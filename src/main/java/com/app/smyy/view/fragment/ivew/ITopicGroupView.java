/*
 * Callbacks delivering the topic group list, plus a page of chatroom conversations keyed by string
 * with a next-page flag.
 */
package com.app.smyy.view.fragment.ivew;

import com.app.smyy.bean.Group;
import com.hyphenate.chat.EMConversation;

import java.util.List;
import java.util.Map;

public interface ITopicGroupView {

    void onGetTopicListSuccess(List<Group> topicList);

    void onGetChatroomConversationSuccess(Map<String, EMConversation> emConversationMap, boolean hasNextPage);
}
