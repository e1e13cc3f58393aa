/*
 * Runs the world chat room screen. It joins a chat room through the presenter, loads history into
 * a ChatMessageAdapter list, and keeps that list in step with the live messages and recalls that
 * arrive on msgListener. A message from another user is shown only when its range attribute and
 * sender region match the viewer's stored province, city and district. Rejected messages are
 * deleted from the local conversation. Outgoing messages are built as parameter maps that share an
 * attribute set from getMessageAttribute, and are handed to the presenter; images, videos and
 * voice clips first go through compressImage, getVideoInfo or getOssToken. The read marker
 * lastMessageIndex is shared by the scroll listener, the go-bottom button and the history loader
 * to count unseen messages, and conversation stays null until onJoinChatroomSuccess.
 */
package com.app.smyy.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.AnimEmoji;
import com.app.smyy.bean.Moment;
import com.app.smyy.bean.Prop;
import com.app.smyy.bean.Userinfo;
import com.app.smyy.constant.Constant;
import com.app.smyy.databinding.WorldChatroomFragmentBinding;
import com.app.smyy.databinding.WorldChatroomHeaderViewBinding;
import com.app.smyy.emchat.constant.ChatConstant;
import com.app.smyy.enums.PropRange;
import com.app.smyy.event.EventName;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.interfaces.OnPermissionsOperateListener;
import com.app.smyy.utils.GsonConvert;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.ChatAnimEmojiPreviewActivity;
import com.app.smyy.view.activity.ChatUserMainActivity;
import com.app.smyy.view.activity.ChatVideoPlayerActivity;
import com.app.smyy.view.activity.ChooseGoodActivity;
import com.app.smyy.view.activity.GoodDetailActivity;
import com.app.smyy.view.activity.MapActivity;
import com.app.smyy.view.activity.MapSearchActivity;
import com.app.smyy.view.adapter.ChatMessageAdapter;
import com.app.smyy.view.base.BaseFragment;
import com.app.smyy.view.dialog.OperateConfirmDialog;
import com.app.smyy.view.fragment.ivew.IWorldChatroomView;
import com.app.smyy.view.popup.ImagePreviewPopup;
import com.app.smyy.view.presenter.WorldChatroomPresenter;
import com.app.smyy.view.widget.chatInput.WorldChatroomInput;
import com.app.smyy.view.widget.itemDecoration.SpacesItemDecoration;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.exceptions.HyphenateException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 世界频道
 */
