/*
 * Adds sender details to received rows in group-style conversations: a nickname with friend-remark
 * override, a VIP badge, a real-name badge and a city, all taken from sender attributes on the
 * message. In a one-to-one chat the whole nickname block is hidden and none of these are bound.
 * Each child view is explicitly shown or hidden on every bind, so recycled holders do not keep
 * badges from a previous sender.
 */
package com.app.smyy.view.adapter.chatrow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.smyy.R;
import com.app.smyy.enums.RealNameIdentity;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.adapter.ChatMessageAdapter;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

public class ChatRowReceiveBase extends ChatRowMessageBase {

    View nicknameView;
    TextView nicknameTv;
    ImageView vipIconIv;
    ImageView verifyTypeIv;
    ImageView cityIconIv;
    TextView cityNameTv;

    public ChatRowReceiveBase(ChatMessageAdapter adapter, View itemView) {
        super(adapter, itemView);
        nicknameView = itemView.findViewById(R.id.nicknameView);
        nicknameTv = itemView.findViewById(R.id.nickname);
        vipIconIv = itemView.findViewById(R.id.vipIcon);
        verifyTypeIv = itemView.findViewById(R.id.verifyType);
        cityIconIv = itemView.findViewById(R.id.cityIcon);
        cityNameTv = itemView.findViewById(R.id.cityName);
    }

    @Override
    public void bindData(EMMessage message) {
        super.bindData(message);
        // Single chats show only the avatar, because the other participant is already known.
        if (adapter.getConversationType() == EMConversation.EMConversationType.Chat) {
            nicknameView.setVisibility(View.GONE);
        } else {
            nicknameView.setVisibility(View.VISIBLE);
            // Falls back to the sender's chat id when the nickname attribute is missing.
            String nickname = message.getStringAttribute("chat_attribute_nickname_from", message.getFrom());
            // The attribute nickname is passed as the fallback argument to the friend-remark
            // lookup for this sender id.
            nickname = UserUtils.getInstance().getFriendRemarkByEMChatUserId(message.getFrom(), nickname);
            nicknameTv.setText(nickname);

            // A missing VIP attribute counts as false and hides the badge.
            boolean isVip = message.getBooleanAttribute("chat_attribute_vip_status_from", false);
            if (isVip) {
                vipIconIv.setVisibility(View.VISIBLE);
            } else {
                vipIconIv.setVisibility(View.GONE);
            }

            // A missing attribute gives 0; any identity other than the three handled cases hides
            // the badge.
            int realNameType = message.getIntAttribute("chat_attribute_real_name_type_from", 0);
            switch (RealNameIdentity.value(realNameType)) {
                case PERSONAL:
                    verifyTypeIv.setVisibility(View.VISIBLE);
                    verifyTypeIv.setImageResource(R.mipmap.ic_verify_type_person_badge);
                    break;
                case ENTERPRISE:
                    verifyTypeIv.setVisibility(View.VISIBLE);
                    verifyTypeIv.setImageResource(R.mipmap.ic_verify_type_enterprise_badge);
                    break;
                case BUSINESS:
                    verifyTypeIv.setVisibility(View.VISIBLE);
                    verifyTypeIv.setImageResource(R.mipmap.ic_verify_type_business_badge);
                    break;
                default:
                    verifyTypeIv.setVisibility(View.GONE);
                    break;
            }

            // The icon and the name are toggled together, so a city icon never shows without its
            // text.
            String city = message.getStringAttribute("chat_attribute_city_from", null);
            if (!StringUtils.isNoChars(city)) {
                cityIconIv.setVisibility(View.VISIBLE);
                cityNameTv.setVisibility(View.VISIBLE);
                cityNameTv.setText(city);
            } else {
                cityIconIv.setVisibility(View.GONE);
                cityNameTv.setVisibility(View.GONE);
            }
        }
    }

}
