/*
 * Shows the message tab as one list that merges system-notice summary rows with chat conversations
 * from the Hyphenate EMClient SDK, filtered by a search keyword and sorted with
 * FMessage.FMessageComparator. loadData registers for EventBus and runs onRefresh, which either
 * shows a login prompt or asks the presenter for system summaries. Presenter callbacks fill
 * firstMessageList and conversationList, and setMessageList rebuilds the adapter from whatever
 * both fields hold at that moment. Item clicks open notice, interaction or chat screens, while
 * long clicks delete a conversation and post a refresh event that reloads conversations.
 */
package com.app.smyy.view.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.smyy.R;
import com.app.smyy.bean.FMessage;
import com.app.smyy.bean.Group;
import com.app.smyy.bean.MessageFirstVo;
import com.app.smyy.databinding.MessageFragmentBinding;
import com.app.smyy.enums.GroupType;
import com.app.smyy.event.EventGroupAvatarNameUpdate;
import com.app.smyy.event.EventGroupDelete;
import com.app.smyy.event.EventMessageRead;
import com.app.smyy.event.EventName;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.utils.DateUtils;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.ChatActivity;
import com.app.smyy.view.activity.ChatGroupActivity;
import com.app.smyy.view.activity.InteractMessageActivity;
import com.app.smyy.view.activity.SystemNoticeActivity;
import com.app.smyy.view.adapter.MessageAdapter;
import com.app.smyy.view.base.BaseFragment;
import com.app.smyy.view.dialog.OperateConfirmDialog;
import com.app.smyy.view.fragment.ivew.IMessageView;
import com.app.smyy.view.presenter.MessagePresenter;
import com.app.smyy.view.widget.itemDecoration.SpacesItemDecoration;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的消息
 */
public class MessageFragment extends BaseFragment<MessageFragmentBinding, MessagePresenter> implements IMessageView {

    private MessageAdapter messageAdapter;
    /**
     * Conversation rows, each wrapped as item type 6; null before the first load and after logout,
     * and setMessageList skips it while null.
     */
    private List<FMessage> conversationList;
    /**
     * System-notice summary rows from the presenter; null until loaded and reset to null on
     * logout.
     */
    private List<FMessage> firstMessageList;

