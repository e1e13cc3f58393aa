/*
 * Turns a list of chat messages into RecyclerView rows, with an optional header row placed before
 * them. getItemViewType picks a row kind from the message's SDK type, the event string of a custom
 * body, and the direction. onCreateViewHolder then creates the matching ChatRow holder and passes
 * it this adapter, and onBindViewHolder hands each holder its message. Row holders reach the
 * activity, conversation type, voice player, click listener and animated-emoji URL list through
 * this adapter's getters. Whenever a header view is set, every row position is one ahead of its
 * index in messageList.
 */
package com.app.smyy.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.smyy.R;
import com.app.smyy.bean.AnimEmoji;
import com.app.smyy.emchat.voice.ChatVoicePlayer;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.view.adapter.chatrow.ChatRowBase;
import com.app.smyy.view.adapter.chatrow.ChatRowCustomAnimEmojiReceive;
import com.app.smyy.view.adapter.chatrow.ChatRowCustomAnimEmojiSend;
import com.app.smyy.view.adapter.chatrow.ChatRowCustomImageReceive;
import com.app.smyy.view.adapter.chatrow.ChatRowCustomImageSend;
import com.app.smyy.view.adapter.chatrow.ChatRowCustomProductReceive;
import com.app.smyy.view.adapter.chatrow.ChatRowCustomProductSend;
import com.app.smyy.view.adapter.chatrow.ChatRowCustomVideoReceive;
import com.app.smyy.view.adapter.chatrow.ChatRowCustomVideoSend;
import com.app.smyy.view.adapter.chatrow.ChatRowCustomVoiceReceive;
import com.app.smyy.view.adapter.chatrow.ChatRowCustomVoiceSend;
import com.app.smyy.view.adapter.chatrow.ChatRowHeaderView;
import com.app.smyy.view.adapter.chatrow.ChatRowLocationReceive;
import com.app.smyy.view.adapter.chatrow.ChatRowLocationSend;
import com.app.smyy.view.adapter.chatrow.ChatRowTxtReceive;
import com.app.smyy.view.adapter.chatrow.ChatRowTxtSend;
import com.app.smyy.view.adapter.chatrow.ChatRowUnknown;
import com.app.smyy.view.adapter.chatrow.ChatRowVoiceReceive;
import com.app.smyy.view.adapter.chatrow.ChatRowVoiceSend;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder. Each must
     * stay distinct, because a shared code would send two row kinds to one holder class. Codes for
     * custom-event rows (33 to 1414) are kept apart from codes for SDK-typed rows (1 to 10), and 0
     * is reserved for the header.
     */
    private final int MESSAGE_TYPE_HEADER = 0;
    //消息部分
    private final int MESSAGE_TYPE_TXT_RECEIVE = 1;           //接受文字消息
    private final int MESSAGE_TYPE_TXT_SEND = 2;              //发送文字消息
    private final int MESSAGE_TYPE_CUSTOM_IMAGE_RECEIVE = 33; //接受图片消息
    private final int MESSAGE_TYPE_CUSTOM_IMAGE_SEND = 44;    //发送图片消息
    private final int MESSAGE_TYPE_CUSTOM_VIDEO_RECEIVE = 55; //接受视频消息
    private final int MESSAGE_TYPE_CUSTOM_VIDEO_SEND = 66;    //发送视频消息
    private final int MESSAGE_TYPE_VOICE_RECEIVE = 7;         //接受语音消息
    private final int MESSAGE_TYPE_CUSTOM_VOICE_RECEIVE = 77; //接受语音消息
    private final int MESSAGE_TYPE_VOICE_SEND = 8;            //发送语音消息
    private final int MESSAGE_TYPE_CUSTOM_VOICE_SEND = 88;    //发送语音消息
    private final int MESSAGE_TYPE_LOCATION_RECEIVE = 9;      //接受位置消息
    private final int MESSAGE_TYPE_LOCATION_SEND = 10;        //发送位置消息
    private final int MESSAGE_TYPE_CUSTOM_PRODUCT_RECEIVE = 1111;    //接受产品消息
    private final int MESSAGE_TYPE_CUSTOM_PRODUCT_SEND = 1212;       //发送产品消息
    private final int MESSAGE_TYPE_CUSTOM_ANIM_EMOJI_RECEIVE = 1313; //接受动画表情消息
    private final int MESSAGE_TYPE_CUSTOM_ANIM_EMOJI_SEND = 1414;    //发送动画表情消息
    /**
     * Catch-all code: unsupported SDK types, unmatched or notice events and non-custom bodies all
     * end up here and are drawn by ChatRowUnknown.
     */
    private final int MESSAGE_TYPE_SYSTEM_NOTICE = 9999; //系统通知消息

    /**
     * Backing list, created empty in the constructor and never replaced. Callers fill it through
     * getData(), so anyone who changes it must also notify the adapter.
     */
    private final List<EMMessage> messageList;
    private final Activity activity;
    private final EMConversation.EMConversationType conversationType;
    private final LayoutInflater inflater;
    private final ChatVoicePlayer voicePlayer;
    //头部view
    private View headerView;
    //消息操作监听
    private OnMessageOperateListener onMessageOperateListener;
    //动画表情地址列表
    private List<String> animEmojiList;

    /**
     * Builds the inflater from the activity and fetches the voice player once, so getVoicePlayer
     * always returns the player fetched here.
     */
    public ChatMessageAdapter(Activity activity, EMConversation.EMConversationType conversationType) {
        this.activity = activity;
        this.conversationType = conversationType;
        this.messageList = new ArrayList<>();
        this.inflater = LayoutInflater.from(activity);
        this.voicePlayer = ChatVoicePlayer.getInstance(activity);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header only when a header view is set; otherwise position 0 is the
        // first message.
        if (position == 0 && headerView != null) {
            return MESSAGE_TYPE_HEADER;
        }
        EMMessage message;
        // Shift past the header: with a header and 5 messages there are 6 rows, and row 3 reads
        // messageList index 2.
        if (headerView != null) {
            //有头部，减去1
            message = messageList.get(position - 1);
        } else {
            message = messageList.get(position);
        }
        // SDK text, voice and location messages choose their row by direction alone. IMAGE, FILE
        // and VIDEO break out of the switch and fall through to the notice code at the end.
        switch (message.getType()) {
            case TXT:
                boolean isReceive = message.direct() == EMMessage.Direct.RECEIVE;
                if (isReceive) {
                    return MESSAGE_TYPE_TXT_RECEIVE;
                } else {
                    return MESSAGE_TYPE_TXT_SEND;
                }
            case IMAGE:
                //暂时不支持
                break;
            //文件消息
            case FILE:
                //暂时不支持
                break;
            //语音消息
            case VOICE: {
                // isReceive was declared in the TXT case. Java switch cases share one scope, so
                // later cases assign it again instead of declaring it.
                isReceive = message.direct() == EMMessage.Direct.RECEIVE;
                if (isReceive) {
                    return MESSAGE_TYPE_VOICE_RECEIVE;
                } else {
                    return MESSAGE_TYPE_VOICE_SEND;
                }
            }
            case VIDEO:
                //暂时不支持
                break;
            case LOCATION: {
                //地图消息
                isReceive = message.direct() == EMMessage.Direct.RECEIVE;
                if (isReceive) {
                    return MESSAGE_TYPE_LOCATION_RECEIVE;
                } else {
                    return MESSAGE_TYPE_LOCATION_SEND;
                }
            }
            //自定义消息类
            case CUSTOM:
                //以下部分为自定义类型消息，根据类型进行处理

                EMMessageBody body = message.getBody();
                // Only EMCustomMessageBody bodies are examined; any other body under CUSTOM falls
                // through to the notice code.
                if (body instanceof EMCustomMessageBody) {
                    EMCustomMessageBody customBody = (EMCustomMessageBody) body;
                    String event = customBody.event();
                    // The mapping takes two steps. The event string first becomes a small local
                    // code, which stays -1 when no case matches, and the second switch turns that
                    // code plus the direction into a view type.
                    int type = -1;
                    switch (event) {
                        case "event_chat_image":
                            type = 1;
                            break;
                        case "event_chat_video":
                            type = 2;
                            break;
                        case "event_chat_voice":
                            type = 3;
                            break;
                        case "event_chat_product":
                            type = 4;
                            break;
                        case "event_chat_blocked":
                            //拉黑消息，系统消息，默认消息类型暂不处理
                            type = 5;
                            break;
                        case "event_chat_recall_message":
                            //撤回消息，系统消息，默认消息类型
                            type = 6;
                            break;
                        case "event_chat_anim_emoji":
                            //动态表情
                            type = 0;
                            break;
                    }
                    // Example: a received message with event event_chat_video gets type 2 and
                    // returns MESSAGE_TYPE_CUSTOM_VIDEO_RECEIVE (55). An unmatched event keeps -1
                    // and reaches default.
                    switch (type) {
                        case 0:
                            //动态表情
                            isReceive = message.direct() == EMMessage.Direct.RECEIVE;
                            if (isReceive) {
                                return MESSAGE_TYPE_CUSTOM_ANIM_EMOJI_RECEIVE;
                            } else {
                                return MESSAGE_TYPE_CUSTOM_ANIM_EMOJI_SEND;
                            }
                        case 1:
                            //图片
                            isReceive = message.direct() == EMMessage.Direct.RECEIVE;
                            if (isReceive) {
                                return MESSAGE_TYPE_CUSTOM_IMAGE_RECEIVE;
                            } else {
                                return MESSAGE_TYPE_CUSTOM_IMAGE_SEND;
                            }
                        case 2:
                            //视频
                            isReceive = message.direct() == EMMessage.Direct.RECEIVE;
                            if (isReceive) {
                                return MESSAGE_TYPE_CUSTOM_VIDEO_RECEIVE;
                            } else {
                                return MESSAGE_TYPE_CUSTOM_VIDEO_SEND;
                            }
                        case 3:
                            //语音
                            isReceive = message.direct() == EMMessage.Direct.RECEIVE;
                            if (isReceive) {
                                return MESSAGE_TYPE_CUSTOM_VOICE_RECEIVE;
                            } else {
                                return MESSAGE_TYPE_CUSTOM_VOICE_SEND;
                            }
                        case 4:
                            //产品
                            isReceive = message.direct() == EMMessage.Direct.RECEIVE;
                            if (isReceive) {
                                return MESSAGE_TYPE_CUSTOM_PRODUCT_RECEIVE;
                            } else {
                                return MESSAGE_TYPE_CUSTOM_PRODUCT_SEND;
                            }
                        // Blocked and recall notices break out of both switches and reach the same
                        // final return as the default case, so they are also drawn as notice rows.
                        case 5:
                            //拉黑通知
                            break;
                        case 6:
                            //撤回通知
                            break;
                        default:
                            return MESSAGE_TYPE_SYSTEM_NOTICE;
                    }
                }
        }
        // Reached for every message kind that no branch above returned for.
        return MESSAGE_TYPE_SYSTEM_NOTICE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each code from getItemViewType maps to one holder class and layout. Row holders receive
        // this adapter so they can reach its getters.
        switch (viewType) {
            // The header holder wraps the view set through setHeaderView instead of inflating a
            // layout.
            case MESSAGE_TYPE_HEADER:
                //头部数据
                return new ChatRowHeaderView(headerView);
            case MESSAGE_TYPE_TXT_RECEIVE:
                //接受文字消息
                return new ChatRowTxtReceive(this, inflater.inflate(R.layout.chat_row_text_receive_item_view, parent, false));
            case MESSAGE_TYPE_TXT_SEND:
                //发送文字消息
                return new ChatRowTxtSend(this, inflater.inflate(R.layout.chat_row_text_send_item_view, parent, false));
            case MESSAGE_TYPE_CUSTOM_IMAGE_RECEIVE:
                //接受图片消息
                return new ChatRowCustomImageReceive(this, inflater.inflate(R.layout.chat_row_image_receive_item_view, parent, false));
            case MESSAGE_TYPE_CUSTOM_IMAGE_SEND:
                //发送图片消息
                return new ChatRowCustomImageSend(this, inflater.inflate(R.layout.chat_row_image_send_item_view, parent, false));
            case MESSAGE_TYPE_CUSTOM_VIDEO_RECEIVE:
                //接受视频消息
                return new ChatRowCustomVideoReceive(this, inflater.inflate(R.layout.chat_row_video_receive_item_view, parent, false));
            case MESSAGE_TYPE_CUSTOM_VIDEO_SEND:
                //发送视频消息
                return new ChatRowCustomVideoSend(this, inflater.inflate(R.layout.chat_row_video_send_item_view, parent, false));
            case MESSAGE_TYPE_VOICE_RECEIVE:
                //接受语音消息
                return new ChatRowVoiceReceive(this, inflater.inflate(R.layout.chat_row_voice_receive_item_view, parent, false));
            // SDK and custom voice rows of the same direction inflate the same layout but use
            // different holder classes.
            case MESSAGE_TYPE_CUSTOM_VOICE_RECEIVE:
                //接受自定义语音消息
                return new ChatRowCustomVoiceReceive(this, inflater.inflate(R.layout.chat_row_voice_receive_item_view, parent, false));
            case MESSAGE_TYPE_VOICE_SEND:
                //发送语音消息
                return new ChatRowVoiceSend(this, inflater.inflate(R.layout.chat_row_voice_send_item_view, parent, false));
            case MESSAGE_TYPE_CUSTOM_VOICE_SEND:
                //发送自定义语音消息
                return new ChatRowCustomVoiceSend(this, inflater.inflate(R.layout.chat_row_voice_send_item_view, parent, false));
            case MESSAGE_TYPE_LOCATION_RECEIVE:
                //接受位置消息
                return new ChatRowLocationReceive(this, inflater.inflate(R.layout.chat_row_location_receive_item_view, parent, false));
            case MESSAGE_TYPE_LOCATION_SEND:
                //发送位置消息
                return new ChatRowLocationSend(this, inflater.inflate(R.layout.chat_row_location_send_item_view, parent, false));
            case MESSAGE_TYPE_CUSTOM_PRODUCT_RECEIVE:
                //接受产品消息
                return new ChatRowCustomProductReceive(this, inflater.inflate(R.layout.chat_row_product_receive_item_view, parent, false));
            case MESSAGE_TYPE_CUSTOM_PRODUCT_SEND:
                //发送产品消息
                return new ChatRowCustomProductSend(this, inflater.inflate(R.layout.chat_row_product_send_item_view, parent, false));
            case MESSAGE_TYPE_CUSTOM_ANIM_EMOJI_RECEIVE:
                //接受动态表情消息
                return new ChatRowCustomAnimEmojiReceive(this, inflater.inflate(R.layout.chat_row_anim_emoji_receive_item_view, parent, false));
            case MESSAGE_TYPE_CUSTOM_ANIM_EMOJI_SEND:
                //发送动态表情消息
                return new ChatRowCustomAnimEmojiSend(this, inflater.inflate(R.layout.chat_row_anim_emoji_send_item_view, parent, false));
            // Any code without its own case, including MESSAGE_TYPE_SYSTEM_NOTICE, gets the notice
            // layout.
            default:
                //系统消息
                return new ChatRowUnknown(this, inflater.inflate(R.layout.chat_row_system_notice_item_view, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only ChatRowBase holders receive a message. The same header offset as in getItemViewType
        // is applied so each row and its data line up.
        if (holder instanceof ChatRowBase) {
            if (headerView != null) {
                (((ChatRowBase) holder)).bindData(messageList.get(position - 1));
            } else {
                (((ChatRowBase) holder)).bindData(messageList.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header when present; with 0 messages and no header the list is
        // empty.
        return headerView == null ? messageList.size() : messageList.size() + 1;
    }

    /**
     * Returns the live list itself, not a copy, so changes made through it appear on the next
     * bind.
     */
    public List<EMMessage> getData() {
        return messageList;
    }

    public Activity getActivity() {
        return activity;
    }

    public EMConversation.EMConversationType getConversationType() {
        return conversationType;
    }

    public ChatVoicePlayer getVoicePlayer() {
        return voicePlayer;
    }

    /**
     * Stops the voice player only when it reports that it is playing; otherwise does nothing.
     */
    public void onDetachedFromWindow() {
        if (voicePlayer.isPlaying()) {
            voicePlayer.stop();
        }
    }

    //消息操作相关
    public void setOnMessageOperateListener(OnMessageOperateListener onMessageOperateListener) {
        // Stays null until set, so getOnMessageOperateListener returns null before the first call.
        this.onMessageOperateListener = onMessageOperateListener;
    }

    public OnMessageOperateListener getOnMessageOperateListener() {
        return onMessageOperateListener;
    }

    /**
     * Each callback receives the row position and the message that row shows; onImageClick also
     * passes the ImageView involved.
     */
    public interface OnMessageOperateListener {
        //图片
        void onImageClick(int position, EMMessage message, ImageView imageView);

        //视频
        void onVideoClick(int position, EMMessage message);

        //地图
        void onLocationClick(int position, EMMessage message);

        //产品
        void onProductClick(int position, EMMessage message);

        //动画表情
        void onAnimEmojiClick(int position, EMMessage message);

        //动图添加
        void onAnimEmojiAddClick(int position, EMMessage message);

        //重发消息
        void onResendClick(int position, EMMessage message);

        //头像
        void onAvatarClick(int position, EMMessage message);

        //删除
        void onDeleteClick(int position, EMMessage message);

        //撤回
        void onRecallClick(int position, EMMessage message);

        //下载
        void onDownloadClick(int position, EMMessage message);
    }

    /**
     * Only stores the view. The row count and every position offset depend on it, so the list must
     * be refreshed after a call.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    /**
     * Number of rows before the first message: 1 with a header, 0 without, matching the offset
     * used when indexing messageList.
     */
    public int getHeaderLayoutCount() {
        return headerView == null ? 0 : 1;
    }

    /**
     * Null until setAnimEmojiList is first called.
     */
    public List<String> getAnimEmojiList() {
        return animEmojiList;
    }

    /**
     * Keeps only the image URLs, in input order: two emojis give a two-element URL list. The field
     * is always replaced with a new list, which stays empty when ListUtils reports the input as
     * empty.
     */
    public void setAnimEmojiList(List<AnimEmoji> animEmojiList) {
        List<String> animEmojiUrlList = new ArrayList<>();
        if (ListUtils.isListNotEmpty(animEmojiList)) {
            for (int i = 0; i < animEmojiList.size(); i++) {
                animEmojiUrlList.add(animEmojiList.get(i).getImageUrl());
            }
        }
        this.animEmojiList = animEmojiUrlList;
    }
}
