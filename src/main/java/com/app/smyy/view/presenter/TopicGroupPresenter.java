/*
 * Backs TopicGroupFragment: it lists topic groups from TopicModel, reads local chat-room
 * conversations from the EMClient chat manager, and joins a group's chat room.
 * selectChatroomConversation is local and synchronous, while the other two methods call the server
 * asynchronously. A successful join opens ChatGroupActivity for that group.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.Group;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.view.activity.ChatGroupActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.fragment.TopicGroupFragment;
import com.app.smyy.view.model.TopicModel;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicGroupPresenter extends BasePresenter {

    private final TopicGroupFragment mView;
    private final TopicModel topicModel;

    public TopicGroupPresenter(TopicGroupFragment view) {
        super(view);
        this.mView = view;
        this.topicModel = new TopicModel();
    }

    // 获取环信聊天室会话
    public void selectChatroomConversation(boolean isContinue) {
        // Conversations are keyed by conversation id so the view can look up each group's chat
        // room by id. A repeated id keeps the later entry.
        Map<String, EMConversation> conversationMap = new HashMap<>();
        List<EMConversation> conversationList = EMClient.getInstance().chatManager().getConversationsByType(EMConversation.EMConversationType.ChatRoom);
        if (ListUtils.isListNotEmpty(conversationList)) {
            for (int i = 0; i < conversationList.size(); i++) {
                conversationMap.put(conversationList.get(i).conversationId(), conversationList.get(i));
            }
        }
        // isContinue is passed through unchanged, and the map may be empty.
        mView.onGetChatroomConversationSuccess(conversationMap, isContinue);
    }

    // 获取聊天组
    public void selectTopicList(Map<String, String> params) {
        // No dialog is shown here, but finish() still calls dismiss, so a dialog opened by the
        // view is closed.
        topicModel.selectTopicList(params, new JsonCallback<BaseData<List<Group>>>() {

            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<List<Group>> data) {
                mView.onGetTopicListSuccess(data.getData());
            }

            @Override
            public void onFail(BaseData<List<Group>> data) {
                super.onFail(data);
                // A failed load is reported as null through the success method.
                mView.onGetTopicListSuccess(null);
            }
        });
    }

    // 点击加入聊天室
    public void joinTopicChatroom(Group group) {
        // The server join must succeed before navigation; on failure only the dialog is closed.
        mView.showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("id", group.getgId());
        topicModel.joinTopicChatroom(params, new JsonCallback<BaseData>() {

            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData data) {
                // ChatGroupActivity gets the group's IM id, group id and type, and starts from the
                // fragment's host activity.
                ChatGroupActivity.goIntent(mView.requireActivity(), group.getgImId(), group.getgId(), group.getgType());
            }
        });
    }
}