    @Override
    protected MessagePresenter getPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    protected void initView() {
        // The keyword filters only when the keyboard's search action fires, not while typing.
        binding.keyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                setMessageList();
                return true;
            }
            return false;
        });
        binding.keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once the field is emptied, the full unfiltered list is restored without pressing
                // search.
                if (StringUtils.isNoChars(s.toString())) {
                    setMessageList();
                }
            }
        });

        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.messageRv.setLayoutManager(new LinearLayoutManager(mActivity));
        messageAdapter = new MessageAdapter();
        // Dispatches on the tapped child view, so each row layout must give its clickable root one
        // of these ids.
        messageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.interactView:
                    startActivity(InteractMessageActivity.class);
                    break;
                case R.id.systemNoticeView:
                case R.id.accountView:
                case R.id.fansView:
                case R.id.propView:
                    // The row's item type tells SystemNoticeActivity which notice category to
                    // show, so these four views share one branch.
                    SystemNoticeActivity.goIntent(mActivity, messageAdapter.getData().get(position).getItemType());
                    break;
                case R.id.conversationView:
                    EMConversation conversation = messageAdapter.getData().get(position).getConversation();
                    EMMessage lastMessage = conversation.getLastMessage();
                    if (conversation.getType() == EMConversation.EMConversationType.Chat) {
                        String headImage, nickName;
                        // For a received last message the "from" attributes describe the peer; for
                        // a sent one the "to" attributes do, so the peer is always the one shown.
                        if (lastMessage.direct() == EMMessage.Direct.RECEIVE) {
                            headImage = lastMessage.getStringAttribute("chat_attribute_avatar_from", null);
                            nickName = lastMessage.getStringAttribute("chat_attribute_nickname_from", null);
                        } else {
                            headImage = lastMessage.getStringAttribute("chat_attribute_avatar_to", null);
                            nickName = lastMessage.getStringAttribute("chat_attribute_nickname_to", null);
                        }
                        // The friend remark looked up by conversation id is given the attribute
                        // nickname as its fallback name.
                        nickName = UserUtils.getInstance().getFriendRemarkByEMChatUserId(conversation.conversationId(), nickName);
                        ChatActivity.goIntent(requireActivity(), conversation.conversationId(), nickName, headImage);
                    } else {
                        // A missing group id attribute yields 0, which is passed on unchanged.
                        int groupId = lastMessage.getIntAttribute("chat_attribute_group_id", 0);
                        if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                            // Chat rooms must be joined before opening, so the screen opens only
                            // from the success callback.
                            EMClient.getInstance().chatroomManager().joinChatRoom(conversation.conversationId(), new EMValueCallBack<EMChatRoom>() {
                                @Override
                                public void onSuccess(EMChatRoom value) {
                                    // The SDK callback can arrive off the main thread, so
                                    // navigation and toasts are posted back to the UI thread.
                                    mActivity.runOnUiThread(() ->
                                            ChatGroupActivity.goIntent(requireActivity(), conversation.conversationId(), groupId,
                                                    GroupType.TOPIC));
                                }

                                @Override
                                public void onError(int error, String errorMsg) {
                                    mActivity.runOnUiThread(() -> showToast("加入聊天室失败"));
                                }
                            });
                        } else {
                            ChatGroupActivity.goIntent(requireActivity(), conversation.conversationId(), groupId, GroupType.GROUP);
                        }
                    }
                    break;
            }
        });
        messageAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.conversationView) {
                EMConversation conversation = messageAdapter.getData().get(position).getConversation();
                // Returning true still consumes the long press even when the row has no
                // conversation.
                if (conversation == null) return true;
                String title;
                if (EMConversation.EMConversationType.ChatRoom == conversation.getType()) {
                    title = "删除并退出后，将不再接受此话题，聊天室的信息和聊天记录也将清空";
                } else {
                    title = "删除后，聊天记录也将清空";
                }
                OperateConfirmDialog.build(mActivity, 0, title, null,
                        "取消", "确定", isConfirm -> {
                            if (isConfirm) {
                                // The second argument also deletes the stored messages; the posted
                                // event then makes onEvent reload the conversation list so the row
                                // disappears.
                                EMClient.getInstance().chatManager().deleteConversation(conversation.conversationId(), true);
                                EventBus.getDefault().post(EventName.EVENT_REFRESH_CONVERSATION);
                            }
                        });
                return true;
            }
            return false;
        });
        binding.messageRv.setAdapter(messageAdapter);
        // Draws a 0.5dp divider inset 70dp at the start and 15dp at the end, also under the last
        // row.
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration.Builder(this)
                .color(ContextCompat.getColor(mActivity, R.color.color_dddddd))
                .thickness((int) getResources().getDimension(R.dimen.dp_0_5))
                .paddingStart((int) getResources().getDimension(R.dimen.dp_70))
                .paddingEnd((int) getResources().getDimension(R.dimen.dp_15))
                .lastLineVisible(true).build();
        binding.messageRv.addItemDecoration(itemDecoration);
    }

    @Override
    protected void loadData() {
        // Registering here means sticky EventName and group-update events already posted are
        // delivered right away.
        EventBus.getDefault().register(this);
        onRefresh();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName message) {
        switch (message) {
            case EVENT_LOGIN_SUCCESS:
            case EVENT_LOGOUT:
                // Login state changed, so the whole list is rebuilt or replaced by the login
                // prompt.
                onRefresh();
                break;
            case EVENT_REFRESH_CONVERSATION:
                // Reloads only conversations; setMessageList then reuses the current
                // firstMessageList.
                mPresenter.selectEMConversation();
                break;
            case EVENT_FRIEND_REMARK:
            case EVENT_GROUP_MUTE_CHANGE:
            case EVENT_GROUP_REMARK_CHANGE:
                // Remarks and mute state are read while binding rows, so a redraw is enough
                // without reloading data.
                messageAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupDeleteEvent(EventGroupDelete event) {
        mPresenter.selectEMConversation();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReadEvent(EventMessageRead event) {
        // A message was read, so unread counts in the system summaries are fetched again.
        mPresenter.selectSystemFirstMessage();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGroupAvatarNameUpdateEvent(EventGroupAvatarNameUpdate event) {
        messageAdapter.notifyDataSetChanged();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Also stops the pull-to-refresh spinner whenever the presenter ends a request.
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetSystemFirstMessageSuccess(List<MessageFirstVo> data) {
        // With an empty or null result the previous firstMessageList is kept; this callback never
        // redraws, so the rows appear on the next setMessageList call.
        if (ListUtils.isListNotEmpty(data)) {
            firstMessageList = new ArrayList<>();
            long time;
            for (int i = 0; i < data.size(); i++) {
                time = 0;
                try {
                    // Parses createDate into epoch millis for sorting; a failed parse leaves time
                    // at 0.
                    time = Objects.requireNonNull(DateUtils.yyyyMMddHHmmssDf.parse(data.get(i).getCreateDate())).getTime();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                firstMessageList.add(new FMessage(data.get(i).getType(), data.get(i), time));
            }
        }
    }

    @Override
    public void onGetEMConversationSuccess(List<EMConversation> data) {
        conversationList = new ArrayList<>();
        if (ListUtils.isListNotEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                // Each conversation is sorted by its last message's time, so every conversation
                // passed in must have a last message.
                conversationList.add(new FMessage(6, data.get(i), data.get(i).getLastMessage().getMsgTime()));
            }
        }
        setMessageList();
    }

    private void setMessageList() {
        List<FMessage> messageList = new ArrayList<>();
        // An empty keyword shows everything; otherwise rows are kept only if a name or title
        // contains it, case-sensitively.
        String keyword = Objects.requireNonNull(binding.keyword.getText()).toString();
        if (StringUtils.isNoChars(keyword)) {
            if (firstMessageList != null) {
                messageList.addAll(firstMessageList);
            }
            if (conversationList != null) {
                messageList.addAll(conversationList);
            }
        } else {
            if (firstMessageList != null) {
                for (int i = 0; i < firstMessageList.size(); i++) {
                    // System rows match on their title, so keyword "sys" keeps a row titled
                    // "system notice".
                    if (firstMessageList.get(i).getSystemMessageTitle().contains(keyword)) {
                        messageList.add(firstMessageList.get(i));
                    }
                }
            }
            if (conversationList != null) {
                for (int i = 0; i < conversationList.size(); i++) {
                    EMMessage message = conversationList.get(i).getConversation().getLastMessage();
                    if (conversationList.get(i).getConversation().getType() == EMConversation.EMConversationType.Chat) {
                        final String nickName;
                        if (message.direct() == EMMessage.Direct.RECEIVE) {
                            nickName = message.getStringAttribute("chat_attribute_nickname_from", "");
                        } else {
                            nickName = message.getStringAttribute("chat_attribute_nickname_to", "");
                        }
                        // A private chat matches on the name UserUtils returns for its id, with
                        // the direction-based nickname as fallback, "" if absent.
                        String userName = UserUtils.getInstance().getFriendRemarkByEMChatUserId(conversationList.get(i).getConversation().conversationId(), nickName);
                        if (userName.contains(keyword)) {
                            messageList.add(conversationList.get(i));
                        }
                    } else {
                        String groupName = message.getStringAttribute("chat_attribute_group_name", "");
                        Group group = UserUtils.getInstance().getGroupRemark(conversationList.get(i).getConversation().conversationId());
                        // Group and chat-room rows match on either the local group remark title or
                        // the group name attribute of the last message.
                        if ((group != null && group.getgTitle().contains(keyword)) || groupName.contains(keyword)) {
                            messageList.add(conversationList.get(i));
                        }
                    }
                }
            }
        }
        // Sorting follows filtering, so both sources are ordered together by FMessageComparator.
        messageList.sort(new FMessage.FMessageComparator());
        // The adapter list is replaced rather than appended to, so repeated calls never duplicate
        // rows.
        messageAdapter.getData().clear();
        messageAdapter.addData(messageList);
        // The "暂无会话！" empty view shows whenever filtering leaves no rows.
        showEmptyView(messageAdapter, R.mipmap.ic_empty, "暂无会话！", null, null, null);
        messageAdapter.notifyDataSetChanged();
    }

    private void onRefresh() {
        // Logged-out users get cleared data and a "请登录" prompt whose button runs the presenter's
        // login check.
        if (!UserUtils.getInstance().isFullLogin()) {
            dismiss();
            conversationList = null;
            firstMessageList = null;
            messageAdapter.getData().clear();
            showEmptyView(messageAdapter, R.mipmap.ic_empty, "请登录", null, "去登录", new OnNoFastClickListener() {
                @Override
                public void onMyClick(View view) {
                    mPresenter.loginVerify();
                }
            });
            messageAdapter.notifyDataSetChanged();
            return;
        }
        // Only system summaries are requested here; conversation rows appear when
        // onGetEMConversationSuccess runs and calls setMessageList.
        mPresenter.selectSystemFirstMessage();
    }
}