public class WorldChatroomFragment extends BaseFragment<WorldChatroomFragmentBinding, WorldChatroomPresenter>
        implements IWorldChatroomView {

    /**
     * Requested before opening the album or the camera; openAlbum and openCamera both use this
     * same set.
     */
    private final String[] chooseImageAlbumPerms = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Storage-only set, requested before downloadMessageMedia saves an image or video.
     */
    private final String[] saveMediaPerms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Request codes matched in onActivityResult: 3 returns a picked address, 4 returns a picked
     * product, and 6 is treated as a return from the permission settings screen, which retries the
     * join.
     */
    private static final int REQUEST_CODE_CHOOSE_ADDRESS = 3;
    private static final int REQUEST_CODE_CHOOSE_GOOD = 4;
    private static final int REQUEST_CODE_PERMISSION_SETTING = 6;

    /**
     * Created in initView. Its data list is changed directly and then notified, so each change to
     * getData() is followed by a notify call on the UI thread.
     */
    private ChatMessageAdapter messageAdapter;
    /**
     * Null until onJoinChatroomSuccess runs. deleteMessage checks it for null, while onRecallClick
     * and onDeleteClick use it directly.
     */
    private EMConversation conversation;
    private LinearLayoutManager layoutManager;
    /**
     * Adapter position of the newest item the user has seen. It moves forward on downward scrolls
     * and jumps to the end on auto-follow or the go-bottom button. It is also shifted by the size
     * of each prepended history batch, so it keeps pointing at the same message.
     */
    private int lastMessageIndex;
    /**
     * Set once a join succeeds; onResume uses it to rejoin the room when the fragment comes back.
     */
    private boolean isJoined;
    /**
     * Cached so that an input panel created later starts with the list already loaded.
     */
    private List<AnimEmoji> animEmojiList;
    /**
     * Replaced on each tap of the input bar. Picker and presenter results are forwarded to the
     * panel held here, and are skipped if no panel was opened yet.
     */
    private WorldChatroomInput input;

    /**
     * Registered in onJoinChatroomSuccess and removed in onDestroy. Each handler posts its work to
     * the UI thread before touching the adapter or any view.
     */
    private final EMMessageListener msgListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // Taken before any add, because the inserted range starts at the old item count.
            requireActivity().runOnUiThread(() -> {
                int itemCount = messageAdapter.getItemCount();
                // sendCount is the number of items appended to the list, own or others'.
                // receiveCount counts only accepted messages from others, and decides whether a
                // sound plays.
                int sendCount = 0;
                int receiveCount = 0;
                for (EMMessage message : messages) {
                    Log.e("MessageReceived--world", GsonConvert.toJson(message));
                    // Messages for other conversations are ignored: they are neither shown nor
                    // deleted.
                    if (message.conversationId().equals(ChatConstant.worldChatroom.getgImId())) {
                        // Own messages echoed back are shown without any region or blacklist
                        // check.
                        if (message.direct() == EMMessage.Direct.SEND) {
                            sendCount++;
                            messageAdapter.getData().add(message);
                        } else {
                            // Messages from blacklisted senders are dropped and also removed from
                            // local storage.
                            if (!UserUtils.getInstance().isBlackUser(message.getFrom())) {
                                // A message with no range attribute is treated as DISTRICT, the
                                // same default that getMessageAttribute writes when no prop is
                                // used. The effective range is the smaller numeric value of the
                                // sender's range and the room-wide limit in
                                // ChatConstant.worldMessageRange.
                                int messagePropRange = message.getIntAttribute("chat_attribute_prop_range", PropRange.DISTRICT.getValue());
                                int messageActiveRage = Math.min(messagePropRange, ChatConstant.worldMessageRange.getValue());
                                // Sender region as written by getMessageAttribute on the sending
                                // side; any of the three may be null.
                                String province = message.getStringAttribute("chat_attribute_province_from", null);
                                String city = message.getStringAttribute("chat_attribute_city_from", null);
                                String district = message.getStringAttribute("chat_attribute_district_from", null);
                                // When the viewer's region is known, a message is visible if its
                                // effective range is COUNTRY, or if every region level down to
                                // that range matches. Example: viewer in A/B/C, message from
                                // A/B/D. With range CITY the province and city match, so it shows;
                                // with range DISTRICT the districts differ, so it is deleted.
                                if (Constant.province != null && Constant.city != null && Constant.district != null) {
                                    boolean visible =
                                            messageActiveRage == PropRange.COUNTRY.getValue() ||
                                                    messageActiveRage == PropRange.PROVINCE.getValue() && TextUtils.equals(Constant.province, province) ||
                                                    messageActiveRage == PropRange.CITY.getValue() && TextUtils.equals(Constant.province, province) && TextUtils.equals(Constant.city, city) ||
                                                    messageActiveRage == PropRange.DISTRICT.getValue() && TextUtils.equals(Constant.province, province) && TextUtils.equals(Constant.city, city) && TextUtils.equals(Constant.district, district);
                                    if (visible) {
                                        // A message that passes the region check is still dropped
                                        // when its sender city is on the shielded city list.
                                        if (!UserUtils.getInstance().isBlackCityBuyCityName(city)) {
                                            sendCount++;
                                            receiveCount++;
                                            messageAdapter.getData().add(message);
                                        } else {
                                            deleteMessage(message);
                                        }
                                    } else {
                                        deleteMessage(message);
                                    }
                                } else {
                                    // When the viewer's region is unknown, only country-wide
                                    // messages can be shown; every narrower range is deleted.
                                    if (messageActiveRage == PropRange.COUNTRY.getValue()) {
                                        sendCount++;
                                        receiveCount++;
                                        messageAdapter.getData().add(message);
                                    } else {
                                        deleteMessage(message);
                                    }
                                }
                            } else {
                                deleteMessage(message);
                            }
                        }
                    }
                }

                // Notifies once for the whole batch, then decides whether the list should follow
                // the new messages.
                if (sendCount > 0) {
                    messageAdapter.notifyItemRangeInserted(itemCount, sendCount);
                    if (messageAdapter.getData().size() > 0) {
                        // If the last fully visible position equals the old last index, the user
                        // was at the bottom, so the list follows. Example: 10 items with 2 added
                        // gives 12; a last visible position of 9 counts as at the bottom, so the
                        // list scrolls to 11 and marks it seen. Otherwise only the new-message
                        // counter is refreshed.
                        int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
                        if (lastVisiblePosition == messageAdapter.getItemCount() - sendCount - 1) {
                            lastMessageIndex = messageAdapter.getItemCount() - 1;
                            binding.worldChatMessageRv.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
                            binding.goBottom.setVisibility(View.INVISIBLE);
                        } else {
                            setGoBottomButtonUI();
                        }
                    }
                }
                // No sound plays when the room is muted, or when only own messages arrived.
                if (!(UserUtils.getInstance().isGroupMute(ChatConstant.worldChatroom.getgImId())) && receiveCount > 0) {
                    playSound();
                }
            });
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
        }

        // Removes recalled messages of this room from the list by id, then adds one local notice
        // per recalled message, naming its sender.
        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            Log.e("fsw--", "onMessageRecalled");
            requireActivity().runOnUiThread(() -> {
                List<EMMessage> recallMessageList = new ArrayList<>();
                for (int i = 0; i < messages.size(); i++) {
                    if (messages.get(i).conversationId().equals(ChatConstant.worldChatroom.getgImId())) {
                        recallMessageList.add(messages.get(i));
                    }
                }
                // Nothing to do when none of the recalled messages belongs to this room.
                if (!ListUtils.isListNotEmpty(recallMessageList)) {
                    return;
                }
                List<String> messageIds = new ArrayList<>();
                for (int i = 0; i < recallMessageList.size(); i++) {
                    messageIds.add(recallMessageList.get(i).getMsgId());
                }
                // Stepping i back after a removal re-checks the index that the next item shifted
                // into; without it, a recalled message right after another would be skipped.
                for (int i = 0; i < messageAdapter.getData().size(); i++) {
                    if (messageIds.contains(messageAdapter.getData().get(i).getMsgId())) {
                        messageAdapter.getData().remove(i);
                        i--;
                    }
                }
                messageAdapter.notifyDataSetChanged();

                // The nickname comes from the recalled message's own attributes, and is null if it
                // had none.
                for (int i = 0; i < recallMessageList.size(); i++) {
                    EMMessage recallMessage = recallMessageList.get(i);
                    String nickname = recallMessage.getStringAttribute("chat_attribute_nickname_from", null);
                    sendRecallMessage(nickname);
                }
            });
        }
    };

    @Override
    protected WorldChatroomPresenter getPresenter() {
        return new WorldChatroomPresenter(this);
    }

    @Override
    protected void initView() {
        // Pull-to-refresh stays off until onJoinChatroomSuccess enables it, because getMessage
        // needs the conversation. A refresh loads messages older than the first one in the list.
        binding.refreshLayout.setEnabled(false);
        binding.refreshLayout.setOnRefreshListener(() -> getMessage(true));

        // Shared with the scroll listener, the receive handler and sendRecallMessage, which all
        // read or set scroll positions through it.
        layoutManager = new LinearLayoutManager(mActivity);
        binding.worldChatMessageRv.setLayoutManager(layoutManager);
        // A header view is added to the adapter, so message positions in the adapter are offset by
        // getHeaderLayoutCount; onRecallClick and the history loader rely on this.
        messageAdapter = new ChatMessageAdapter(requireActivity(), EMConversation.EMConversationType.ChatRoom);
        WorldChatroomHeaderViewBinding headViewBinding = WorldChatroomHeaderViewBinding
                .inflate(getLayoutInflater(), binding.worldChatMessageRv, false);
        messageAdapter.setHeaderView(headViewBinding.getRoot());
        messageAdapter.setOnMessageOperateListener(new ChatMessageAdapter.OnMessageOperateListener() {

            @Override
            public void onAvatarClick(int position, EMMessage emMessage) {
                // Sender ids are expected to be "user-" followed by a number, and that number is
                // passed on as the user id. If what remains is not an integer, parseInt throws.
                ChatUserMainActivity.goIntent(requireActivity(), Integer.parseInt(emMessage.getFrom().replace("user-", "")));
            }

            @Override
            public void onAnimEmojiClick(int position, EMMessage emMessage) {
                String animEmojiUrl = emMessage.getStringAttribute("chat_attribute_anim_emoji_url", null);
                ChatAnimEmojiPreviewActivity.goIntent(mActivity, animEmojiUrl);
            }

            @Override
            public void onImageClick(int position, EMMessage emMessage, ImageView imageView) {
                String imagePath = emMessage.getStringAttribute("chat_attribute_media_url", null);
                // A message without a media URL opens nothing.
                if (StringUtils.isNoChars(imagePath)) {
                    return;
                }
                ImagePreviewPopup.show(mActivity, imagePath, imageView);
            }

            @Override
            public void onProductClick(int position, EMMessage emMessage) {
                int productId = emMessage.getIntAttribute("chat_attribute_product_id", 0);
                // An id of 0, which is also the default when the attribute is missing, means there
                // is no linked product.
                if (productId == 0) {
                    return;
                }
                GoodDetailActivity.goIntent(mActivity, productId);
            }

            @Override
            public void onVideoClick(int position, EMMessage emMessage) {
                String videoUrl = emMessage.getStringAttribute("chat_attribute_media_url", null);
                ChatVideoPlayerActivity.goIntent(mActivity, videoUrl);
            }

            @Override
            public void onLocationClick(int position, EMMessage emMessage) {
                // The cast assumes this callback fires only for messages with a location body; any
                // other body type throws ClassCastException.
                EMLocationMessageBody locationMsgBody = (EMLocationMessageBody) emMessage.getBody();
                MapActivity.goIntent(mActivity, locationMsgBody.getAddress(), locationMsgBody.getLatitude(), locationMsgBody.getLongitude());
            }

            @Override
            public void onResendClick(int position, EMMessage emMessage) {
            }

            @Override
            public void onAnimEmojiAddClick(int position, EMMessage emMessage) {
                // The default is an empty string, so the presenter receives "" when the attribute
                // is missing.
                String url = emMessage.getStringAttribute("chat_attribute_anim_emoji_url", "");
                mPresenter.saveAnimEmoji(url);
            }

            @Override
            public void onDownloadClick(int position, EMMessage emMessage) {
                // Only custom image and video messages can be downloaded; other body types and
                // events are ignored.
                if (emMessage.getBody() instanceof EMCustomMessageBody) {
                    EMCustomMessageBody customMessageBody = (EMCustomMessageBody) emMessage.getBody();
                    if ("event_chat_image".equals(customMessageBody.event()) ||
                            "event_chat_video".equals(customMessageBody.event())) {
                        downloadMessageMedia(emMessage);
                    }
                }
            }

            @Override
            public void onRecallClick(int position, EMMessage emMessage) {
                // A message sent with a prop carries a color or image attribute and cannot be
                // recalled; only messages with neither attribute pass.
                String propColor = emMessage.getStringAttribute("chat_attribute_prop_color", null);
                String propImage = emMessage.getStringAttribute("chat_attribute_prop_image", null);
                if (StringUtils.isNoChars(propColor) && StringUtils.isNoChars(propImage)) {
                    // The server recall runs first, so if it throws, the local conversation and
                    // the list are left unchanged. On success the message is removed locally and a
                    // notice naming "你" is added.
                    try {
                        EMClient.getInstance().chatManager().recallMessage(emMessage);
                        conversation.removeMessage(emMessage.getMsgId());
                        messageAdapter.getData().remove(emMessage);
                        // The click position does not count the header, so the header count is
                        // added to get the adapter position.
                        messageAdapter.notifyItemRemoved(messageAdapter.getHeaderLayoutCount() + position);
                        sendRecallMessage("你");
                    } catch (HyphenateException e) {
                        showToast("撤回出错！");
                        e.printStackTrace();
                    }
                } else {
                    showToast("道具消息不能撤回");
                }
            }

            @Override
            public void onDeleteClick(int position, EMMessage emMessage) {
                // Removes only the local copy from the conversation and the list; nothing is
                // recalled or sent to the server.
                conversation.removeMessage(emMessage.getMsgId());
                messageAdapter.getData().remove(emMessage);
                messageAdapter.notifyDataSetChanged();
            }
        });
        binding.worldChatMessageRv.setAdapter(messageAdapter);
        // Adds a transparent 20dp gap between items, including before the first item and after the
        // last.
        binding.worldChatMessageRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(mActivity, R.color.transparent))
                .thickness((int) getResources().getDimension(R.dimen.dp_20))
                .lastLineVisible(true)
                .firstLineVisible(true)
                .build());
        // Only downward scrolls (dy > 0) move the read marker, and only forward, so scrolling back
        // up never raises the unread count. Example: marker 12, last fully visible 15, so the
        // marker becomes 15.
        binding.worldChatMessageRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    if (lastVisiblePosition >= lastMessageIndex) {
                        lastMessageIndex = lastVisiblePosition;
                    }
                    setGoBottomButtonUI();
                }
            }
        });
        binding.goBottom.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                // Marks everything as seen and scrolls to the last position. setGoBottomButtonUI
                // then hides the button when the scroll listener reports the downward scroll.
                if (messageAdapter.getItemCount() > 0) {
                    lastMessageIndex = messageAdapter.getItemCount() - 1;
                    binding.worldChatMessageRv.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
                }
            }
        });
        binding.inputMessage.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                // Sending needs a full login and a known province, city and district, because
                // every message carries the sender region that receivers filter on. Without a
                // location, a dialog offers to post EVENT_START_LOCATION; without a login, a toast
                // is shown and the presenter checks the login.
                if (UserUtils.getInstance().isFullLogin()) {
                    if (Constant.province != null && Constant.city != null && Constant.district != null) {
                        // A new panel is built on every tap and replaces the field, so picker
                        // results always go to the panel held now.
                        input = new WorldChatroomInput(WorldChatroomFragment.this);
                        input.setAnimEmojiList(animEmojiList);
                        input.setOnChatOperateListener(new WorldChatroomInput.OnChatOperateListener() {
                            @Override
                            public void onAlbumClick() {
                                openAlbum();
                            }

                            @Override
                            public void onCameraClick() {
                                openCamera();
                            }

                            @Override
                            public void onLocationClick() {
                                startActivity(MapSearchActivity.class, REQUEST_CODE_CHOOSE_ADDRESS);
                            }

                            @Override
                            public void onLinkGoodClick() {
                                startActivity(ChooseGoodActivity.class, REQUEST_CODE_CHOOSE_GOOD);
                            }

                            // Each send callback builds the same map: an optional propId from the
                            // chosen prop, messageType, messageExt from getMessageAttribute, and a
                            // payload for that message type.
                            @Override
                            public void onSendTextMessage(Prop checkedProp, String text) {
                                Map<String, Object> params = new HashMap<>();
                                if (checkedProp != null) {
                                    params.put("propId", checkedProp.getPpId());
                                }
                                params.put("messageType", "TEXT");
                                params.put("messageExt", getMessageAttribute(checkedProp));
                                Map<String, String> textMessage = new HashMap<>();
                                textMessage.put("text", text);
                                params.put("textMessage", textMessage);
                                mPresenter.sendMessage(params);
                            }

                            @Override
                            public void onSendImageMessage(Prop checkedProp, String imagePath) {
                                Map<String, Object> params = new HashMap<>();
                                if (checkedProp != null) {
                                    params.put("propId", checkedProp.getPpId());
                                }
                                params.put("messageType", EMMessage.Type.CUSTOM.name());
                                params.put("customEvent", "event_chat_image");
                                Map<String, Object> messageExt = getMessageAttribute(checkedProp);
                                // The file is decoded only to read its size, and the bitmap is
                                // recycled at once. If decoding fails, width and height are left
                                // out and only the local path goes on.
                                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                                messageExt.put("chat_attribute_media_local_path", imagePath);
                                if (bitmap != null) {
                                    messageExt.put("chat_attribute_media_width", bitmap.getWidth());
                                    messageExt.put("chat_attribute_media_height", bitmap.getHeight());
                                    bitmap.recycle();
                                }
                                params.put("messageExt", messageExt);
                                // Images go to compressImage instead of straight to sendMessage.
                                mPresenter.compressImage(params);
                            }

                            @Override
                            public void onSendVideoMessage(Prop checkedProp, String videoPath) {
                                Map<String, Object> params = new HashMap<>();
                                if (checkedProp != null) {
                                    params.put("propId", checkedProp.getPpId());
                                }
                                params.put("messageType", EMMessage.Type.CUSTOM.name());
                                params.put("customEvent", "event_chat_video");
                                Map<String, Object> messageExt = getMessageAttribute(checkedProp);
                                messageExt.put("chat_attribute_media_local_path", videoPath);
                                params.put("messageExt", messageExt);
                                // Videos go to getVideoInfo first, with the local path in their
                                // attributes.
                                mPresenter.getVideoInfo(params);
                            }

                            @Override
                            public void onSendVoiceMessage(Prop checkedProp, String voicePath, long voiceLength) {
                                Map<String, Object> params = new HashMap<>();
                                if (checkedProp != null) {
                                    params.put("propId", checkedProp.getPpId());
                                }
                                params.put("messageType", EMMessage.Type.CUSTOM.name());
                                params.put("customEvent", "event_chat_voice");
                                Map<String, Object> messageExt = getMessageAttribute(checkedProp);
                                messageExt.put("chat_attribute_media_duration", voiceLength);
                                messageExt.put("chat_attribute_media_local_path", voicePath);
                                params.put("messageExt", messageExt);
                                // Voice messages carry their length and local path, and go to
                                // getOssToken with 3 as its first argument.
                                mPresenter.getOssToken(3, params);
                            }

                            @Override
                            public void onSendAnimEmojiMessage(Prop checkedProp, String animEmojiUrl) {
                                Map<String, Object> params = new HashMap<>();
                                if (checkedProp != null) {
                                    params.put("propId", checkedProp.getPpId());
                                }
                                params.put("messageType", EMMessage.Type.CUSTOM.name());
                                params.put("customEvent", "event_chat_anim_emoji");
                                Map<String, Object> messageExt = getMessageAttribute(checkedProp);
                                messageExt.put("chat_attribute_anim_emoji_url", animEmojiUrl);
                                params.put("messageExt", messageExt);
                                mPresenter.sendMessage(params);
                            }

                            @Override
                            public void onSendAddressMessage(Prop checkedProp, String poiName, String addressDetail, LatLng latLng) {
                                Map<String, Object> params = new HashMap<>();
                                if (checkedProp != null) {
                                    params.put("propId", checkedProp.getPpId());
                                }
                                params.put("messageType", EMMessage.Type.LOCATION.name());
                                Map<String, Object> messageExt = getMessageAttribute(checkedProp);
                                messageExt.put("chat_attribute_address_detail", addressDetail);
                                params.put("messageExt", messageExt);
                                Map<String, Object> locationMessage = new HashMap<>();
                                locationMessage.put("address", poiName);
                                // The coordinates come from the LatLng the panel received after
                                // onActivityResult passed it the picked address.
                                locationMessage.put("latitude", latLng.latitude);
                                locationMessage.put("longitude", latLng.longitude);
                                params.put("locationMessage", locationMessage);
                                mPresenter.sendMessage(params);
                            }

                            @Override
                            public void onSendProductMessage(Prop checkedProp, Moment productMoment) {
                                Map<String, Object> params = new HashMap<>();
                                if (checkedProp != null) {
                                    params.put("propId", checkedProp.getPpId());
                                }
                                params.put("messageType", EMMessage.Type.CUSTOM.name());
                                params.put("customEvent", "event_chat_product");
                                Map<String, Object> messageExt = getMessageAttribute(checkedProp);
                                // Product id, title and first image are copied into the message,
                                // so onProductClick can later open the product by its id.
                                messageExt.put("chat_attribute_product_id", productMoment.getnId());
                                messageExt.put("chat_attribute_product_name", productMoment.getTitle());
                                messageExt.put("chat_attribute_product_thumb_image", productMoment.getFirstImage());
                                params.put("messageExt", messageExt);
                                mPresenter.sendMessage(params);
                            }
                        });
                        input.show();
                    } else {
                        // Shown when any of the three region values is missing. Confirming only
                        // posts the location-start event; the panel is not opened.
                        OperateConfirmDialog.build(mActivity, "定位授权提示",
                                "世界频道需开启定位权限后才可发消息哦！当前无法获取您的位置，请确认是否已开启应用的定位权限！",
                                "取消", "定位授权",
                                isConfirm -> {
                                    if (isConfirm) {
                                        EventBus.getDefault().post(EventName.EVENT_START_LOCATION);
                                    }
                                });
                    }
                } else {
                    showToast("请登录后使用");
                    mPresenter.loginVerify();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // The subscriber is sticky, so a sticky EventName posted earlier is delivered as soon as
        // it registers. The range limit is then fetched, and the join starts.
        EventBus.getDefault().register(this);
        mPresenter.selectMessageLimitRange();
        joinWorldChatroom();
    }

    @Override
    public boolean onHandleBackPressed() {
        // An open input panel takes the back press and closes; returning false lets the host
        // handle it.
        if (input != null && input.isShow()) {
            input.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // isBackRunning records whether the screen is out of view, and playSound reads it.
        isBackRunning = false;
        // Rejoins on return only if a join has already succeeded.
        if (isJoined) {
            mPresenter.joinChatroom();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isBackRunning = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isBackRunning = hidden;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases in order: the adapter's detach hook, the sound player and the message listener,
        // and then leaves the room if its info was loaded.
        if (messageAdapter != null) {
            messageAdapter.onDetachedFromWindow();
        }
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        if (ChatConstant.worldChatroom != null) {
            EMClient.getInstance().chatroomManager().leaveChatRoom(ChatConstant.worldChatroom.getgImId());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Missing coordinate extras become 0 before the LatLng is built and passed to the open
        // panel.
        if (requestCode == REQUEST_CODE_CHOOSE_ADDRESS && resultCode == Activity.RESULT_OK && data != null) {
            double lat = data.getDoubleExtra("extra_lat", 0);
            double lng = data.getDoubleExtra("extra_lng", 0);
            LatLng latLng = new LatLng(lat, lng);
            String poiName = data.getStringExtra("extra_poi_name");
            String addressDetail = data.getStringExtra("extra_address_detail");
            if (input != null) {
                input.handleAddress(latLng, poiName, addressDetail);
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE_GOOD && resultCode == Activity.RESULT_OK && data != null) {
            // The picked product arrives as a serialized Moment.
            Moment choosedGood = (Moment) data.getSerializableExtra("extra_choosed_good");
            if (input != null) {
                input.handleLinkGood(choosedGood);
            }
        } else if (requestCode == REQUEST_CODE_PERMISSION_SETTING) {
            // Reached whatever the result code is; returning from the settings screen restarts the
            // join.
            joinWorldChatroom();
        }
    }

    /**
     * Sticky subscriber on the main thread. Login and logout both restart the join, because
     * joinWorldChatroom picks its path from the login state.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName eventName) {
        switch (eventName) {
            case EVENT_LOGIN_SUCCESS:
            case EVENT_LOGOUT:
                joinWorldChatroom();
                break;
            case EVENT_REFRESH_ANIM_EMOJI:
                mPresenter.selectAnimEmoji();
                break;
        }
    }

    /**
     * Besides the base dismiss, stops the pull-to-refresh spinner, so the spinner clears when a
     * load-more ends.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetTemporaryAccountFailed() {
        // Each failed step replaces the chat with the empty view, plus a retry button that repeats
        // only that step.
        showEmptyView(R.mipmap.ic_world_chat_failed, "获取临时账号失败！", null, "重新获取", new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                mPresenter.selectTemporaryAccount();
            }
        });
    }

    @Override
    public void onEmchatLoginFailed() {
        showEmptyView(R.mipmap.ic_world_chat_failed, "聊天室登录失败！", null, "重新登录", new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                // Retries the chat login with the temporary account held in
                // ChatConstant.robotTemp.
                mPresenter.emchatLogin(ChatConstant.robotTemp);
            }
        });
    }

    @Override
    public void onGetGroupDetailFailed() {
        showEmptyView(R.mipmap.ic_world_chat_failed, "获取聊天室信息失败！", null, "重新获取", new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                mPresenter.selectGroupDetail();
            }
        });
    }

    @Override
    public void onJoinChatroomFailed() {
        // A failed join shows no retry button.
        showEmptyView(R.mipmap.ic_world_chat_failed, "加入聊天室失败！", null, null, null);
    }

    @Override
    public void onGetAnimEmojiSuccess(List<AnimEmoji> data) {
        // Stored for panels created later, and pushed to any open panel and to the adapter.
        animEmojiList = data;
        if (input != null) {
            input.setAnimEmojiList(data);
        }
        messageAdapter.setAnimEmojiList(animEmojiList);
    }

    @Override
    public void onJoinChatroomSuccess() {
        // Order matters here: the conversation must exist before the listener is added, refresh is
        // enabled and getMessage reads it. The last argument of getConversation creates the local
        // conversation if it does not exist yet.
        isJoined = true;
        binding.parentView.setVisibility(View.VISIBLE);
        binding.emptyView.setVisibility(View.GONE);
        conversation = EMClient.getInstance().chatManager().getConversation(ChatConstant.worldChatroom.getgImId(),
                EMConversation.EMConversationType.ChatRoom, true);
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
        binding.refreshLayout.setEnabled(true);
        getMessage(false);
    }

    @Override
    public void onGetMessageRecordSuccess(List<EMMessage> messageList, boolean isLoadMore) {
        // A first load replaces the list and resets the marker; a load-more keeps both.
        if (!isLoadMore) {
            messageAdapter.getData().clear();
            lastMessageIndex = 0;
        }
        if (messageList != null) {
            // Older messages are put in front, so the marker moves by the batch size to keep
            // pointing at the same message. Example: marker 30 with 20 older messages becomes 50.
            lastMessageIndex += messageList.size();
            messageAdapter.getData().addAll(0, messageList);
        }
        messageAdapter.notifyDataSetChanged();
        // A first load jumps to the end. A load-more with results scrolls to the last item of the
        // new batch, offset by the header, so the view stays near where it was. Example: 20 older
        // messages and one header give position 20.
        if (!isLoadMore && messageAdapter.getItemCount() > 0) {
            binding.worldChatMessageRv.scrollToPosition(messageAdapter.getItemCount() - 1);
        } else if (ListUtils.isListNotEmpty(messageList)) {
            binding.worldChatMessageRv.scrollToPosition(messageList.size() - 1 + messageAdapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void onChatChooseImageSuccess(String imagePath) {
        // Ignored if no panel has been opened.
        if (input != null) {
            input.handleImage(imagePath);
        }
    }

    @Override
    public void onChatChooseVideoSuccess(String videoPath) {
        if (input != null) {
            input.handleVideo(videoPath);
        }
    }

    /**
     * A fully logged-in user loads emojis and shielded cities; other users first need a temporary
     * account. The later join steps are driven by the presenter's callbacks.
     */
    private void joinWorldChatroom() {
        if (UserUtils.getInstance().isFullLogin()) {
            mPresenter.selectAnimEmoji();
            mPresenter.selectShieldCity();
        } else {
            mPresenter.selectTemporaryAccount();
        }
    }

    private void getMessage(boolean isLoadMore) {
        // The first message in the list is the anchor for loading older history; the anchor is
        // null when the list is empty.
        mPresenter.getMessageRecord(conversation, messageAdapter.getData().size() == 0 ? null : messageAdapter.getData().get(0), isLoadMore);
    }

    private void openAlbum() {
        // Album and camera ask for the same permissions, and a denial does nothing.
        getPermission(this, chooseImageAlbumPerms, "选择图片需要相机和储存权限", 0, new OnPermissionsOperateListener() {
            @Override
            public void onGrant() {
                mPresenter.openAlbum();
            }

            @Override
            public void onDeny() {

            }
        });
    }

    private void openCamera() {
        getPermission(this, chooseImageAlbumPerms, "拍摄图片需要相机和储存权限", 0, new OnPermissionsOperateListener() {
            @Override
            public void onGrant() {
                mPresenter.openCamera();
            }

            @Override
            public void onDeny() {

            }
        });
    }

    /**
     * Builds the attributes attached to every outgoing message. Receivers read back the province,
     * city, district and prop range in onMessageReceived to decide visibility. Without a prop, the
     * range is DISTRICT and no color or image is set, which also lets the message be recalled
     * later.
     */
    private Map<String, Object> getMessageAttribute(Prop prop) {
        Map<String, Object> messageExt = new HashMap<>();
        Userinfo userinfo = UserUtils.getInstance().getUserinfo();
        if (userinfo != null) {
            // An empty nickname falls back to "用户" plus the user id. Membership is stored as a
            // boolean taken from the "y" flag.
            messageExt.put("chat_attribute_nickname_from", TextUtils.isEmpty(userinfo.getuNickname()) ? "用户" + userinfo.getuId() : userinfo.getuNickname());
            messageExt.put("chat_attribute_avatar_from", userinfo.getuHeadimg());
            messageExt.put("chat_attribute_real_name_type_from", userinfo.getVerifyType().getValue());
            messageExt.put("chat_attribute_vip_status_from", TextUtils.equals("y", userinfo.getuIsMember()));
        }
        // These values may be null in general, but the input bar only opens when all three are
        // set.
        messageExt.put("chat_attribute_province_from", Constant.province);
        messageExt.put("chat_attribute_city_from", Constant.city);
        messageExt.put("chat_attribute_district_from", Constant.district);
        if (prop != null) {
            messageExt.put("chat_attribute_prop_range", prop.getPpRange().getValue());
            messageExt.put("chat_attribute_prop_color", prop.getPpColor());
            messageExt.put("chat_attribute_prop_image", prop.getPpImg());
        } else {
            messageExt.put("chat_attribute_prop_range", PropRange.DISTRICT.getValue());
        }
        // Needs ChatConstant.worldChatroom to be loaded, since its fields are read directly.
        messageExt.put("chat_attribute_group_id", ChatConstant.worldChatroom.getgId());
        messageExt.put("chat_attribute_group_name", ChatConstant.worldChatroom.getgTitle());
        messageExt.put("chat_attribute_group_avatar", ChatConstant.worldChatroom.getAvatar());
        return messageExt;
    }

    private void setGoBottomButtonUI() {
        // Items after the read marker count as new. Example: 15 items and marker 11 give "3条新消息";
        // at 0 or below, the button is hidden.
        int count = messageAdapter.getItemCount() - lastMessageIndex - 1;
        if (count > 0) {
            binding.goBottom.setVisibility(View.VISIBLE);
            binding.newMessageCount.setText(count + "条新消息");
        } else {
            binding.goBottom.setVisibility(View.INVISIBLE);
        }
    }

    private void deleteMessage(EMMessage message) {
        // Removes the message from local storage only. The list is not touched, because rejected
        // messages were never added to it.
        if (conversation != null) {
            conversation.removeMessage(message.getMsgId());
        }
    }

    /**
     * Builds a custom recall notice addressed to the room, shows it at the end of the list and
     * stores it with saveMessage; it is not passed to any send call here.
     */
    private void sendRecallMessage(String nickname) {
        EMMessage customMessage = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        customMessage.setTo(ChatConstant.worldChatroom.getgImId());
        EMMessageBody body = new EMCustomMessageBody("event_chat_recall_message");
        customMessage.setBody(body);
        customMessage.setAttribute("chat_attribute_recall_message_nickname", nickname);
        Userinfo userinfo = UserUtils.getInstance().getUserinfo();
        if (userinfo != null) {
            customMessage.setAttribute("chat_attribute_nickname_from", TextUtils.isEmpty(userinfo.getuNickname()) ? "用户" + userinfo.getuId() : userinfo.getuNickname());
            customMessage.setAttribute("chat_attribute_avatar_from", userinfo.getuHeadimg());
            customMessage.setAttribute("chat_attribute_real_name_type_from", userinfo.getVerifyType().getValue());
            customMessage.setAttribute("chat_attribute_vip_status_from", TextUtils.equals("y", userinfo.getuIsMember()));
        }
        customMessage.setAttribute("chat_attribute_group_id", ChatConstant.worldChatroom.getgId());
        customMessage.setAttribute("chat_attribute_group_name", ChatConstant.worldChatroom.getgTitle());
        customMessage.setAttribute("chat_attribute_group_avatar", ChatConstant.worldChatroom.getAvatar());
        messageAdapter.getData().add(customMessage);
        messageAdapter.notifyItemInserted(messageAdapter.getItemCount() - 1);
        // Jumps straight to the notice without a smooth scroll.
        if (messageAdapter.getItemCount() > 0) {
            layoutManager.scrollToPosition(messageAdapter.getItemCount() - 1);
        }
        EMClient.getInstance().chatManager().saveMessage(customMessage);
    }

    /**
     * Created lazily by playSound and released in onDestroy.
     */
    private MediaPlayer mPlayer;
    /**
     * True while the screen is paused or hidden; playSound returns early when it is false.
     */
    private boolean isBackRunning = false;

    /**
     * Plays the alert only while the screen is paused or hidden, so an open room stays quiet. The
     * player is created once and reused, and a call while it is still playing does nothing.
     */
    public synchronized void playSound() {
        if (!isBackRunning) {
            return;
        }
        if (mPlayer == null) {
            boolean created = false;
            // Tries the system default notification sound first. If setting it fails, a bundled
            // ringtone is loaded through MediaPlayer.create, which returns a player that is
            // already prepared, so created makes the code skip prepare.
            try {
                mPlayer = new MediaPlayer();
                Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                mPlayer.setDataSource(mActivity, uri);
            } catch (IOException e) {
                e.printStackTrace();
                mPlayer.release();
                mPlayer = MediaPlayer.create(App.getApp(), R.raw.new_message_ringtone);
                created = true;
            }
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                if (!created) {
                    mPlayer.prepare();
                }
            } catch (IOException e) {
                // If prepare fails, the player is dropped, so the next call builds a new one.
                e.printStackTrace();
                mPlayer.release();
                mPlayer = null;
                return;
            }
        }
        if (!mPlayer.isPlaying()) {
            mPlayer.start();
        }
    }

    /**
     * Hides the chat and shows the empty state. The icon, title, description and button each
     * appear only when given (a non-zero icon, non-empty text). A button given a null click
     * handler keeps the listener it had before.
     */
    public void showEmptyView(@DrawableRes int iconRes, String title, String desc, String buttonText, OnNoFastClickListener click) {
        binding.parentView.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.VISIBLE);
        if (iconRes != 0) {
            binding.emptyIcon.setVisibility(View.VISIBLE);
            binding.emptyIcon.setImageResource(iconRes);
        } else {
            binding.emptyIcon.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(title)) {
            binding.tipTitle.setVisibility(View.VISIBLE);
            binding.tipTitle.setText(title);
        } else {
            binding.tipTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(desc)) {
            binding.tipDesc.setVisibility(View.VISIBLE);
            binding.tipDesc.setText(desc);
        } else {
            binding.tipDesc.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(buttonText)) {
            binding.emptyButton.setVisibility(View.VISIBLE);
            binding.emptyButton.setText(buttonText);
            if (click != null) {
                binding.emptyButton.setOnClickListener(click);
            }
        } else {
            binding.emptyButton.setVisibility(View.GONE);
        }
    }

    private void downloadMessageMedia(EMMessage message) {
        // Nothing happens without a media URL. Otherwise storage permission is requested, and the
        // presenter downloads the file once it is granted.
        String mediaUrl = message.getStringAttribute("chat_attribute_media_url", null);
        if (StringUtils.isNoChars(mediaUrl)) {
            return;
        }
        getPermission(this, saveMediaPerms, "保存图片或视频需要储存权限", 0, new OnPermissionsOperateListener() {
            @Override
            public void onGrant() {
                mPresenter.downloadMedia(mediaUrl);
            }

            @Override
            public void onDeny() {

            }
        });
    }
}
