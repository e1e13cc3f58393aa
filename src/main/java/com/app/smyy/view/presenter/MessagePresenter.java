/*
 * Loads the message screen in two steps: the latest system messages come from the server through
 * SystemModel, and on success or failure the local chat conversations are then read from EMClient
 * and handed to the fragment. The second step is chained inside the first callback, so the
 * fragment gets the system result before the conversation list. The loading dialog is closed only
 * at the end of the chat step.
 */
package com.app.smyy.view.presenter;

import android.text.TextUtils;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.MessageFirstVo;
import com.app.smyy.emchat.constant.ChatConstant;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.fragment.MessageFragment;
import com.app.smyy.view.model.SystemModel;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MessagePresenter extends BasePresenter {
    private final MessageFragment mView;
    private final SystemModel systemModel;

    public MessagePresenter(MessageFragment view) {
        super(view);
        mView = view;
        systemModel = new SystemModel();
    }

    /**
     * 获取系统消息
     */
    public void selectSystemFirstMessage() {
        systemModel.selectSystemFirstMessage(new JsonCallback<BaseData<List<MessageFirstVo>>>() {
            @Override
            public void onSuccess(BaseData<List<MessageFirstVo>> data) {
                setSystemFirstMessage(data.getData());
            }

            @Override
            public void onFail(BaseData<List<MessageFirstVo>> data) {
                super.onFail(data);
                setSystemFirstMessage(null);
            }

            // Both outcomes funnel here, so a failed request still reports null to the view and
            // still goes on to load conversations.
            private void setSystemFirstMessage(List<MessageFirstVo> data) {
                mView.onGetSystemFirstMessageSuccess(data);
                selectEMConversation();
            }
        });
    }

    /**
     * 获取聊天消息
     */
    public void selectEMConversation() {
        // Conversations with no last message, and the world chatroom when it is set, are left out.
        // The rest keep the key order of the map from getAllConversations, since nothing here
        // sorts them.
        List<EMConversation> list = new ArrayList<>();
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        for (String s : conversations.keySet()) {
            // requireNonNull throws if the map holds a null value for a key, ending the whole
            // method.
            if (Objects.requireNonNull(conversations.get(s)).getLastMessage() == null) {
                continue;
            }
            if (ChatConstant.worldChatroom != null && TextUtils.equals(Objects.requireNonNull(conversations.get(s)).conversationId(), ChatConstant.worldChatroom.getgImId())) {
                continue;
            }

            list.add(conversations.get(s));
        }
        mView.dismiss();
        mView.onGetEMConversationSuccess(list);
    }
}
