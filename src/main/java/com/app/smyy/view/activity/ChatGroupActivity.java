/*
 * Runs the chat screen for one group chat or one topic chat room. It takes the conversation id,
 * group id and group type from the launching intent and opens the matching EMClient conversation.
 * It then asks the presenter for the group or topic details, the mute state, the animated emoji
 * and the message history, and the presenter answers through the IChatGroupView callbacks further
 * down. Each outgoing message gets shared attributes from addAttribute and is added to the adapter
 * list. Text, location, product and animated emoji messages go straight to sendMessage. Voice,
 * image and video messages are first saved locally with saveMessage and then passed to the
 * presenter. The input bar switches between text, voice, emoji and menu panels, and the message
 * area's height is locked around each switch so the list does not jump while the keyboard and the
 * bottom panel trade places.
 */
package com.app.smyy.view.activity;

import android.Manifest;
import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.smyy.R;
import com.app.smyy.bean.AnimEmoji;
import com.app.smyy.bean.ChatMenu;
import com.app.smyy.bean.Group;
import com.app.smyy.bean.Moment;
import com.app.smyy.bean.Userinfo;
import com.app.smyy.bean.VideoInfo;
import com.app.smyy.databinding.ChatGroupActivityBinding;
import com.app.smyy.enums.GroupType;
import com.app.smyy.event.EventGroupAvatarNameUpdate;
import com.app.smyy.event.EventGroupDelete;
import com.app.smyy.event.EventName;
import com.app.smyy.interfaces.OnPermissionsOperateListener;
import com.app.smyy.utils.AppManager;
import com.app.smyy.utils.FileUtils;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.utils.SoftKeyBoardUtil;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.utils.WHChangeWithAnim;
import com.app.smyy.view.activity.iview.IChatGroupView;
import com.app.smyy.view.adapter.ChatAnimEmojiAdapter;
import com.app.smyy.view.adapter.ChatMenuAdapter;
import com.app.smyy.view.adapter.ChatMessageAdapter;
import com.app.smyy.view.adapter.ViewPagerAdapter;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.dialog.ChatroomConversationShieldDialog;
import com.app.smyy.view.dialog.OperateConfirmDialog;
import com.app.smyy.view.dialog.TopicConversationInfoDialog;
import com.app.smyy.view.emoji.EmojiView;
import com.app.smyy.view.popup.ImagePreviewPopup;
import com.app.smyy.view.presenter.ChatGroupPresenter;
import com.app.smyy.view.widget.itemDecoration.GridSpaceItemDecoration;
import com.app.smyy.view.widget.itemDecoration.SpacesItemDecoration;
import com.app.smyy.view.widget.navigation.NavigationBar;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EasyUtils;
import com.rxpermission.RxPermissions;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 话题聊天室 && 群聊天 界面
 *
 */
