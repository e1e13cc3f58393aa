/*
 * Shared base for message rows that have an avatar and a bubble. It binds the avatar (the sender
 * attribute for received messages, the logged-in user's image for sent ones), the bubble border
 * colour and an optional prop image. It also wires avatar taps and bubble long-presses. A
 * long-press builds a menu from the body type, direction and message age, shows it in an XPopup
 * anchored to the bubble, and routes the chosen label to the adapter's operate listener, or to the
 * clipboard for copy. Subclasses call super.bindData first and then fill the bubble contents; the
 * labels added in getChatMenu must match the switch cases in buildMessageOperatePopup exactly.
 */
package com.app.smyy.view.adapter.chatrow;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.ChatMenu;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.adapter.ChatMessageAdapter;
import com.app.smyy.view.popup.ChatMessageOperatePopup;
import com.app.smyy.view.toast.ToastUtils;
import com.app.smyy.view.widget.roundLayout.RoundRelativeLayout;
import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class ChatRowMessageBase extends ChatRowBase {

    ImageView avatarIv;
    /**
     * Bubble container that subclasses also resize and attach click listeners to.
     */
    RoundRelativeLayout contentParentRl;
    ImageView propImageIv;

    public ChatRowMessageBase(ChatMessageAdapter adapter, View itemView) {
        super(adapter, itemView);
        avatarIv = itemView.findViewById(R.id.avatar);
        contentParentRl = itemView.findViewById(R.id.contentParent);
        propImageIv = itemView.findViewById(R.id.propImage);
    }

    @Override
    public void bindData(EMMessage message) {
        super.bindData(message);
        String avatar;
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            avatar = message.getStringAttribute("chat_attribute_avatar_from", "");
        } else {
            // With no logged-in user info, an empty string is loaded and the placeholder resource
            // is the only image source given.
            avatar = UserUtils.getInstance().getUserinfo() == null ? "" : UserUtils.getInstance().getUserinfo().getuHeadimg();
        }
        String propImage = message.getStringAttribute("chat_attribute_prop_image", "");
        // The same attribute colours the text in subclasses, but here it sets the border and
        // defaults to white when absent.
        String propColor = message.getStringAttribute("chat_attribute_prop_color", "#FFFFFF");

        Glide.with(App.getApp()).load(avatar).placeholder(R.mipmap.ic_avatar_default_holder).into(avatarIv);
        // An unparseable colour string throws in parseColor and leaves the border white.
        try {
            contentParentRl.getHelper().setBorderColorNormal(Color.parseColor(propColor));
        } catch (Exception e) {
            contentParentRl.getHelper().setBorderColorNormal(Color.WHITE);
        }
        // The prop image is hidden when isNoChars flags the attribute; the visibility is reset on
        // each bind for recycled holders.
        if (!StringUtils.isNoChars(propImage)) {
            propImageIv.setVisibility(View.VISIBLE);
            Glide.with(App.getApp()).load(propImage).into(propImageIv);
        } else {
            propImageIv.setVisibility(View.GONE);
        }

        avatarIv.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                if (adapter.getOnMessageOperateListener() != null) {
                    adapter.getOnMessageOperateListener().onAvatarClick(getBindingAdapterPosition(), message);
                }
            }
        });

        // Returning true consumes the long-press, so the bubble's click listener does not also
        // fire.
        contentParentRl.setOnLongClickListener(v -> {
            buildMessageOperatePopup(v, message);
            return true;
        });
    }

    /**
     * The popup is anchored to the long-pressed view without a dimmed background; the callback
     * receives the label of the chosen menu entry.
     */
    private void buildMessageOperatePopup(View attachView, EMMessage message) {
        new XPopup.Builder(adapter.getActivity())
                .atView(attachView).hasShadowBg(false)
                .asCustom(new ChatMessageOperatePopup(adapter.getActivity(), getChatMenu(message)).setOnOperateClickListener(actionName -> {
                    // Each label is one that getChatMenu can add; a label with no matching case is
                    // silently ignored.
                    switch (actionName) {
                        case "添加":
                            if (adapter.getOnMessageOperateListener() != null) {
                                adapter.getOnMessageOperateListener().onAnimEmojiAddClick(getBindingAdapterPosition(), message);
                            }
                            break;
                        case "保存":
                            if (adapter.getOnMessageOperateListener() != null) {
                                adapter.getOnMessageOperateListener().onDownloadClick(getBindingAdapterPosition(), message);
                            }
                            break;
                        case "撤回":
                            if (adapter.getOnMessageOperateListener() != null) {
                                adapter.getOnMessageOperateListener().onRecallClick(getBindingAdapterPosition(), message);
                            }
                            break;
                        // This cast is reached only for text bodies, because getChatMenu adds this
                        // label only when the body is EMTextMessageBody.
                        case "复制":
                            EMTextMessageBody textMsgBody = (EMTextMessageBody) message.getBody();
                            StringUtils.copy(adapter.getActivity(), textMsgBody.getMessage());
                            ToastUtils.showToast(adapter.getActivity(), adapter.getActivity().getString(R.string.copy_success));
                            break;
                        case "删除":
                            if (adapter.getOnMessageOperateListener() != null) {
                                adapter.getOnMessageOperateListener().onDeleteClick(getBindingAdapterPosition(), message);
                            }
                            break;
                    }
                }))
                .show();
    }

    /**
     * Entries are built in a fixed order: emoji add, save, recall, copy, then delete, which is
     * always present.
     */
    private List<ChatMenu> getChatMenu(EMMessage message) {
        List<ChatMenu> chatMenus = new ArrayList<>();
        if (message.getBody() instanceof EMCustomMessageBody) {
            EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
            if ("event_chat_anim_emoji".equals(body.event())) {
                // The add entry appears when ListUtils reports the adapter's emoji list as empty,
                // or when the list lacks this message's emoji URL.
                if (!ListUtils.isListNotEmpty(adapter.getAnimEmojiList()) ||
                        !adapter.getAnimEmojiList().contains(message.getStringAttribute("chat_attribute_anim_emoji_url", ""))) {
                    chatMenus.add(new ChatMenu("添加", R.mipmap.ic_chat_message_operate_menu_face));
                }
            }
            if ("event_chat_image".equals(body.event()) || "event_chat_video".equals(body.event())) {
                chatMenus.add(new ChatMenu("保存", R.mipmap.ic_chat_message_operate_menu_save));
            }
        }
        // sent messages can be recalled within two minutes
        if (message.direct() == EMMessage.Direct.SEND && (System.currentTimeMillis() - message.getMsgTime() < 1000 * 60 * 2)) {
            chatMenus.add(new ChatMenu("撤回", R.mipmap.ic_chat_message_operate_menu_return));
        }
        if (message.getBody() instanceof EMTextMessageBody) {
            chatMenus.add(new ChatMenu("复制", R.mipmap.ic_chat_message_operate_menu_copy));
        }
        // Delete is added unconditionally, so the menu is never empty.
        chatMenus.add(new ChatMenu("删除", R.mipmap.ic_chat_message_operate_menu_delete));
        return chatMenus;
    }

}
