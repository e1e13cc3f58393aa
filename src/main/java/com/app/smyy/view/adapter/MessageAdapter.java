package com.app.smyy.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.FMessage;
import com.app.smyy.bean.Group;
import com.app.smyy.utils.DateUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.emoji.TextRender;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

/**
 * The conversation-list screen. Rows are picked by FMessage.getItemType(): 1 to 5 are fixed entry
 * rows, and 6 is a chat conversation.
 */
public class MessageAdapter extends BaseMultiItemQuickAdapter<FMessage, BaseViewHolder> {

    public MessageAdapter() {
        super();
        addItemType(1, R.layout.message_item_view_fans);
        addItemType(2, R.layout.message_item_view_system_notice);
        addItemType(3, R.layout.message_item_view_prop);
        addItemType(4, R.layout.message_item_view_account);
        addItemType(5, R.layout.message_item_view_interact);
        addItemType(6, R.layout.message_item_view_conversation);
        // Only these ids fire child clicks. Only conversation rows also take long clicks.
        addChildClickViewIds(R.id.interactView, R.id.systemNoticeView, R.id.propView, R.id.fansView, R.id.accountView, R.id.conversationView);
        addChildLongClickViewIds(R.id.conversationView);
    }

    @Override
    protected void convert(BaseViewHolder helper, FMessage item) {
        // The date is set for every type before the switch, so no case needs to repeat it.
        helper.setText(R.id.date, DateUtils.emchatTimeFormat(item.getTime()));
        switch (item.getItemType()) {
            case 1:
            case 2:
            case 3:
            case 4:
                // A count of 0 hides the badge, but its text is still updated.
                helper.setVisible(R.id.messageCount, item.getFirstMessage().getCount() > 0);
                helper.setText(R.id.messageCount, String.valueOf(item.getFirstMessage().getCount()));
                helper.setText(R.id.lastMessage, item.getFirstMessage().getContent());
                break;
            case 5:
                helper.setVisible(R.id.messageCount, item.getFirstMessage().getCount() > 0);
                helper.setText(R.id.messageCount, String.valueOf(item.getFirstMessage().getCount()));
                // A null notice leaves lastMessage as the recycled row last set it.
                if (item.getFirstMessage().getNewsMessageVo() != null) {
                    String nickname = UserUtils.getInstance().getFriendRemarkByUserId(item.getFirstMessage().getNewsMessageVo().getUser().getuId(), item.getFirstMessage().getNewsMessageVo().getUser().getuNickname());
                    String msg = "";
                    // An unknown type leaves msg empty, so only the nickname is shown.
                    switch (item.getFirstMessage().getNewsMessageVo().getType()) {
                        case 1:
                            msg = "评论了你的动态";
                            break;
                        case 2:
                            msg = "评论了你的评论";
                            break;
                        case 3:
                            msg = "赞了你的动态";
                            break;
                        case 4:
                            msg = "赞了你的评论";
                            break;
                        default:
                            break;
                    }
                    helper.setText(R.id.lastMessage, nickname + msg);
                }
                break;
            case 6:
                // Sender name shown before the last message; only set for received group messages
                String nickname = null;
                EMConversation conversation = item.getConversation();
                // Assumes every listed conversation has a last message.
                EMMessage latestMessage = conversation.getLastMessage();
                String avatar;
                String conversationTitle;
                @DrawableRes int avatarPlaceHolder;
                if (conversation.getType() == EMConversation.EMConversationType.Chat) {
                    // In one-to-one chats, the peer's details travel as attributes on the message.
                    // Received messages carry them in the from-attributes, sent ones in the
                    // to-attributes, so the title is always the other party.
                    if (latestMessage.direct() == EMMessage.Direct.RECEIVE) {
                        avatar = latestMessage.getStringAttribute("chat_attribute_avatar_from", null);
                        conversationTitle = latestMessage.getStringAttribute("chat_attribute_nickname_from", null);
                    } else {
                        avatar = latestMessage.getStringAttribute("chat_attribute_avatar_to", null);
                        conversationTitle = latestMessage.getStringAttribute("chat_attribute_nickname_to", null);
                    }
                    // The conversation id serves as the peer's chat user id. The attribute
                    // nickname is passed along with it.
                    conversationTitle = UserUtils.getInstance().getFriendRemarkByEMChatUserId(conversation.conversationId(), conversationTitle);
                    avatarPlaceHolder = R.mipmap.ic_avatar_default_holder;
                } else {
                    // Any non-Chat conversation, chat rooms included, prefers the locally known
                    // group. Otherwise it falls back to the attributes on the last message.
                    Group group = UserUtils.getInstance().getGroupRemark(conversation.conversationId());
                    if (group != null) {
                        conversationTitle = group.getgTitle();
                        avatar = group.getAvatar();
                    } else {
                        conversationTitle = latestMessage.getStringAttribute("chat_attribute_group_name", null);
                        avatar = latestMessage.getStringAttribute("chat_attribute_group_avatar", null);
                    }
                    avatarPlaceHolder = R.mipmap.ic_group_avatar_default_holder;
                    // Only received group messages get a sender prefix. Your own messages and
                    // one-to-one chats leave nickname null.
                    if (latestMessage.direct() == EMMessage.Direct.RECEIVE) {
                        String sendName = latestMessage.getStringAttribute("chat_attribute_nickname_from", null);
                        sendName = UserUtils.getInstance().getFriendRemarkByEMChatUserId(latestMessage.getFrom(), sendName);
                        nickname = sendName;
                    }
                }
                //用户头像
                Glide.with(App.getApp()).load(avatar)
                        .placeholder(avatarPlaceHolder)
                        .into((ImageView) helper.getView(R.id.avatar));
                // The badge uses the SDK's unread count for this conversation.
                helper.setVisible(R.id.messageCount, conversation.getUnreadMsgCount() > 0);
                helper.setText(R.id.messageCount, String.valueOf(conversation.getUnreadMsgCount()));
                helper.setText(R.id.nickname, conversationTitle);
                // messageBlock is shown only when isGroupMute reports true for this conversation
                // id.
                helper.setGone(R.id.messageBlock, !UserUtils.getInstance().isGroupMute(conversation.conversationId()));
                String latestMessageSpan = "";
                switch (latestMessage.getType()) {
                    case TXT:
                        EMTextMessageBody body = (EMTextMessageBody) latestMessage.getBody();
                        // When nickname is null there is no prefix. The separator is a full-width
                        // colon.
                        latestMessageSpan = nickname != null ? nickname + "：" + body.getMessage() : body.getMessage();
                        break;
                    case LOCATION:
                        latestMessageSpan = nickname != null ? nickname + "：" + "[位置]" : "[位置]";
                        break;
                    case VOICE:
                        latestMessageSpan = nickname != null ? nickname + "：" + "[语音]" : "[语音]";
                        break;
                    case CUSTOM:
                        // A CUSTOM message whose body is not an EMCustomMessageBody shows the
                        // generic notice label.
                        if (latestMessage.getBody() instanceof EMCustomMessageBody) {
                            switch (((EMCustomMessageBody) latestMessage.getBody()).event()) {
                                case "event_chat_video":
                                    latestMessageSpan = nickname != null ? nickname + "：" + "[视频]" : "[视频]";
                                    break;
                                case "event_chat_voice":
                                    latestMessageSpan = nickname != null ? nickname + "：" + "[语音]" : "[语音]";
                                    break;
                                case "event_chat_image":
                                    latestMessageSpan = nickname != null ? nickname + "：" + "[图片]" : "[图片]";
                                    break;
                                case "event_chat_anim_emoji":
                                    latestMessageSpan = nickname != null ? nickname + "：" + "[动态表情]" : "[动态表情]";
                                    break;
                                case "event_chat_product":
                                    latestMessageSpan = nickname != null ? nickname + "：" + "[产品]" : "[产品]";
                                    break;
                                case "event_chat_recall_message":
                                    // A recall overwrites the prefix name with the recall
                                    // attribute, defaulting to "". The line then has no colon,
                                    // just the name followed by the recall text.
                                    nickname = latestMessage.getStringAttribute("chat_attribute_recall_message_nickname", "");
                                    latestMessageSpan = nickname + "撤回了一条消息";
                                    break;
                                default:
                                    latestMessageSpan = nickname != null ? nickname + "：" + "[系统通知]" : "[系统通知]";
                                    break;
                            }
                        } else {
                            latestMessageSpan = nickname != null ? nickname + "：" + "[系统通知]" : "[系统通知]";
                        }
                        break;
                    default:
                        latestMessageSpan = nickname != null ? nickname + "：" + "[系统通知]" : "[系统通知]";
                        break;
                }
                // The topic view appears only for chat rooms.
                helper.setGone(R.id.topic, conversation.getType() != EMConversation.EMConversationType.ChatRoom);
                // Emoji are rendered at the lastMessage view's current text size.
                helper.setText(R.id.lastMessage, TextRender.renderFace(((TextView) helper.getView(R.id.lastMessage)).getTextSize(), latestMessageSpan));
                break;
            default:
                break;
        }
    }
}