public class ChatGroupActivity extends BaseActivity<ChatGroupActivityBinding, ChatGroupPresenter>
        implements IChatGroupView, EMMessageListener, EMChatRoomChangeListener, View.OnClickListener {

    // 聊天室id
    public static final String EXTRA_EMCHAT_CONVERSATION_ID = "extra_emchat_conversation_id";
    // 群组id
    public static final String EXTRA_GROUP_ID = "extra_group_id";
    // 群聊类型
    public static final String EXTRA_GROUP_TYPE = "extra_group_type";

    // 录音权限
    private final String[] recordAudioPerms = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    // 拍摄 或 打开相册 权限
    private final String[] chooseImageAlbumPerms = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    // 地图选择地址
    private static final int REQUEST_CODE_CHOOSE_ADDRESS = 0x01;
    // 相关链接
    private static final int REQUEST_CODE_CHOOSE_GOOD = 0x02;
    // 保存媒体文件权限
    private final String[] saveMediaPerms = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Created on the main thread, so every delayed task posted here runs on the UI thread. It
     * drives the delayed keyboard showing, the keyboard height read and the unlock of the content
     * height.
     */
    private final Handler handler = new Handler();
    /**
     * Set in initView and used by showSoftKeyboard and hideSoftKeyboard, so neither may run before
     * initView.
     */
    private InputMethodManager inputMethodManager;
    /**
     * Holds the displayed messages with the oldest first. A data index plus getHeaderLayoutCount
     * gives the adapter position, and the code below converts between the two.
     */
    private ChatMessageAdapter messageAdapter;
    /**
     * Its data list is also given to messageAdapter in onGetAnimEmojiSuccess, so both adapters
     * share the same animated emoji list.
     */
    private ChatAnimEmojiAdapter animEmojiAdapter;
    // 是否第一次resume
    private boolean isFirstResume = true;
    // 群id
    private int groupId;
    // 群类型
    private GroupType groupType;
    // 群信息
    private Group group;
    // 会话
    private EMConversation conversation;
    /**
     * Shared by the scroll-to-bottom logic in sendMessage, saveMessage and onMessageReceived, and
     * by the row lookups in notifyDataSetChanged.
     */
    private LinearLayoutManager layoutManager;
    // 聊天室成员数
    private int count;

    /**
     * Closes any open single chat screen and any open group chat screen before starting a new one,
     * so at most one chat screen stays on the stack. The group type travels as a serializable
     * extra, and getIntentData reads it back in the same way.
     */
    public static void goIntent(Activity activity, String emchatConversationId, int groupId, GroupType groupType) {
        AppManager.getAppManager().removeActivity(ChatActivity.class); // 销毁聊天界面
        AppManager.getAppManager().removeActivity(ChatGroupActivity.class);
        Intent it = new Intent(activity, ChatGroupActivity.class);
        it.putExtra(EXTRA_EMCHAT_CONVERSATION_ID, emchatConversationId);
        it.putExtra(EXTRA_GROUP_ID, groupId);
        it.putExtra(EXTRA_GROUP_TYPE, groupType);
        activity.startActivity(it);
    }

    /**
     * The screen requires a full login; a partial login is not enough.
     */
    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }

    /**
     * Passes this activity as the view, so the presenter reports its results through the
     * IChatGroupView callbacks below.
     */
    @Override
    protected ChatGroupPresenter getPresenter() {
        return new ChatGroupPresenter(this);
    }

    /**
     * Returns false when any extra is absent. A group id of 0 counts as absent, because 0 is the
     * default given to getIntExtra.
     */
    @Override
    protected boolean getIntentData(Intent intent) {
        conversationId = intent.getStringExtra(EXTRA_EMCHAT_CONVERSATION_ID);
        groupId = intent.getIntExtra(EXTRA_GROUP_ID, 0);
        groupType = (GroupType) intent.getSerializableExtra(EXTRA_GROUP_TYPE);
        if (TextUtils.isEmpty(conversationId) || groupId == 0 || groupType == null)
            return false;

        // Without a live EMClient connection, no conversation can be used, so the screen shows a
        // toast and closes.
        if (!EMClient.getInstance().isConnected()) {
            showToast(R.string.chat_room_login_failed);
            finish();
            return false;
        }

        // 获取会话
        conversation = EMClient.getInstance().chatManager().getConversation(
                conversationId,
                groupType == GroupType.TOPIC ? EMConversation.EMConversationType.ChatRoom : EMConversation.EMConversationType.GroupChat,
                true);
        // The final true asks the SDK to create the conversation if it does not exist. A null
        // result means even that failed. The conversation type follows groupType: TOPIC maps to
        // ChatRoom and every other type maps to GroupChat.
        if (conversation == null) {
            showToast(R.string.get_conversation_failed);
            finish();
            return false;
        }

        // Marks unread messages as read when the screen opens, and posts a refresh event so the
        // conversation list clears its unread badge.
        if (conversation.getUnreadMsgCount() > 0) {
            conversation.markAllMessagesAsRead();
            EventBus.getDefault().post(EventName.EVENT_REFRESH_CONVERSATION);
        }

        // The base class makes the final decision once every check here has passed.
        return super.getIntentData(intent);
    }

    @Override
    protected void initTitle() {
        // Only the status bar style is set here, because the title text comes from setTitleUI or
        // onGetGroupDetailSuccess once the details load.
        NavigationBar.setStatusBarDark(this);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initView() {
        // This must be set before init() runs at the end of this method, because init() may show
        // the keyboard.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // 下拉刷新
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        // The page order matters: page 0 is the emoji view and page 1 is the animated emoji grid,
        // matching onPageSelected and the chatEmoji and animEmoji clicks.
        List<View> viewList = new ArrayList<>();

        // emoji
        EmojiView emojiView = new EmojiView(this);
        emojiView.bindEditText(binding.chatInput);
        viewList.add(emojiView);

        // 动画表情
        RecyclerView animEmojiRv = new RecyclerView(this);
        // The animated emoji grid uses five columns.
        animEmojiRv.setLayoutManager(new GridLayoutManager(mActivity, 5));
        animEmojiAdapter = new ChatAnimEmojiAdapter(mActivity);
        animEmojiAdapter.setOnOperateClickListener(new ChatAnimEmojiAdapter.OnOperateClickListener() {
            @Override
            public void onAddClick() {
                startActivity(ChatAnimEmojiManageActivity.class);
            }

            @Override
            public void onImageClick(int position) {
                // The click position indexes animEmojiAdapter's data directly, so the grid must
                // have no header rows.
                sendAnimEmojiMessage(animEmojiAdapter.getData().get(position).getImageUrl());
            }
        });
        animEmojiRv.setAdapter(animEmojiAdapter);
        animEmojiRv.addItemDecoration(new GridSpaceItemDecoration((int) mActivity.getResources().getDimension(R.dimen.dp_15)));
        viewList.add(animEmojiRv);

        // The pager shows the two panels built above, in the order they were added.
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(viewList);
        binding.emojiViewPager.setAdapter(pagerAdapter);
        binding.emojiViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Highlights the tab of the selected page and clears the other tab's background.
                // Only positions 0 and 1 exist.
                switch (position) {
                    case 0:
                        binding.chatEmoji.setBackgroundResource(R.drawable.solid_f3f3f3_corner_5_shape);
                        binding.animEmoji.setBackgroundResource(0);
                        break;

                    case 1:
                        binding.chatEmoji.setBackgroundResource(0);
                        binding.animEmoji.setBackgroundResource(R.drawable.solid_f3f3f3_corner_5_shape);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // 聊天面板
        layoutManager = new LinearLayoutManager(this);
        // The same layoutManager instance is kept in a field, because the scroll and row lookups
        // below need it.
        binding.chatMessageRv.setLayoutManager(layoutManager);
        // The conversation type follows the same TOPIC rule as getIntentData, so the adapter and
        // the SDK conversation agree.
        messageAdapter = new ChatMessageAdapter(this, groupType == GroupType.TOPIC ? EMConversation.EMConversationType.ChatRoom : EMConversation.EMConversationType.GroupChat);
        messageAdapter.setOnMessageOperateListener(new ChatMessageAdapter.OnMessageOperateListener() {
            @Override
            public void onAvatarClick(int position, EMMessage message) {
                // The sender id has its "user-" prefix removed and is parsed as a number. For
                // example, "user-42" opens the page of user 42.
                ChatUserMainActivity.goIntent(ChatGroupActivity.this, Integer.parseInt(message.getFrom().replace("user-", "")));
            }

            @Override
            public void onAnimEmojiClick(int position, EMMessage message) {
                // The image URL is read from a message attribute and may be null if the attribute
                // is absent.
                String animEmojiUrl = message.getStringAttribute("chat_attribute_anim_emoji_url", null);
                ChatAnimEmojiPreviewActivity.goIntent(mActivity, animEmojiUrl);
            }

            @Override
            public void onImageClick(int position, EMMessage message, ImageView imageView) {
                String imagePath = message.getStringAttribute("chat_attribute_media_url", null);
                // Does nothing when the message carries no media URL.
                if (StringUtils.isNoChars(imagePath)) {
                    return;
                }

                ImagePreviewPopup.show(mActivity, imagePath, imageView);
            }

            @Override
            public void onProductClick(int position, EMMessage message) {
                // A product id of 0, which is the default, means no product, so the tap is
                // ignored.
                int productId = message.getIntAttribute("chat_attribute_product_id", 0);
                if (productId == 0) {
                    return;
                }

                GoodDetailActivity.goIntent(mActivity, productId);
            }

            @Override
            public void onVideoClick(int position, EMMessage message) {
                // The video URL is passed on unchecked and may be null.
                String videoUrl = message.getStringAttribute("chat_attribute_media_url", null);
                ChatVideoPlayerActivity.goIntent(mActivity, videoUrl);
            }

            @Override
            public void onLocationClick(int position, EMMessage message) {
                // The body is cast to a location body before its address and coordinates are read.
                EMLocationMessageBody locationMsgBody = (EMLocationMessageBody) message.getBody();
                MapActivity.goIntent(mActivity, locationMsgBody.getAddress(), locationMsgBody.getLatitude(), locationMsgBody.getLongitude());
            }

            // After the user confirms, the failed row is removed and the message is sent again.
            @Override
            public void onResendClick(int position, EMMessage message) {
                // 重发消息
                OperateConfirmDialog.build(mActivity, "重新发送该消息？",
                        null, "取消", "重发",
                        isConfirm -> {
                            if (!isConfirm) return;
                            // Here position is an adapter position, so the header count is
                            // subtracted to get the data index. The removal itself is notified
                            // with the adapter position.
                            messageAdapter.getData().remove(position - messageAdapter.getHeaderLayoutCount());
                            messageAdapter.notifyItemRemoved(position);

                            // An image, video or voice message is deleted from the SDK
                            // conversation and rebuilt from its local file, so it goes through the
                            // save-and-process path again as a new message. An animated emoji or
                            // product message is reused: its status is reset to CREATE, and
                            // because its row was just removed, sendMessage adds it again at the
                            // bottom.
                            if (message.getBody() instanceof EMCustomMessageBody) {
                                switch (((EMCustomMessageBody) message.getBody()).event()) {
                                    case "event_chat_image": {
                                        conversation.removeMessage(message.getMsgId());
                                        String imageLocalPath = message.getStringAttribute("chat_attribute_media_local_path", null);
                                        sendImageMessage(imageLocalPath, true);
                                        break;
                                    }

                                    case "event_chat_video": {
                                        conversation.removeMessage(message.getMsgId());
                                        String videoLocalPath = message.getStringAttribute("chat_attribute_media_local_path", null);
                                        sendVideoMessage(videoLocalPath, true);
                                        break;
                                    }

                                    case "event_chat_voice": {
                                        conversation.removeMessage(message.getMsgId());
                                        String voiceLocalPath = message.getStringAttribute("chat_attribute_media_local_path", null);
                                        // The voice duration defaults to 0 when the attribute is
                                        // missing.
                                        long voiceLength = message.getLongAttribute("chat_attribute_media_duration", 0L);
                                        sendVoiceMessage(voiceLocalPath, voiceLength, true);
                                        break;
                                    }

                                    case "event_chat_anim_emoji":
                                    case "event_chat_product":
                                        message.setStatus(EMMessage.Status.CREATE);
                                        sendMessage(message, true);
                                        break;
                                }
                            } else {
                                // Text and location messages are resent as the same object, using
                                // the same reset of status and re-add at the bottom.
                                message.setStatus(EMMessage.Status.CREATE);
                                sendMessage(message, true);
                            }
                        });
            }

            @Override
            public void onAnimEmojiAddClick(int position, EMMessage message) {
                // The default here is an empty string, not null, so the presenter always receives
                // a string.
                String url = message.getStringAttribute("chat_attribute_anim_emoji_url", "");
                mPresenter.saveAnimEmoji(url);
            }

            @Override
            public void onDownloadClick(int position, EMMessage message) {
                // Only image and video messages can be downloaded. Any other body type is ignored.
                if (message.getBody() instanceof EMCustomMessageBody) {
                    EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
                    if ("event_chat_image".equals(body.event()) ||
                            "event_chat_video".equals(body.event())) {
                        downloadMessageMedia(message);
                    }
                }
            }

            @Override
            public void onRecallClick(int position, EMMessage message) {
                // recallMessage throws HyphenateException when the recall fails. In that case the
                // message stays in the conversation and the list, and only a toast is shown.
                try {
                    // 撤回消息
                    EMClient.getInstance().chatManager().recallMessage(message);
                    // 删除消息
                    conversation.removeMessage(message.getMsgId());
                    messageAdapter.getData().remove(message);
                    // This time the removal is notified at the header count plus position.
                    messageAdapter.notifyItemRemoved(messageAdapter.getHeaderLayoutCount() + position);
                    // 添加撤回消息提示
                    sendRecallMessage("你");
                } catch (HyphenateException e) {
                    showToast("撤回出错！");
                    e.printStackTrace();
                }
            }

            // The message is deleted from the SDK conversation and from the list, and a full
            // refresh redraws every row. The posted event refreshes the conversation list, because
            // its last message may have changed.
            @Override
            public void onDeleteClick(int position, EMMessage message) {
                // 删除消息
                conversation.removeMessage(message.getMsgId());
                messageAdapter.getData().remove(message);
                messageAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(EventName.EVENT_REFRESH_CONVERSATION);
            }
        });
        // The adapter must be attached before the item decoration and scroll listener below take
        // effect.
        binding.chatMessageRv.setAdapter(messageAdapter);
        // Adds 20dp of transparent spacing between messages, plus the same spacing before the
        // first row and after the last row.
        binding.chatMessageRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(mActivity, R.color.transparent))
                .thickness((int) getResources().getDimension(R.dimen.dp_20))
                .lastLineVisible(true)
                .firstLineVisible(true)
                .build());

        // 聊天菜单
        binding.chatMenuRv.setLayoutManager(new GridLayoutManager(this, 4));
        // The menu order comes from getChatMenu and must match the position switch below: album,
        // camera, address, link.
        ChatMenuAdapter menuAdapter = new ChatMenuAdapter();
        menuAdapter.addData(getChatMenu());
        menuAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The address and link entries open pickers for a result, and onActivityResult turns
            // that result into a message.
            switch (position) {
                case 0: // 打开相册
                    openAlbum();
                    break;

                case 1: // 拍摄
                    openCamera();
                    break;

                case 2: // 地址
                    startActivity(MapSearchActivity.class, REQUEST_CODE_CHOOSE_ADDRESS);
                    break;

                case 3: // 链接
                    startActivity(ChooseGoodActivity.class, REQUEST_CODE_CHOOSE_GOOD);
                    break;
            }
        });
        binding.chatMenuRv.setAdapter(menuAdapter);
        binding.chatMenuRv.addItemDecoration(new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.dp_30)));

        // 向上滑动时，收起键盘和底部面板
        binding.chatMessageRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // A negative dy means the list is scrolling toward older messages. That collapses the
            // keyboard and any open bottom panel so more history is visible.
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy < 0) {
                    if (isSoftKeyboardShow()) {
                        hideSoftKeyboard();
                    }

                    if (isBottomParentShow()) {
                        resetInputView();
                    }
                }
            }
        });

        // 软键盘显示 重置输入框UI
        binding.chatInput.setOnTouchListener((v, event) -> {
            // When a bottom panel is open, a tap on the input closes it and sets the height lock
            // around the change. Returning false lets the EditText still handle the tap and bring
            // up the keyboard.
            if (event.getAction() == MotionEvent.ACTION_UP && isBottomParentShow()) {
                lockContentViewHeight();
                resetInputView();
                unlockContentViewHeight();
            }
            return false;
        });

        // 输入区域布局变化后
        binding.inputView.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Any layout change of the input area, such as the keyboard or a panel opening,
            // scrolls to the last adapter item so the newest message stays in view.
            if (messageAdapter.getData().size() > 0) {
                layoutManager.scrollToPosition(messageAdapter.getItemCount() - 1);
            }
        });

        // 编辑框监听
        binding.chatInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-blank text swaps the more button for the send button and widens the send
                // button to 50dp. Blank text shrinks the send button to 0 width first and swaps
                // the buttons back only when that animation ends, so the shrink stays visible.
                if (!StringUtils.isNoChars(editable.toString())) {
                    binding.moreExpand.setVisibility(View.GONE);
                    binding.send.setVisibility(View.VISIBLE);
                    WHChangeWithAnim.doAnim(binding.send, "width", (int) getResources().getDimension(R.dimen.dp_50), 100);
                } else {
                    WHChangeWithAnim.doAnim(binding.send, "width", 0, 100, new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            binding.moreExpand.setVisibility(View.VISIBLE);
                            binding.send.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {
                        }
                    });
                }
            }
        });

        // All of these clicks are handled by onClick, which switches on the view id.
        binding.voiceSend.setOnClickListener(this);
        binding.emoji.setOnClickListener(this);
        binding.moreExpand.setOnClickListener(this);
        binding.chatEmoji.setOnClickListener(this);
        binding.animEmoji.setOnClickListener(this);
        binding.send.setOnClickListener(this);
        binding.back.setOnClickListener(this);
        binding.menu.setOnClickListener(this);
        binding.titleView.setOnClickListener(this);

        // 录音按钮
        binding.voiceView.setOnTouchListener((v, event) -> {
            // Without the recording and storage permissions, a touch only triggers the permission
            // request. With them, the touch goes to the recorder, which calls back with the file
            // path and length once a recording is finished. Returning true keeps the whole press
            // gesture on this view.
            if (!new RxPermissions(this).isGranted(recordAudioPerms)) {
                // 授权
                getPermission(this, recordAudioPerms, "发送语音消息需要录音和储存权限", 0, null);
            } else {
                binding.voiceRecorder.onPressToSpeakBtnTouch(v, event, (voiceFilePath, voiceTimeLength) -> {
                    // 发送语音消息
                    sendVoiceMessage(voiceFilePath, voiceTimeLength, false);
                });
            }
            return true;
        });

        // 加载数据
        init();
    }

    /**
     * A sticky EventBus subscriber receives the latest sticky event as soon as it registers, so
     * onEvent and onGroupAvatarNameUpdateEvent may run during this call. The chat room listener is
     * added only for topic rooms.
     */
    @Override
    protected void loadData() {
        EventBus.getDefault().register(this);
        EMClient.getInstance().chatManager().addMessageListener(this);
        if (groupType == GroupType.TOPIC) {
            EMClient.getInstance().chatroomManager().addChatRoomChangeListener(this);
        }
        // The listeners are registered before the first load, so messages that arrive during the
        // load still reach the list.
        loadAllData();
    }

    /**
     * The first resume is skipped, because the initial load has just happened. Each later resume
     * joins the chat room again, and ordinary groups are never rejoined.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // join 聊天室
        if (!isFirstResume && conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
            mPresenter.joinChatroom(conversation);
        }
        isFirstResume = false;
    }

    @Override
    public void onBackPressed() {
        // Back first closes the keyboard, then the bottom panel. When the screen really exits and
        // this is the only activity, the main screen is started as well.
        if (interceptBackPress()) {
            return;
        }
        // When this screen is the only activity left, the main screen is started before finishing,
        // so leaving the chat does not close the app.
        if (EasyUtils.isSingleActivity(this)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        super.onBackPressed();
    }

    /**
     * The message listener and the chat room listener are removed so the SDK no longer calls back
     * into this finished screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().chatManager().removeMessageListener(this);
        EMClient.getInstance().chatroomManager().removeChatRoomListener(this);
        // messageAdapter is checked for null because onDestroy can run for an activity whose
        // initView never ran.
        if (messageAdapter != null) messageAdapter.onDetachedFromWindow();
        // Clearing conversationId makes any callback that is still pending compare against null,
        // so it matches no conversation.
        conversationId = null;
    }

    /**
     * The three panel buttons share one pattern. Each locks the message area's height, flips
     * visibility between its panel and the text input, and then unlocks the height 300ms later so
     * the keyboard and the panel can swap without a visible jump.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Showing the voice view hides the text input, both panels and the keyboard. Going
            // back to text restores the send or more button to match the current text, and opens
            // the keyboard after 300ms.
            case R.id.voiceSend: { // 语音
                lockContentViewHeight();
                if (binding.voiceView.getVisibility() != View.VISIBLE) {
                    binding.voiceSend.setImageResource(R.mipmap.ic_chat_keyboard);
                    binding.voiceView.setVisibility(View.VISIBLE);
                    binding.chatInput.setVisibility(View.GONE);
                    binding.emoji.setImageResource(R.mipmap.ic_chat_emoji);
                    binding.moreExpand.setVisibility(View.VISIBLE);
                    binding.send.setVisibility(View.GONE);
                    binding.bottomParent.setVisibility(View.GONE);
                    binding.chatMenuRv.setVisibility(View.GONE);
                    binding.emojiView.setVisibility(View.GONE);

                    if (isSoftKeyboardShow()) {
                        hideSoftKeyboard();
                    }
                } else {
                    binding.voiceSend.setImageResource(R.mipmap.ic_chat_voice);
                    binding.voiceView.setVisibility(View.GONE);
                    binding.chatInput.setVisibility(View.VISIBLE);
                    binding.emoji.setImageResource(R.mipmap.ic_chat_emoji);
                    setSendButtonUI();
                    handler.postDelayed(() -> showSoftKeyboard(false), 300L);
                }
                unlockContentViewHeight();
                break;
            }

            // Opening the emoji panel also leaves voice mode and hides the keyboard. Closing it
            // brings the keyboard back immediately.
            case R.id.emoji: { // 表情
                lockContentViewHeight();
                if (binding.emojiView.getVisibility() != View.VISIBLE) {
                    binding.voiceSend.setImageResource(R.mipmap.ic_chat_voice);
                    binding.voiceView.setVisibility(View.GONE);
                    binding.chatInput.setVisibility(View.VISIBLE);
                    binding.emoji.setImageResource(R.mipmap.ic_chat_keyboard);
                    binding.bottomParent.setVisibility(View.VISIBLE);
                    binding.chatMenuRv.setVisibility(View.GONE);
                    binding.emojiView.setVisibility(View.VISIBLE);

                    if (isSoftKeyboardShow()) {
                        hideSoftKeyboard();
                    }
                } else {
                    binding.voiceSend.setImageResource(R.mipmap.ic_chat_voice);
                    binding.voiceView.setVisibility(View.GONE);
                    binding.chatInput.setVisibility(View.VISIBLE);
                    binding.emoji.setImageResource(R.mipmap.ic_chat_emoji);
                    setSendButtonUI();
                    binding.bottomParent.setVisibility(View.GONE);
                    binding.chatMenuRv.setVisibility(View.GONE);
                    binding.emojiView.setVisibility(View.GONE);
                    showSoftKeyboard(false);
                }
                unlockContentViewHeight();
                break;
            }

            // Opening the menu panel also hides the emoji panel and the keyboard. Closing it
            // brings the keyboard back.
            case R.id.moreExpand: { // 更多
                lockContentViewHeight();
                if (binding.chatMenuRv.getVisibility() != View.VISIBLE) {
                    binding.voiceSend.setImageResource(R.mipmap.ic_chat_voice);
                    binding.voiceView.setVisibility(View.GONE);
                    binding.chatInput.setVisibility(View.VISIBLE);
                    binding.emoji.setImageResource(R.mipmap.ic_chat_emoji);
                    binding.bottomParent.setVisibility(View.VISIBLE);
                    binding.chatMenuRv.setVisibility(View.VISIBLE);
                    binding.emojiView.setVisibility(View.GONE);
                    if (isSoftKeyboardShow()) {
                        hideSoftKeyboard();
                    }
                } else {
                    binding.voiceSend.setImageResource(R.mipmap.ic_chat_voice);
                    binding.voiceView.setVisibility(View.GONE);
                    binding.chatInput.setVisibility(View.VISIBLE);
                    binding.emoji.setImageResource(R.mipmap.ic_chat_emoji);
                    setSendButtonUI();
                    binding.bottomParent.setVisibility(View.GONE);
                    binding.chatMenuRv.setVisibility(View.GONE);
                    binding.emojiView.setVisibility(View.GONE);
                    showSoftKeyboard(false);
                }
                unlockContentViewHeight();
                break;
            }

            case R.id.chatEmoji: { // emoji表情
                // Page 0 of the pager is the emoji view.
                binding.emojiViewPager.setCurrentItem(0);
                break;
            }

            case R.id.animEmoji: { // 动画表情
                // Page 1 of the pager is the animated emoji grid.
                binding.emojiViewPager.setCurrentItem(1);
                break;
            }

            // The send button is visible only while the text is non-blank, so the trimmed content
            // is normally not empty. Clearing the input afterwards triggers afterTextChanged,
            // which shrinks the send button again.
            case R.id.send: { // 发送文本消息
                String content = Objects.requireNonNull(binding.chatInput.getText()).toString().trim();
                sendTxtMessage(content);
                binding.chatInput.setText(null);
                break;
            }

            case R.id.back: { // 返回
                finish();
                break;
            }

            // For a topic, the menu needs the topic details, so taps before
            // onGetTopicDetailSuccess are ignored. Ordinary groups open the group info screen
            // instead.
            case R.id.menu: { // 菜单
                if (groupType == GroupType.TOPIC) {
                    if (group == null) return;
                    ChatroomConversationShieldDialog.build(mActivity, group, new ChatroomConversationShieldDialog.OnMuteClickListener() {
                        @Override
                        public void onMuteClick() {
                            mPresenter.muteGroup(groupId, conversationId);
                        }

                        @Override
                        public void onShieldCityClick() {
                        }

                        @Override
                        public void onEditTopicClick() { // 编辑话题
                            TopicCreateActivity.goIntent(mActivity, group);
                        }

                        @Override
                        public void onExitClick() { // 退出话题
                            // The user owns the topic when the topic creator's id equals the
                            // current user id. The owner sees a warning that the topic itself will
                            // be deleted, and isOwner is passed to the presenter.
                            boolean isOwner = group.getUser().getuId() == UserUtils.getInstance().getUserId();
                            OperateConfirmDialog.build(mActivity, isOwner ? "删除并退出后，将不再接收此话题聊天消息，聊天记录也将被清空，并且话题也将被删除！" :
                                            "退出后将不再接收此话题聊天消息，聊天记录也将被清空！",
                                    null, "取消", "确定",
                                    isConfirm -> {
                                        if (isConfirm) {
                                            mPresenter.disbandTopicGroup(groupId, conversationId, isOwner);
                                        }
                                    });
                        }
                    });
                } else {
                    // 打开聊天信息
                    ChatGroupInfoActivity.goIntent(mActivity, groupId);
                }
                break;
            }

            // Only topic titles respond to taps, and only after the topic details have loaded.
            case R.id.titleView: {
                if (groupType == GroupType.TOPIC) { // 打开话题信息弹窗
                    if (group == null) return;
                    TopicConversationInfoDialog.build(mActivity, group);
                }
                break;
            }
        }
    }

    /**
     * Only results with RESULT_OK and a non-null intent are used. A missing coordinate defaults to
     * 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE_ADDRESS && resultCode == RESULT_OK && data != null) {
            // 发送位置消息
            double lat = data.getDoubleExtra("extra_lat", 0D);
            double lng = data.getDoubleExtra("extra_lng", 0D);
            String poiName = data.getStringExtra("extra_poi_name");
            String addressDetail = data.getStringExtra("extra_address_detail");
            sendLocationMessage(lat, lng, poiName, addressDetail);
        } else if (requestCode == REQUEST_CODE_CHOOSE_GOOD && resultCode == RESULT_OK && data != null) {
            // 发送帖子或商品
            Moment choosedGood = (Moment) data.getSerializableExtra("extra_choosed_good");
            sendProductMessage(choosedGood);
        }
    }

    /**
     * Stops the pull-to-refresh spinner along with the base class's dismiss, so a history load
     * that ends in either success or failure clears the spinner.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        binding.refreshLayout.setRefreshing(false);
    }

    /**
     * Requests focus for the input. A stored keyboard height below 200 is treated as unknown, so
     * the keyboard is shown after 200ms and measured. Otherwise the bottom panel is sized to the
     * stored height, so the emoji and menu panels take the keyboard's place exactly.
     */
    private void init() {
        // 获取焦点
        binding.chatInput.requestFocus();

        // 获取软键盘高度失败 || 小于200 从输入框获取
        if (UserUtils.getInstance().getKeyboardHeight() < 200) {
            handler.postDelayed(() -> showSoftKeyboard(true), 200L);
        } else {
            // 已存在直接使用
            setBottomParentHeight();
        }
    }

    /**
     * Makes the input focusable and focused before calling showSoftInput, because the keyboard
     * only opens for a focused view.
     */
    private void showSoftKeyboard(boolean saveSoftKeyboardHeight) {
        binding.chatInput.setCursorVisible(true);
        binding.chatInput.setFocusable(true);
        binding.chatInput.setFocusableInTouchMode(true);
        binding.chatInput.requestFocus();
        inputMethodManager.showSoftInput(binding.chatInput, 0);
        // The height read is delayed 200ms to give the keyboard time to open.
        if (saveSoftKeyboardHeight) {
            handler.postDelayed(this::getSoftKeyboardHeight, 200L);
        }
    }

    /**
     * 获取软键盘的高度
     */
    private int getSoftKeyboardHeight() {
        // The height comes from SoftKeyBoardUtil, which measures it for this activity.
        return SoftKeyBoardUtil.getSoftKeyboardHeight(this);
    }

    /**
     * 软键盘是否打开
     */
    private boolean isSoftKeyboardShow() {
        // A keyboard height of 0 means the keyboard is closed, and any other value means it is
        // open.
        return getSoftKeyboardHeight() != 0;
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftKeyboard() {
        // Uses the input area's window token, which works whether the text input or the voice view
        // is showing.
        inputMethodManager.hideSoftInputFromWindow(binding.inputView.getWindowToken(), 0);
    }

    /**
     * 底部选择容器是否显示
     */
    private boolean isBottomParentShow() {
        return binding.bottomParent.getVisibility() == View.VISIBLE;
    }

    /**
     * 拦截返回事件
     */
    public boolean interceptBackPress() {
        if (isSoftKeyboardShow()) {
            hideSoftKeyboard();
            return true;
        }

        if (isBottomParentShow()) {
            resetInputView();
            return true;
        }

        return false;
    }

    /**
     * 获取键盘高度 设置高度
     */
    private void setBottomParentHeight() {
        // The bottom panel takes the stored keyboard height, so that swapping between the keyboard
        // and a panel keeps the input bar in the same place.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.bottomParent.getLayoutParams();
        params.height = UserUtils.getInstance().getKeyboardHeight();
        binding.bottomParent.setLayoutParams(params);
    }

    /**
     * 锁定内容高度，防止跳闪
     */
    private void lockContentViewHeight() {
        // Stops any running fling first, because a scroll still moving during the size change
        // would shift the list.
        stopRecyclerViewScrolling();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.refreshLayout.getLayoutParams();
        // 算出recyclerView的高度，并锁定
        layoutParams.height = binding.refreshLayout.getHeight();
        // 把weight使量重置，不然运行时会布局错乱
        layoutParams.weight = 0.0F;
    }

    /**
     * 释放被锁定的内容高度
     */
    private void unlockContentViewHeight() {
        // Restores height 0 and weight 1 after 300ms, once the keyboard and panel have settled, so
        // the list fills whatever space is left.
        handler.postDelayed(() -> {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.refreshLayout.getLayoutParams();
            layoutParams.height = 0;
            layoutParams.weight = 1.0F;
            binding.refreshLayout.setLayoutParams(layoutParams);
        }, 300L);
    }

    /**
     * 重置输入框
     */
    private void resetInputView() {
        // Puts the input bar back into text mode with every panel closed. It leaves the keyboard
        // as it is.
        binding.voiceSend.setImageResource(R.mipmap.ic_chat_voice);
        binding.chatInput.setVisibility(View.VISIBLE);
        binding.voiceView.setVisibility(View.GONE);
        binding.emoji.setImageResource(R.mipmap.ic_chat_emoji);
        setSendButtonUI();
        binding.bottomParent.setVisibility(View.GONE);
        binding.chatMenuRv.setVisibility(View.GONE);
        binding.emojiView.setVisibility(View.GONE);
    }

    /**
     * 停止聊天RecyclerView 惯性滚动
     */
    private void stopRecyclerViewScrolling() {
        // The scroll is stopped through reflection on cancelScroll. If the lookup or the call
        // fails, the exception is only printed and the list keeps scrolling.
        try {
            Method method = binding.chatMessageRv.getClass().getDeclaredMethod("cancelScroll");
            method.setAccessible(true);
            method.invoke(binding.chatMessageRv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 设置发送按钮状态
    private void setSendButtonUI() {
        // Sets the same button state that afterTextChanged produces, but without the width
        // animation, for use when returning from another panel.
        if (!StringUtils.isNoChars(Objects.requireNonNull(binding.chatInput.getText()).toString())) {
            binding.moreExpand.setVisibility(View.GONE);
            binding.send.setVisibility(View.VISIBLE);
        } else {
            binding.moreExpand.setVisibility(View.VISIBLE);
            binding.send.setVisibility(View.GONE);
        }
    }

    // 显示群禁言UI
    private void setMuteUI() {
        // The mute state for this conversation is read from UserUtils, and the onEvent handler
        // calls this again whenever a mute-change event arrives.
        if (UserUtils.getInstance().isGroupMute(conversationId))
            binding.messageBlock.setVisibility(View.VISIBLE);
        else
            binding.messageBlock.setVisibility(View.GONE);
    }

    // 设置标题
    private void setTitleUI() {
        // Builds the title as "title(count)". For example, a title "Hiking" and count 12 give
        // "Hiking(12)". A count of 0 leaves just the title, and a null group leaves just the count
        // part.
        StringBuilder sb = new StringBuilder();
        if (group != null) {
            sb.append(group.getgTitle());
        }
        if (count > 0) {
            sb.append("(").append(count).append(")");
        }
        binding.title.setText(sb);
    }

    /**
     * This order fixes the positions used by the menu click switch in initView.
     */
    private List<ChatMenu> getChatMenu() {
        List<ChatMenu> chatMenus = new ArrayList<>();
        chatMenus.add(new ChatMenu("相册", R.mipmap.ic_chat_menu_album));
        chatMenus.add(new ChatMenu("拍摄", R.mipmap.ic_chat_menu_camera));
        chatMenus.add(new ChatMenu("位置", R.mipmap.ic_chat_menu_address));
        chatMenus.add(new ChatMenu("链接", R.mipmap.ic_chat_menu_link));
        return chatMenus;
    }

    /**
     * Command messages are not shown on this screen.
     */
    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {
        // 透传消息
    }

    @Override
    public void onMessageRead(List<EMMessage> list) {
    }

    @Override
    public void onMessageDelivered(List<EMMessage> list) {
    }

    /**
     * The SDK delivers recalls for every conversation, so they are first filtered to this one.
     */
    @Override
    public void onMessageRecalled(List<EMMessage> messages) {
        // 消息撤回监听
        runOnUiThread(() -> {
            //获取撤回消息
            List<EMMessage> recallMessageList = new ArrayList<>();
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).conversationId().equals(conversationId)) {
                    recallMessageList.add(messages.get(i));
                }
            }
            // Returns early when none of the recalled messages belongs to this conversation.
            if (!ListUtils.isListNotEmpty(recallMessageList)) return;
            // 获取撤回消息id
            List<String> messageIds = new ArrayList<>();
            for (int i = 0; i < recallMessageList.size(); i++) {
                messageIds.add(recallMessageList.get(i).getMsgId());
            }
            // 查出列表中需要撤回消息的位置，再删除
            for (int i = 0; i < messageAdapter.getData().size(); i++) {
                if (messageIds.contains(messageAdapter.getData().get(i).getMsgId())) {
                    messageAdapter.getData().remove(i);
                    i--;
                }
            }
            messageAdapter.notifyDataSetChanged();
            // 添加撤回消息提示在尾部
            for (int i = 0; i < recallMessageList.size(); i++) {
                String nickname = recallMessageList.get(i).getStringAttribute("chat_attribute_nickname_from", null);
                sendRecallMessage(nickname);
            }
        });
    }

    /**
     * startIndex is taken before anything is added, so the insert notice starts at the first new
     * row. The local count shadows the member-count field.
     */
    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        runOnUiThread(() -> {
            // 添加新消息并读取
            int startIndex = messageAdapter.getItemCount();
            int count = 0;
            for (EMMessage message : messages) {
                if (message.conversationId().equals(conversationId)) {

                    // 过滤掉 在黑名单中 发的消息
                    if (UserUtils.getInstance().isBlackUser(message.getFrom())) {
                        conversation.removeMessage(message.getMsgId());
                    } else {
                        count++;
                        messageAdapter.getData().add(message);
                        conversation.markMessageAsRead(message.getMsgId());
                    }
                }
            }
            messageAdapter.notifyItemRangeInserted(startIndex, count);
            if (messageAdapter.getItemCount() > 0) {
                // 收到前已在列表底部，则滚动到最新消息
                int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                // Follows new messages only when the list was already at the bottom. For example,
                // with 10 items and 2 new ones, itemCount becomes 12, so the list scrolls to 11
                // only if item 9 was the last one fully visible before.
                if (lastCompletelyVisibleItemPosition == messageAdapter.getItemCount() - count - 1) {
                    binding.chatMessageRv.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
                }
            }
        });
    }

    /**
     * The notice is skipped for the room owner, because the owner's own disband action leads to
     * the destroy.
     */
    @Override
    public void onChatRoomDestroyed(String roomId, String roomName) {
        // 聊天室销毁 提示
        if (TextUtils.equals(roomId, conversationId) && UserUtils.getInstance().getUserId() != group.getgUid()) {
            // The dialog cannot be dismissed, and confirming it closes the screen.
            runOnUiThread(() -> OperateConfirmDialog.build(mActivity, 0, "话题聊天室已经被主持人解散", null, Gravity.CENTER, false, null, "确定",
                    isConfirm -> finish()));
        }
    }

    @Override
    public void onMemberJoined(String roomId, String participant) {
        // A member joining changes the member count, so the room details are fetched again, and
        // setTitleUI redraws the title with the new count.
        if (TextUtils.equals(roomId, conversationId)) {
            // 拉取聊天室详情
            mPresenter.selectEmChatroomDetail(roomId);
        }
    }

    @Override
    public void onMemberExited(String roomId, String roomName, String participant) {
        // A member leaving also changes the member count, so the room details are fetched again.
        if (TextUtils.equals(roomId, conversationId)) {
            // 拉取聊天室详情
            mPresenter.selectEmChatroomDetail(roomId);
        }
    }

    @Override
    public void onRemovedFromChatRoom(int reason, String roomId, String roomName, String participant) {
    }

    @Override
    public void onMuteListAdded(String chatRoomId, List<String> mutes, long expireTime) {
    }

    @Override
    public void onMuteListRemoved(String chatRoomId, List<String> mutes) {
    }

    @Override
    public void onWhiteListAdded(String chatRoomId, List<String> whitelist) {
    }

    @Override
    public void onWhiteListRemoved(String chatRoomId, List<String> whitelist) {
    }

    @Override
    public void onAllMemberMuteStateChanged(String chatRoomId, boolean isMuted) {
    }

    @Override
    public void onAdminAdded(String chatRoomId, String admin) {
    }

    @Override
    public void onAdminRemoved(String chatRoomId, String admin) {
    }

    @Override
    public void onOwnerChanged(String chatRoomId, String newOwner, String oldOwner) {
    }

    @Override
    public void onAnnouncementChanged(String chatRoomId, String announcement) {
    }

    /**
     * Sticky events are delivered on the main thread. A remark change redraws every row so the new
     * remark appears on messages.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName eventName) {
        switch (eventName) {
            case EVENT_FRIEND_REMARK: // 更新备注
                messageAdapter.notifyDataSetChanged();
                break;

            case EVENT_REFRESH_ANIM_EMOJI: // 更新动画表情
                // An animated emoji change reloads the grid, and the result arrives in
                // onGetAnimEmojiSuccess.
                mPresenter.selectAnimEmoji();
                break;

            case EVENT_GROUP_MUTE_CHANGE: // 群禁言变更
                setMuteUI();
                break;
        }
    }

    /**
     * Closes the screen only when the deleted group is this conversation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupDeleteEvent(EventGroupDelete event) {
        // 群解散
        if (TextUtils.equals(conversationId, event.getEmchatGroupId())) {
            finish();
        }
    }

    /**
     * Any avatar or name update for any group reloads this screen's group details.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGroupAvatarNameUpdateEvent(EventGroupAvatarNameUpdate event) {
        // 更新群组信息
        mPresenter.selectGroupDetail(groupId);
    }

    /**
     * The details are stored even when they are null. The remark is saved, and an event is posted
     * so other screens can pick up the change.
     */
    @Override
    public void onGetTopicDetailSuccess(Group data) {
        group = data;
        if (data != null) {
            // 存备注
            UserUtils.getInstance().putGroupRemark(data);
            EventBus.getDefault().post(EventName.EVENT_GROUP_REMARK_CHANGE);
        }
    }

    /**
     * When chatRoom is null, the previous member count is kept. The title is redrawn either way.
     */
    @Override
    public void onGetEMChatRoomDetailSuccess(EMChatRoom chatRoom) {
        if (chatRoom != null) {
            count = chatRoom.getMemberCount();
        }
        setTitleUI();
    }

    @Override
    public void onGetGroupDetailSuccess(Group data) {
        group = data;
        if (data != null) {
            // Ordinary groups take the member count from the group details, while topics take it
            // from the chat room in setTitleUI.
            binding.title.setText(data.getgTitle() + "(" + data.getCount() + ")");
            // 存备注
            UserUtils.getInstance().putGroupRemark(data);
            EventBus.getDefault().post(EventName.EVENT_GROUP_REMARK_CHANGE);
        }
    }

    /**
     * Replaces the grid's data rather than adding to it, so a repeated load does not duplicate
     * entries. The same list instance is then handed to the message adapter.
     */
    @Override
    public void onGetAnimEmojiSuccess(List<AnimEmoji> data) {
        animEmojiAdapter.getData().clear();
        if (data != null) {
            animEmojiAdapter.getData().addAll(data);
        }
        animEmojiAdapter.notifyDataSetChanged();

        // 将表情数据 给聊天界面
        messageAdapter.setAnimEmojiList(animEmojiAdapter.getData());
    }

    /**
     * A first load replaces the list. A refresh inserts the older page at index 0, above the rows
     * already shown.
     */
    @Override
    public void onGetMessageRecordSuccess(List<EMMessage> messages, boolean isRefresh) {
        if (!isRefresh) { // 加载数据
            messageAdapter.getData().clear();
        }
        // 给列表添加数据
        if (messages != null) {
            messageAdapter.getData().addAll(0, messages);
        }
        messageAdapter.notifyDataSetChanged();

        // A first load jumps to the newest message. A refresh jumps to the last row of the
        // inserted page instead. For example, if 15 older messages arrive, the list scrolls to 14
        // plus the header count, where the old and new pages meet.
        if (!isRefresh && messageAdapter.getItemCount() > 0) {
            // 定位到最后一条
            binding.chatMessageRv.scrollToPosition(messageAdapter.getItemCount() - 1);
        } else {
            // 定位到刷新的最后一条
            if (ListUtils.isListNotEmpty(messages)) {
                binding.chatMessageRv.scrollToPosition((messages.size() - 1) + messageAdapter.getHeaderLayoutCount());
            }
        }
    }

    @Override
    public void onChatChooseImageSuccess(String path) {
        // A chosen image is sent as a new message, so isResend is false.
        sendImageMessage(path, false);
    }

    @Override
    public void onChatChooseVideoSuccess(String path) {
        // A chosen video is sent as a new message, so isResend is false.
        sendVideoMessage(path, false);
    }

    @Override
    public void sendMessage(EMMessage message, boolean isResend) {
        // Adds the message at the bottom only when it is not already listed, so a message that is
        // saved first and then sent is not shown twice.
        if (message == null) return;

        // 添加到列表底部
        if (!messageAdapter.getData().contains(message)) {
            messageAdapter.getData().add(message);
            messageAdapter.notifyItemInserted(messageAdapter.getItemCount() - 1);
            if (messageAdapter.getItemCount() > 0) {
                layoutManager.scrollToPosition(messageAdapter.getItemCount() - 1);
            }
        }

        // 数据状态回调
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(() -> notifyDataSetChanged(message));
            }

            @Override
            public void onError(int code, String error) {
                runOnUiThread(() -> {
                    if (code == 210) { // 聊天室禁言
                        if (!isResend)
                            sendBlockedMessage();
                    } else if(code == 602) { // 不在群聊中
                        showToast("您已不在该群组中，无法发送消息");
                    } else {
                        showToast(error);
                    }
                    // Runs after both failure branches so the row shows the fail icon for the
                    // message's new status.
                    notifyDataSetChanged(message);
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });

        // 发送消息
        EMClient.getInstance().chatManager().sendMessage(message);
        // Each send refreshes the conversation list so its last message preview updates.
        EventBus.getDefault().post(EventName.EVENT_REFRESH_CONVERSATION);
    }

    /**
     * Adds the message to the list and stores it in the local SDK database without sending it.
     * Local notices and media messages that still need processing use this path.
     */
    @Override
    public void saveMessage(EMMessage message) {
        messageAdapter.getData().add(message);
        messageAdapter.notifyItemInserted(messageAdapter.getItemCount() - 1);
        if (messageAdapter.getItemCount() > 0) {
            layoutManager.scrollToPosition(messageAdapter.getItemCount() - 1);
        }

        EMClient.getInstance().chatManager().saveMessage(message);
        EventBus.getDefault().post(EventName.EVENT_REFRESH_CONVERSATION);
    }

    /**
     * Updates the status icons of just the visible row, without rebinding it. If the message is
     * not listed or its row is off screen, nothing changes here.
     */
    @Override
    public void notifyDataSetChanged(EMMessage message) {
        int position = messageAdapter.getData().indexOf(message);
        if (position == -1)
            return;

        final View childAt = layoutManager.findViewByPosition(messageAdapter.getHeaderLayoutCount() + position);
        if (childAt != null) {
            ImageView mSendFailIv = childAt.findViewById(R.id.sendFail);
            ProgressBar mSendingStatusSkv = childAt.findViewById(R.id.sendingStatus);
            // CREATE and INPROGRESS show the spinner, FAIL shows the fail icon, and SUCCESS hides
            // both.
            switch (message.status()) {
                // 发送消息初始化
                case CREATE:
                case INPROGRESS:
                    if (mSendFailIv != null)
                        mSendFailIv.setVisibility(View.GONE);
                    if (mSendingStatusSkv != null)
                        mSendingStatusSkv.setVisibility(View.VISIBLE);
                    break;

                // 发送消息失败
                case FAIL:
                    if (mSendFailIv != null)
                        mSendFailIv.setVisibility(View.VISIBLE);
                    if (mSendingStatusSkv != null)
                        mSendingStatusSkv.setVisibility(View.GONE);
                    break;

                // 发送消息成功
                case SUCCESS:
                    if (mSendFailIv != null)
                        mSendFailIv.setVisibility(View.GONE);
                    if (mSendingStatusSkv != null)
                        mSendingStatusSkv.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * The toBottom view is shown only for topics. Topic details are loaded by conversation and
     * group id, and ordinary groups by group id alone.
     */
    private void loadAllData() {
        // 加载群详情
        if (groupType == GroupType.TOPIC) {
            binding.toBottom.setVisibility(View.VISIBLE);
            mPresenter.selectTopicDetail(conversationId, groupId);
        } else {
            binding.toBottom.setVisibility(View.GONE);
            mPresenter.selectGroupDetail(groupId);
        }

        // 加载群禁言
        setMuteUI();

        // 加载动画表情
        mPresenter.selectAnimEmoji();

        // 加载聊天记录
        getMessage(false);
    }

    // 刷新
    private void onRefresh() {
        // A pull-to-refresh loads the page of history older than the rows already shown.
        getMessage(true);
    }

    /**
     * 获取历史聊天记录
     *
     * @param isRefresh 是刷新
     */
    private void getMessage(boolean isRefresh) {
        // 聊天记录 获取数据
        mPresenter.getMessageRecord(conversation, messageAdapter.getData().size() == 0 ? null : messageAdapter.getData().get(0), isRefresh);
    }

    /**
     * 打开相册
     */
    private void openAlbum() {
        // Both album and camera need the camera permission together with storage. A denial does
        // nothing.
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

    /**
     * 打开相机
     */
    private void openCamera() {
        // Asks for the same permissions as the album and opens the camera only when they are
        // granted.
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
     * 保存消息中的图片或视频
     */
    private void downloadMessageMedia(EMMessage message) {
        // Messages without a media URL are ignored before any permission is requested.
        String mediaUrl = message.getStringAttribute("chat_attribute_media_url", null);
        if (StringUtils.isNoChars(mediaUrl))
            return;

        getPermission(this, saveMediaPerms, "保存图片或视频需要储存权限", 0,
                new OnPermissionsOperateListener() {
                    @Override
                    public void onGrant() {
                        mPresenter.downloadMedia(mediaUrl);
                    }

                    @Override
                    public void onDeny() {
                    }
                });
    }

    /**
     * 发送文本消息
     */
    private void sendTxtMessage(String content) {
        // The text message is addressed to this conversation and sent directly.
        EMMessage message = EMMessage.createTxtSendMessage(content, conversationId);
        addAttribute(message);
        sendMessage(message, false);
    }

    /**
     * 发送语音消息
     *
     * @param path     语音地址
     * @param isResend 是重新发送
     */
    private void sendVoiceMessage(String path, long length, boolean isResend) {
        // 创建语音消息
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        message.setTo(conversationId);
        addAttribute(message);
        // 设置消息体 消息类型
        EMMessageBody body = new EMCustomMessageBody("event_chat_voice");
        message.setBody(body);
        // 语音地址
        message.setAttribute("chat_attribute_media_local_path", path);
        // 语音时长
        message.setAttribute("chat_attribute_media_duration", length);

        // INPROGRESS makes the row show the sending spinner while the presenter works on the
        // message before it is sent.
        message.setStatus(EMMessage.Status.INPROGRESS);

        // 存储
        saveMessage(message);

        // 获取OSS token 在发送
        mPresenter.getOssToken(message, isResend);
    }

    /**
     * 发送图片消息
     *
     * @param path     图片地址
     * @param isResend 是重新发送
     */
    private void sendImageMessage(String path, boolean isResend) {
        // Only the image bounds are decoded to read its size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only the width and height are read. BitmapFactory sets them
        // to -1 when the file cannot be decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // 创建图片消息
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        message.setTo(conversationId);
        addAttribute(message);
        // 设置消息体 消息类型
        EMMessageBody body = new EMCustomMessageBody("event_chat_image");
        message.setBody(body);
        // The width and height are sent with the message, so other devices can size the image
        // before loading it.
        message.setAttribute("chat_attribute_media_width", options.outWidth);
        message.setAttribute("chat_attribute_media_height", options.outHeight);
        message.setAttribute("chat_attribute_media_local_path", path);

        message.setStatus(EMMessage.Status.INPROGRESS);

        // 存储
        saveMessage(message);

        // 压缩图片在发送
        mPresenter.compressImage(message, isResend);
    }

    /**
     * 发送动画表情
     *
     * @param animEmojiUrl 动画表情的url
     */
    private void sendAnimEmojiMessage(String animEmojiUrl) {
        // 创建 动画表情消息
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        message.setTo(conversationId);
        addAttribute(message);
        // 设置消息体 消息类型
        EMMessageBody body = new EMCustomMessageBody("event_chat_anim_emoji");
        message.setBody(body);
        // 动画表情url
        message.setAttribute("chat_attribute_anim_emoji_url", animEmojiUrl);

        // Animated emoji are referenced by URL, so they need no preparation and are sent directly.
        sendMessage(message, false);
    }

    /**
     * 发送视频消息
     *
     * @param videoPath 视频地址
     */
    private void sendVideoMessage(String videoPath, boolean isResend) {
        // 创建 视频消息
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        addAttribute(message);
        message.setTo(conversationId);
        // 设置消息体 消息类型
        EMMessageBody body = new EMCustomMessageBody("event_chat_video");
        message.setBody(body);
        message.setAttribute("chat_attribute_media_local_path", videoPath);

        VideoInfo videoInfo = FileUtils.getVideoInfo(videoPath);
        // The duration is converted from milliseconds to whole seconds. For example, 15300 becomes
        // 15.
        message.setAttribute("chat_attribute_media_duration", videoInfo.duration / 1000L);
        message.setAttribute("chat_attribute_media_width", videoInfo.width);
        message.setAttribute("chat_attribute_media_height", videoInfo.height);
        message.setStatus(EMMessage.Status.INPROGRESS);

        // 存储
        saveMessage(message);

        // The parsed video info is passed to the presenter together with the message that has
        // already been saved.
        mPresenter.getVideoInfo(message, videoInfo, isResend);
    }

    /**
     * 发送地理位置
     */
    private void sendLocationMessage(double latitude, double longitude, String locationAddress, String addressDetail) {
        EMMessage message = EMMessage.createLocationSendMessage(latitude, longitude, locationAddress, conversationId);
        addAttribute(message);
        // The detailed address travels as an extra attribute beside the point name held in the
        // location body.
        message.setAttribute("chat_attribute_address_detail", addressDetail);
        sendMessage(message, false);
    }

    /**
     * 发送 商品或者帖子消息
     *
     * @param dyRequest 对象
     */
    private void sendProductMessage(Moment dyRequest) {
        // 创建 商品消息
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        addAttribute(message);
        message.setTo(conversationId);
        // 设置消息体 消息类型
        EMMessageBody body = new EMCustomMessageBody("event_chat_product");
        message.setBody(body);
        // 商品id
        message.setAttribute("chat_attribute_product_id", dyRequest.getnId());
        // 商品名字
        message.setAttribute("chat_attribute_product_name", dyRequest.getTitle());
        // 商品缩略图
        message.setAttribute("chat_attribute_product_thumb_image", dyRequest.getFirstImage());

        // Product messages carry only ids, text and an image URL, so they are sent directly.
        sendMessage(message, false);
    }

    /**
     * 聊天室禁言消息
     */
    private void sendBlockedMessage() {
        // The blocked notice is only saved locally and never sent.
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        addAttribute(message);
        message.setTo(conversationId);
        // 设置消息体 消息类型
        EMMessageBody body = new EMCustomMessageBody("event_chat_blocked");
        message.setBody(body);
        saveMessage(message);
    }

    /**
     * 添加撤回消息事件
     *
     * @param nickname 昵称
     */
    private void sendRecallMessage(String nickname) {
        // 创建 撤回消息
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        message.setTo(conversationId);
        // 设置消息体 消息类型
        EMMessageBody body = new EMCustomMessageBody("event_chat_recall_message");
        message.setBody(body);
        message.setAttribute("chat_attribute_recall_message_nickname", nickname);
        addAttribute(message);

        saveMessage(message);
    }

    /**
     * 添加额外信息
     *
     * @param message 消息
     */
    private void addAttribute(EMMessage message) {
        // The group id, plus the group's name and avatar once loaded, are added to every message,
        // so receivers can show the group without looking it up.
        message.setAttribute("chat_attribute_group_id", groupId);
        if (group != null) {
            message.setAttribute("chat_attribute_group_name", group.getgTitle());
            message.setAttribute("chat_attribute_group_avatar", group.getAvatar());
        }
        Userinfo userinfo = UserUtils.getInstance().getUserinfo();
        if (userinfo != null) {
            // A blank nickname falls back to "用户" followed by the user id. For example, user 42
            // becomes "用户42". The VIP flag is true only when the member field equals "y".
            message.setAttribute("chat_attribute_nickname_from", TextUtils.isEmpty(userinfo.getuNickname()) ? "用户" + userinfo.getuId() : userinfo.getuNickname());
            message.setAttribute("chat_attribute_avatar_from", userinfo.getuHeadimg());
            message.setAttribute("chat_attribute_real_name_type_from", userinfo.getVerifyType().getValue());
            message.setAttribute("chat_attribute_vip_status_from", TextUtils.equals("y", userinfo.getuIsMember()));
        }
        // The chat type must match the conversation. GROUP uses GroupChat, and every other type
        // uses ChatRoom.
        if (groupType == GroupType.GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
    }
}
