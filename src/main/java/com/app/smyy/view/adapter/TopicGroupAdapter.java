/*
 * Binds group rows to conversation cells, each showing an avatar, a title, a preview line and an
 * unread badge. The preview starts as the group's memo text. It is replaced by a summary of the
 * last chat message only when setChatroomConversation has supplied a map that holds a conversation
 * under the group's getgImId key. That map is shared state read on every bind, so the setter
 * forces a full rebind; until it is called, every row shows its memo and no badge. Load-more
 * paging comes from the LoadMoreModule hook.
 */
package com.app.smyy.view.adapter;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.Group;
import com.app.smyy.databinding.MessageItemViewConversationBinding;
import com.app.smyy.utils.UserUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.Map;

public class TopicGroupAdapter extends BaseQuickAdapter<Group, BaseViewBindingHolder<MessageItemViewConversationBinding>>
        implements LoadMoreModule {

    /**
     * Keyed by the group's IM id. It stays null until setChatroomConversation runs, and while null
     * convert skips every message lookup.
     */
    private Map<String, EMConversation> conversationMap;

    public TopicGroupAdapter() {
        super(R.layout.message_item_view_conversation);

        // Registers conversationView for child clicks, so the host's child-click listener fires
        // for taps on it rather than only the item click.
        addChildClickViewIds(R.id.conversationView);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<MessageItemViewConversationBinding> holder, int viewType) {
        // Attaches the generated binding once per holder, which lets convert reach views through
        // holder.binding.
        holder.setViewBinding(MessageItemViewConversationBinding.bind(holder.itemView));
    }

    /**
     * The preview falls back in steps: memo text and a count of zero remain unless the map, the
     * conversation and its last message all exist. If any of the three is missing, the row keeps
     * the memo and the badge is hidden.
     */
    @Override
    protected void convert(BaseViewBindingHolder<MessageItemViewConversationBinding> holder,
                           Group topicGroup) {
        // bind group info and last message info.
        Glide.with(App.getApp())
                .load(topicGroup.getAvatar())
                .placeholder(R.mipmap.ic_group_avatar_default_holder)
                .into(holder.binding.avatar);

        holder.binding.nickname.setText(topicGroup.getgTitle());


        String lastMessageText = topicGroup.getgMemo();
        int messageCount = 0;
        if (conversationMap != null) {
            EMConversation conversation = conversationMap.get(topicGroup.getgImId());
            if (conversation != null) {
                EMMessage lastMessage = conversation.getLastMessage();
                if (lastMessage != null) {
                    // The unread count is read only once a last message exists, so a conversation
                    // with no messages leaves the count at 0.
                    messageCount = conversation.getUnreadMsgCount();

                    // Only received messages get a sender prefix; for messages sent from this
                    // device, from stays null and no prefix is added.
                    String from = null;
                    if (lastMessage.direct() == EMMessage.Direct.RECEIVE) {
                        from = lastMessage.getStringAttribute("chat_attribute_nickname_from", null);
                        // The nickname from the message attribute is passed as the fallback
                        // argument, and the lookup's result replaces it. For example, a resolved
                        // name "Amy" and the text "hi" give "Amy：hi" with a full-width colon. A
                        // null result means no prefix.
                        from = UserUtils.getInstance().getFriendRemarkByEMChatUserId(lastMessage.getFrom(), from);
                    }

                    // Every branch builds the same shape, prefix plus body. Text messages show
                    // their real text, while other types show a fixed bracketed label.
                    switch (lastMessage.getType()) {
                        case TXT: {
                            EMTextMessageBody textMsgBody = (EMTextMessageBody) lastMessage.getBody();
                            lastMessageText = (from != null ? from + "：" : "") + textMsgBody.getMessage();
                            break;
                        }

                        case LOCATION: {
                            lastMessageText = (from != null ? from + "：" : "") + "[位置]";
                            break;
                        }

                        case VOICE: {
                            lastMessageText = (from != null ? from + "：" : "") + "[语音]";
                            break;
                        }

                        case CUSTOM: {
                            // A custom body is dispatched on its event string. Unknown events, and
                            // CUSTOM messages whose body is not an EMCustomMessageBody, both get
                            // the system-notice label.
                            if (lastMessage.getBody() instanceof EMCustomMessageBody) {
                                EMCustomMessageBody customMessageBody = (EMCustomMessageBody) lastMessage.getBody();
                                switch (customMessageBody.event()) {
                                    case "event_chat_image": {
                                        lastMessageText = (from != null ? from + "：" : "") + "[图片]";
                                        break;
                                    }

                                    // This custom voice event shares its label with native VOICE
                                    // messages, so the two look the same in the list.
                                    case "event_chat_voice": {
                                        lastMessageText = (from != null ? from + "：" : "") + "[语音]";
                                        break;
                                    }

                                    case "event_chat_video": {
                                        lastMessageText = (from != null ? from + "：" : "") + "[视频]";
                                        break;
                                    }

                                    case "event_chat_product": {
                                        lastMessageText = (from != null ? from + "：" : "") + "[产品]";
                                        break;
                                    }

                                    case "event_chat_anim_emoji": {
                                        lastMessageText = (from != null ? from + "：" : "") + "[动态表情]";
                                        break;
                                    }

                                    default: {
                                        lastMessageText = (from != null ? from + "：" : "") + "[系统通知]";
                                        break;
                                    }
                                }
                            } else {
                                lastMessageText = (from != null ? from + "：" : "") + "[系统通知]";
                            }
                            break;
                        }

                        // Native message types not listed above fall back to the same
                        // system-notice label.
                        default:
                            lastMessageText = (from != null ? from + "：" : "") + "[系统通知]";
                            break;
                    }
                }
            }
        }
        // The badge is hidden at zero, but its text is still set, so a recycled holder never keeps
        // another group's number.
        holder.setVisible(R.id.messageCount, messageCount > 0);
        holder.setText(R.id.messageCount, String.valueOf(messageCount));
        holder.binding.lastMessage.setText(lastMessageText);
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    /**
     * Swaps in the whole map and rebinds every row, since any row may now match a conversation.
     * Passing null returns all rows to their memo text.
     */
    public void setChatroomConversation(Map<String, EMConversation> conversationMap) {
        this.conversationMap = conversationMap;
        notifyDataSetChanged();
    }
}
