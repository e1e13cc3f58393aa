/*
 * Runs a one-to-one chat screen on the Hyphenate chat SDK. getIntentData opens (or creates) the
 * conversation and marks it read, initView builds the message list, emoji pager, attachment menu
 * and input bar, and loadData registers the EventBus subscriber and SDK message listener before
 * asking the presenter for the friend relation, animated emoji and message history. Outgoing
 * messages are built by the send* helpers through createCustomMessage and addAttribute. Text,
 * location, animated emoji and product messages go straight to sendMessage; voice, image and video
 * are first stored locally as in-progress rows with saveMessage and then handed to the presenter.
 * The adapter's data list mirrors the visible messages: adapter position equals header count plus
 * data index. friendRelation decides whether sending is allowed, and lockContentViewHeight must be
 * paired with unlockContentViewHeight around every change of the keyboard or bottom panel.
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
import com.app.smyy.bean.FriendRelation;
import com.app.smyy.bean.Moment;
import com.app.smyy.bean.Userinfo;
import com.app.smyy.bean.VideoInfo;
import com.app.smyy.databinding.ChatActivityBinding;
import com.app.smyy.event.EventName;
import com.app.smyy.interfaces.OnPermissionsOperateListener;
import com.app.smyy.utils.AppManager;
import com.app.smyy.utils.FileUtils;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.utils.SoftKeyBoardUtil;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.utils.WHChangeWithAnim;
import com.app.smyy.view.activity.iview.IChatView;
import com.app.smyy.view.adapter.ChatAnimEmojiAdapter;
import com.app.smyy.view.adapter.ChatMenuAdapter;
import com.app.smyy.view.adapter.ChatMessageAdapter;
import com.app.smyy.view.adapter.ViewPagerAdapter;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.dialog.OperateConfirmDialog;
import com.app.smyy.view.emoji.EmojiView;
import com.app.smyy.view.popup.ImagePreviewPopup;
import com.app.smyy.view.presenter.ChatPresenter;
import com.app.smyy.view.widget.itemDecoration.GridSpaceItemDecoration;
import com.app.smyy.view.widget.itemDecoration.SpacesItemDecoration;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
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
 * 单聊 界面
 *
 */
public class ChatActivity extends BaseActivity<ChatActivityBinding, ChatPresenter>
        implements IChatView, EMMessageListener, View.OnClickListener {

    // 会话id（user-用户id）
    public static final String EXTRA_EMCHAT_CONVERSATION_ID = "extra_emchat_conversation_id";
    // 对方昵称
    public static final String EXTRA_NICKNAME = "extra_nickname";
    // 对方头像
    public static final String EXTRA_AVATAR = "extra_avatar";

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
     * Created with the activity on the main thread, so its delayed runnables (keyboard show,
     * keyboard measurement, height unlock) run on the UI thread.
     */
    private final Handler handler = new Handler();
    private InputMethodManager inputMethodManager;
    /**
     * Its data list holds only messages; headers are counted separately, so a data index i sits at
     * adapter position getHeaderLayoutCount() + i.
     */
    private ChatMessageAdapter messageAdapter;
    private ChatAnimEmojiAdapter animEmojiAdapter;
    // 对方昵称
    private String nickname;
    // 对方头像
    private String avatar;
    // 好友关系
    private FriendRelation friendRelation;
    // 会话
    private EMConversation conversation;
    /**
     * Kept as a field so scrolling and per-row status updates can find item views by adapter
     * position.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Removes any open single or group chat screen first so only one chat screen exists; the
     * conversation id is expected as "user-<number>", since loadData and the avatar click strip
     * that prefix and parse the rest as an int.
     */
    public static void goIntent(Activity activity, String emchatConversationId, String nickname, String avatar) {
        // 只保留一个聊天界面
        AppManager.getAppManager().removeActivity(ChatActivity.class);
        AppManager.getAppManager().removeActivity(ChatGroupActivity.class);
        Intent it = new Intent(activity, ChatActivity.class);
        it.putExtra(EXTRA_EMCHAT_CONVERSATION_ID, emchatConversationId);
        it.putExtra(EXTRA_NICKNAME, nickname);
        it.putExtra(EXTRA_AVATAR, avatar);
        activity.startActivity(it);
    }

    /**
     * The screen is only usable when UserUtils reports a full login.
     */
    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }

    @Override
    protected ChatPresenter getPresenter() {
        return new ChatPresenter(this);
    }

    /**
     * Returns false without a conversation id; an id like "user-15" later yields friend id 15 in
     * loadData.
     */
    @Override
    protected boolean getIntentData(Intent intent) {
        conversationId = intent.getStringExtra(EXTRA_EMCHAT_CONVERSATION_ID);
        nickname = intent.getStringExtra(EXTRA_NICKNAME);
        avatar = intent.getStringExtra(EXTRA_AVATAR);
        if (TextUtils.isEmpty(conversationId))
            return false;

        // 获取会话
        conversation = EMClient.getInstance().chatManager().getConversation(conversationId, EMConversation.EMConversationType.Chat, true);
        if (conversation == null) {
            showToast(R.string.get_conversation_failed);
            finish();
            return false;
        }

        // 标记已读
        if (conversation.getUnreadMsgCount() > 0) {
            // Only when something was unread are messages marked read and a refresh event posted,
            // so opening an already-read chat posts nothing.
            conversation.markAllMessagesAsRead();
            EventBus.getDefault().post(EventName.EVENT_REFRESH_CONVERSATION);
        }

        // Once the id and conversation checks pass, the base class decides the final result.
        return super.getIntentData(intent);
    }

    @Override
    protected void initTitle() {
        initTitle(nickname);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initView() {
        // Used by showSoftKeyboard and hideSoftKeyboard; both assume initView has already run.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // 下拉刷新
        binding.refreshLayout.setOnRefreshListener(() -> getMessage(true));

        // Page order matters: index 0 is the emoji keyboard and index 1 the animated emoji grid,
        // matching onPageSelected and the chatEmoji/animEmoji tab clicks.
        List<View> viewList = new ArrayList<>();

        // emoji
        EmojiView emojiView = new EmojiView(this);
        emojiView.bindEditText(binding.chatInput);
        viewList.add(emojiView);

        // 动画表情
        RecyclerView animEmojiRv = new RecyclerView(this);
        animEmojiRv.setLayoutManager(new GridLayoutManager(mActivity, 5));
        animEmojiAdapter = new ChatAnimEmojiAdapter(mActivity);
        // The add tile opens the management screen; the grid is reloaded whenever
        // EVENT_REFRESH_ANIM_EMOJI arrives in onEvent.
        animEmojiAdapter.setOnOperateClickListener(new ChatAnimEmojiAdapter.OnOperateClickListener() {
            @Override
            public void onAddClick() {
                startActivity(ChatAnimEmojiManageActivity.class);
            }

            @Override
            public void onImageClick(int position) {
                // position is used directly as an index into the adapter's data list.
                sendAnimEmojiMessage(animEmojiAdapter.getData().get(position).getImageUrl());
            }
        });
        animEmojiRv.setAdapter(animEmojiAdapter);
        animEmojiRv.addItemDecoration(new GridSpaceItemDecoration((int) mActivity.getResources().getDimension(R.dimen.dp_15)));
        viewList.add(animEmojiRv);

        binding.emojiViewPager.setAdapter(new ViewPagerAdapter(viewList));
        binding.emojiViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only the tab of the selected page gets the rounded grey background; the other is
                // cleared with resource 0.
                binding.chatEmoji.setBackgroundResource(position == 0 ? R.drawable.solid_f3f3f3_corner_5_shape : 0);
                binding.animEmoji.setBackgroundResource(position == 1 ? R.drawable.solid_f3f3f3_corner_5_shape : 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // 聊天面板
        layoutManager = new LinearLayoutManager(this);
        binding.chatMessageRv.setLayoutManager(layoutManager);
        messageAdapter = new ChatMessageAdapter(this, EMConversation.EMConversationType.Chat);
        messageAdapter.setOnMessageOperateListener(new ChatMessageAdapter.OnMessageOperateListener() {
            @Override
            public void onAvatarClick(int position, EMMessage message) {
                // Sender ids look like "user-27", so stripping the prefix leaves 27; any other
                // form makes Integer.parseInt throw.
                ChatUserMainActivity.goIntent(ChatActivity.this, Integer.parseInt(message.getFrom().replace("user-", "")));
            }

            @Override
            public void onAnimEmojiClick(int position, EMMessage message) {
                String animEmojiUrl = message.getStringAttribute("chat_attribute_anim_emoji_url", null);
                ChatAnimEmojiPreviewActivity.goIntent(mActivity, animEmojiUrl);
            }

            @Override
            public void onImageClick(int position, EMMessage message, ImageView imageView) {
                // Blank or missing URLs are ignored instead of opening an empty preview.
                String imagePath = message.getStringAttribute("chat_attribute_media_url", null);
                if (StringUtils.isNoChars(imagePath)) {
                    return;
                }

                ImagePreviewPopup.show(mActivity, imagePath, imageView);
            }

            @Override
            public void onProductClick(int position, EMMessage message) {
                // A product id of 0 is treated as absent, so nothing opens.
                int productId = message.getIntAttribute("chat_attribute_product_id", 0);
                if (productId == 0) {
                    return;
                }

                GoodDetailActivity.goIntent(mActivity, productId);
            }

            @Override
            public void onVideoClick(int position, EMMessage message) {
                String videoUrl = message.getStringAttribute("chat_attribute_media_url", null);
                ChatVideoPlayerActivity.goIntent(mActivity, videoUrl);
            }

            @Override
            public void onLocationClick(int position, EMMessage message) {
                // The cast assumes the adapter only reports location clicks for messages with a
                // location body.
                EMLocationMessageBody locationMsgBody = (EMLocationMessageBody) message.getBody();
                MapActivity.goIntent(mActivity, locationMsgBody.getAddress(), locationMsgBody.getLatitude(), locationMsgBody.getLongitude());
            }

            @Override
            public void onResendClick(int position, EMMessage message) {
                // 重发消息
                OperateConfirmDialog.build(mActivity, "重新发送该消息？",
                        null, "取消", "重发",
                        isConfirm -> {
                            if (!isConfirm) return;
                            // Removes by data index (adapter position minus header count); because
                            // the message is no longer in the list, sendMessage or saveMessage
                            // appends it again at the end.
                            messageAdapter.getData().remove(position - messageAdapter.getHeaderLayoutCount());
                            messageAdapter.notifyItemRemoved(position);

                            // Media messages are rebuilt from their stored local file as new
                            // messages after the old one is deleted from the conversation; other
                            // custom events in the switch reuse the same object, and custom events
                            // not listed are only removed from the list.
                            if (message.getBody() instanceof EMCustomMessageBody) {
                                switch (((EMCustomMessageBody) message.getBody()).event()) {
                                    case "event_chat_image": {
                                        // The local path was stored when the message was first
                                        // sent, so the file is read again rather than the uploaded
                                        // copy.
                                        String imageLocalPath = message.getStringAttribute("chat_attribute_media_local_path", null);
                                        conversation.removeMessage(message.getMsgId());
                                        sendImageMessage(imageLocalPath, true);
                                        break;
                                    }

                                    case "event_chat_video": {
                                        String videoLocalPath = message.getStringAttribute("chat_attribute_media_local_path", null);
                                        conversation.removeMessage(message.getMsgId());
                                        sendVideoMessage(videoLocalPath, true);
                                        break;
                                    }

                                    case "event_chat_voice": {
                                        String voiceLocalPath = message.getStringAttribute("chat_attribute_media_local_path", null);
                                        // Missing duration reads as 0.
                                        long voiceLength = message.getLongAttribute("chat_attribute_media_duration", 0L);
                                        conversation.removeMessage(message.getMsgId());
                                        sendVoiceMessage(voiceLocalPath, voiceLength, true);
                                        break;
                                    }

                                    case "event_chat_anim_emoji":
                                    case "event_chat_product":
                                        // Resetting the status to CREATE shows the sending spinner
                                        // again in notifyDataSetChanged before the SDK resends.
                                        message.setStatus(EMMessage.Status.CREATE);
                                        sendMessage(message, true);
                                        break;
                                }
                            } else {
                                // Text and location messages take this branch and are resent as
                                // the same object.
                                message.setStatus(EMMessage.Status.CREATE);
                                sendMessage(message, true);
                            }
                        });
            }

            @Override
            public void onAnimEmojiAddClick(int position, EMMessage message) {
                // An empty default URL is passed to the presenter when the attribute is missing.
                String url = message.getStringAttribute("chat_attribute_anim_emoji_url", "");
                mPresenter.saveAnimEmoji(url);
            }

            @Override
            public void onDownloadClick(int position, EMMessage message) {
                // Only custom image and video messages are saved; other bodies are ignored.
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
                // recallMessage runs first; if it throws, the message stays in the list and only a
                // toast is shown.
                try {
                    // 撤回消息
                    EMClient.getInstance().chatManager().recallMessage(message);
                    // 删除消息
                    conversation.removeMessage(message.getMsgId());
                    // Removes by object, while the adapter notification uses the header-adjusted
                    // position.
                    messageAdapter.getData().remove(message);
                    messageAdapter.notifyItemRemoved(messageAdapter.getHeaderLayoutCount() + position);
                    // 添加撤回消息提示
                    sendRecallMessage("你");
                } catch (HyphenateException e) {
                    showToast("撤回出错！");
                    e.printStackTrace();
                }
            }

            // Deletes only from the local conversation and list, without recalling from the other
            // side; the full refresh redraws all rows.
            @Override
            public void onDeleteClick(int position, EMMessage message) {
                // 删除消息
                conversation.removeMessage(message.getMsgId());
                messageAdapter.getData().remove(message);
                messageAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(EventName.EVENT_REFRESH_CONVERSATION);
            }
        });
        binding.chatMessageRv.setAdapter(messageAdapter);
        // Transparent 20dp gaps, including before the first and after the last message, give the
        // list even spacing.
        binding.chatMessageRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(mActivity, R.color.transparent))
                .thickness((int) getResources().getDimension(R.dimen.dp_20))
                .lastLineVisible(true)
                .firstLineVisible(true)
                .build());

        // 聊天菜单
        binding.chatMenuRv.setLayoutManager(new GridLayoutManager(this, 4));
        ChatMenuAdapter menuAdapter = new ChatMenuAdapter();
        menuAdapter.addData(getChatMenu());
        // Positions follow the order built in getChatMenu: 0 album, 1 camera, 2 location, 3
        // product link.
        menuAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (position) {
                case 0: // 打开相册
                    openAlbum();
                    break;

                case 1: // 拍摄
                    openCamera();
                    break;

                case 2: // 地址
                    // The chosen address comes back through onActivityResult under
                    // REQUEST_CODE_CHOOSE_ADDRESS.
                    startActivity(MapSearchActivity.class, REQUEST_CODE_CHOOSE_ADDRESS);
                    break;

                case 3: // 链接
                    // The chosen item comes back through onActivityResult under
                    // REQUEST_CODE_CHOOSE_GOOD.
                    startActivity(ChooseGoodActivity.class, REQUEST_CODE_CHOOSE_GOOD);
                    break;
            }
        });
        binding.chatMenuRv.setAdapter(menuAdapter);
        binding.chatMenuRv.addItemDecoration(new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.dp_30)));

        // 向上滑动时，收起键盘和底部面板
        binding.chatMessageRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A negative dy means the list moved toward older messages; that gesture closes
                // the keyboard and any open panel.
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
            // Tapping the input while a panel is open closes the panel with the list height
            // locked, so the keyboard replaces it without the list jumping; returning false lets
            // the text field still take focus and place the cursor.
            if (event.getAction() == MotionEvent.ACTION_UP && isBottomParentShow()) {
                lockContentViewHeight();
                resetInputView();
                unlockContentViewHeight();
            }
            return false;
        });

        // 输入区域布局变化后
        binding.inputView.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Any size change of the input area (keyboard, panel, extra text lines) scrolls to the
            // last adapter position, which includes headers.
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
                // Non-blank text swaps the more button for the send button and grows it to 50dp;
                // blank text shrinks it to 0 first and only swaps the buttons back when that 100ms
                // animation ends.
                if (!StringUtils.isNoChars(editable.toString())) {
                    binding.moreExpand.setVisibility(View.GONE);
                    binding.send.setVisibility(View.VISIBLE);
                    // The width animation starts from the button's current width, so typing more
                    // characters while it is already 50dp animates from 50dp to 50dp.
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

        // All six bar buttons go through onClick, which switches on the view id.
        binding.voiceSend.setOnClickListener(this);
        binding.emoji.setOnClickListener(this);
        binding.moreExpand.setOnClickListener(this);
        binding.chatEmoji.setOnClickListener(this);
        binding.animEmoji.setOnClickListener(this);
        binding.send.setOnClickListener(this);

        // 录音按钮
        binding.voiceView.setOnTouchListener((v, event) -> {
            // Without recording and storage permission the touch only triggers the permission
            // request; with it, every touch event goes to the recorder, which returns the file
            // path and length when recording finishes.
            if (!new RxPermissions(this).isGranted(recordAudioPerms)) {
                // 授权
                getPermission(this, recordAudioPerms, "发送语音消息需要录音和储存权限", 0, null);
            } else {
                binding.voiceRecorder.onPressToSpeakBtnTouch(v, event, (voiceFilePath, voiceTimeLength) -> {
                    // 发送语音消息
                    sendVoiceMessage(voiceFilePath, voiceTimeLength, false);
                });
            }
            // Consuming every event keeps the whole down, move and up sequence on this view, which
            // the press-to-speak recorder needs.
            return true;
        });

        // 获取焦点
        binding.chatInput.requestFocus();

        // 获取软键盘高度失败 || 小于200 从输入框获取
        if (UserUtils.getInstance().getKeyboardHeight() < 200) {
            // A stored keyboard height under 200px is treated as unknown: the keyboard is opened
            // after 200ms and measured 200ms after that. Otherwise the bottom panel container is
            // sized to the stored height so panels take exactly the keyboard's place.
            handler.postDelayed(() -> showSoftKeyboard(true), 200L);
        } else {
            // 已存在直接使用
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.bottomParent.getLayoutParams();
            params.height = UserUtils.getInstance().getKeyboardHeight();
            binding.bottomParent.setLayoutParams(params);
        }
    }

    /**
     * Registers the EventBus subscriber and SDK listener before requesting data, so events
     * arriving during the load are not missed.
     */
    @Override
    protected void loadData() {
        EventBus.getDefault().register(this);
        EMClient.getInstance().chatManager().addMessageListener(this);
        // 好友关系
        mPresenter.selectFriendRelation(Integer.parseInt(conversationId.replace("user-", "")));
        // 加载动画表情
        mPresenter.selectAnimEmoji();
        // 加载聊天记录
        getMessage(false);
    }

    /**
     * Back first closes the keyboard, then the bottom panel; only when neither is open does it
     * leave, opening MainActivity first if this chat is the only activity in the task.
     */
    @Override
    public void onBackPressed() {
        if (interceptBackPress()) {
            return;
        }
        if (EasyUtils.isSingleActivity(this)) {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.onBackPressed();
    }

    /**
     * Removing the SDK listener stops further receive and recall callbacks; clearing
     * conversationId makes any callback already queued match no message.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().chatManager().removeMessageListener(this);
        if (messageAdapter != null) messageAdapter.onDetachedFromWindow();
        conversationId = null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.voiceSend: { // 语音
                // The voice button toggles between voice mode and text mode; both paths lock the
                // list height first and release it 300ms later.
                lockContentViewHeight();
                if (binding.voiceView.getVisibility() != View.VISIBLE) {
                    // Entering voice mode hides the text field, the send button and every panel,
                    // and shows the keyboard icon that leads back to text.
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
                    resetInputView();
                    // Returning to text mode shows the keyboard after 300ms, giving the layout
                    // time to settle first.
                    handler.postDelayed(() -> showSoftKeyboard(false), 300L);
                }
                unlockContentViewHeight();
                break;
            }

            case R.id.emoji: // 表情
                // Tapping emoji or more again while its panel is open goes back to the keyboard
                // instead, as showBottomPanel decides.
                showBottomPanel(binding.emojiView);
                break;

            case R.id.moreExpand: // 更多
                showBottomPanel(binding.chatMenuRv);
                break;

            case R.id.chatEmoji: // emoji表情
                binding.emojiViewPager.setCurrentItem(0);
                break;

            case R.id.animEmoji: // 动画表情
                binding.emojiViewPager.setCurrentItem(1);
                break;

            case R.id.send: { // 发送文本消息
                // Trims before sending; the send button is only visible for non-blank text, so
                // content is normally non-empty.
                String content = Objects.requireNonNull(binding.chatInput.getText()).toString().trim();
                sendTxtMessage(content);
                // Clearing the field fires afterTextChanged, which shrinks the send button and
                // restores the more button.
                binding.chatInput.setText(null);
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both results need RESULT_OK and non-null data; missing coordinates read as 0.0.
        if (requestCode == REQUEST_CODE_CHOOSE_ADDRESS && resultCode == RESULT_OK && data != null) {
            // 发送位置消息
            double lat = data.getDoubleExtra("extra_lat", 0D);
            double lng = data.getDoubleExtra("extra_lng", 0D);
            String poiName = data.getStringExtra("extra_poi_name");
            String addressDetail = data.getStringExtra("extra_address_detail");
            sendLocationMessage(lat, lng, poiName, addressDetail);
        } else if (requestCode == REQUEST_CODE_CHOOSE_GOOD && resultCode == RESULT_OK && data != null) {
            // 发送商品
            Moment choosedGood = (Moment) data.getSerializableExtra("extra_choosed_good");
            sendProductMessage(choosedGood);
        }
    }

    @Override
    public void dismiss() {
        // Also ends the pull-to-refresh spinner, so loading older messages stops the indicator
        // when the base class dismisses its loading state.
        super.dismiss();
        binding.refreshLayout.setRefreshing(false);
    }

    /**
     * 打开或收起底部面板（表情 或 菜单）
     */
    private void showBottomPanel(View panel) {
        // panel is either emojiView or chatMenuRv; opening one leaves voice mode, shows only that
        // panel inside bottomParent and hides the keyboard, and tapping the same button again
        // closes it and brings the keyboard back.
        lockContentViewHeight();
        if (panel.getVisibility() != View.VISIBLE) {
            binding.voiceSend.setImageResource(R.mipmap.ic_chat_voice);
            binding.voiceView.setVisibility(View.GONE);
            binding.chatInput.setVisibility(View.VISIBLE);
            // The emoji button shows a keyboard icon only while the emoji panel is open, pointing
            // back to typing.
            binding.emoji.setImageResource(panel == binding.emojiView ? R.mipmap.ic_chat_keyboard : R.mipmap.ic_chat_emoji);
            binding.bottomParent.setVisibility(View.VISIBLE);
            binding.chatMenuRv.setVisibility(panel == binding.chatMenuRv ? View.VISIBLE : View.GONE);
            binding.emojiView.setVisibility(panel == binding.emojiView ? View.VISIBLE : View.GONE);
            if (isSoftKeyboardShow()) {
                hideSoftKeyboard();
            }
        } else {
            resetInputView();
            showSoftKeyboard(false);
        }
        unlockContentViewHeight();
    }

    /**
     * Re-enables focus and cursor before asking for the keyboard; with saveSoftKeyboardHeight,
     * SoftKeyBoardUtil.getSoftKeyboardHeight is called again 200ms later, its return value unused
     * here.
     */
    private void showSoftKeyboard(boolean saveSoftKeyboardHeight) {
        binding.chatInput.setCursorVisible(true);
        binding.chatInput.setFocusable(true);
        binding.chatInput.setFocusableInTouchMode(true);
        binding.chatInput.requestFocus();
        inputMethodManager.showSoftInput(binding.chatInput, 0);
        if (saveSoftKeyboardHeight) {
            handler.postDelayed(() -> SoftKeyBoardUtil.getSoftKeyboardHeight(this), 200L);
        }
    }

    /**
     * 软键盘是否打开
     */
    private boolean isSoftKeyboardShow() {
        // A height of 0 from SoftKeyBoardUtil is read as keyboard closed; any other value as open.
        return SoftKeyBoardUtil.getSoftKeyboardHeight(this) != 0;
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftKeyboard() {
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
     * 锁定内容高度，防止跳闪
     */
    private void lockContentViewHeight() {
        // 停止聊天RecyclerView 惯性滚动
        try {
            // getDeclaredMethod looks only at methods declared by the runtime class itself; any
            // failure is printed and the height lock below still applies.
            Method method = binding.chatMessageRv.getClass().getDeclaredMethod("cancelScroll");
            method.setAccessible(true);
            method.invoke(binding.chatMessageRv);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Pins the list container to its current pixel height with weight 0, e.g. 1200px stays
        // 1200px while the keyboard or panel appears; the changed params take effect on the next
        // layout pass, which the visibility changes that follow request.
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
        // After 300ms, when the keyboard or panel has settled, height 0 with weight 1 lets the
        // list fill the remaining space again; setLayoutParams triggers the relayout.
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
        // Returns to text mode with every panel closed; the send or more button is chosen from the
        // current text, the same rule afterTextChanged uses.
        binding.voiceSend.setImageResource(R.mipmap.ic_chat_voice);
        binding.chatInput.setVisibility(View.VISIBLE);
        binding.voiceView.setVisibility(View.GONE);
        binding.emoji.setImageResource(R.mipmap.ic_chat_emoji);
        // 设置发送按钮状态
        boolean hasText = !StringUtils.isNoChars(Objects.requireNonNull(binding.chatInput.getText()).toString());
        binding.moreExpand.setVisibility(hasText ? View.GONE : View.VISIBLE);
        binding.send.setVisibility(hasText ? View.VISIBLE : View.GONE);
        binding.bottomParent.setVisibility(View.GONE);
        binding.chatMenuRv.setVisibility(View.GONE);
        binding.emojiView.setVisibility(View.GONE);
    }

    private List<ChatMenu> getChatMenu() {
        // Order must stay in step with the position switch in the menu click listener.
        List<ChatMenu> chatMenus = new ArrayList<>();
        chatMenus.add(new ChatMenu("相册", R.mipmap.ic_chat_menu_album));
        chatMenus.add(new ChatMenu("拍摄", R.mipmap.ic_chat_menu_camera));
        chatMenus.add(new ChatMenu("位置", R.mipmap.ic_chat_menu_address));
        chatMenus.add(new ChatMenu("链接", R.mipmap.ic_chat_menu_link));
        return chatMenus;
    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {
        // 消息撤回监听
        runOnUiThread(() -> {
            List<String> messageIds = new ArrayList<>();
            for (EMMessage message : messages) {
                if (message.conversationId().equals(conversationId)) {
                    messageIds.add(message.getMsgId());
                }
            }
            // Recalls from other conversations leave this screen untouched.
            if (!ListUtils.isListNotEmpty(messageIds)) return;
            // 删除列表中被撤回的消息
            for (int i = 0; i < messageAdapter.getData().size(); i++) {
                if (messageIds.contains(messageAdapter.getData().get(i).getMsgId())) {
                    // Decrementing i after a removal re-checks the index the next item shifted
                    // into; with recalled ids at indexes 2 and 3, removing 2 moves the other to 2,
                    // which is checked next.
                    messageAdapter.getData().remove(i);
                    i--;
                }
            }
            messageAdapter.notifyDataSetChanged();
            // 添加撤回消息提示在尾部
            for (EMMessage message : messages) {
                if (message.conversationId().equals(conversationId)) {
                    // One notice per recalled message is appended, named by the sender nickname
                    // attribute or the peer nickname when it is missing.
                    sendRecallMessage(message.getStringAttribute("chat_attribute_nickname_from", nickname));
                }
            }
        });
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // startIndex is the adapter count before adding, which is the adapter position of the
        // first new row because headers come first.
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
            // count may be 0 when every message belonged to another conversation or was filtered.
            messageAdapter.notifyItemRangeInserted(startIndex, count);
            // 收到前已在列表底部，则滚动到最新消息
            if (messageAdapter.getItemCount() > 0 &&
                    layoutManager.findLastCompletelyVisibleItemPosition() == messageAdapter.getItemCount() - count - 1) {
                // Scrolls only when the last fully visible row was the last row before the insert:
                // with 10 rows and 2 new, itemCount is 12, position 9 must be visible, and the
                // list scrolls to 11.
                binding.chatMessageRv.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
            }
        });
    }

    /**
     * Delivered on the main thread; a remark change redraws every row, and an animated emoji
     * change reloads the grid through the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventName eventName) {
        switch (eventName) {
            case EVENT_FRIEND_REMARK: // 更新备注
                messageAdapter.notifyDataSetChanged();
                break;

            case EVENT_REFRESH_ANIM_EMOJI: // 更新动画表情
                mPresenter.selectAnimEmoji();
                break;
        }
    }

    @Override
    public void onGetFriendRelationSuccess(FriendRelation data) {
        // friendRelation stays null until this arrives, and sendMessage only blocks when it is
        // non-null with isTalk 0.
        friendRelation = data;
    }

    @Override
    public void onGetAnimEmojiSuccess(List<AnimEmoji> data) {
        // The list is replaced rather than merged, and the message adapter is given this same data
        // list.
        animEmojiAdapter.getData().clear();
        if (data != null) {
            animEmojiAdapter.getData().addAll(data);
        }
        animEmojiAdapter.notifyDataSetChanged();

        // 将表情数据 给聊天界面
        messageAdapter.setAnimEmojiList(animEmojiAdapter.getData());
    }

    @Override
    public void onGetMessageRecordSuccess(List<EMMessage> messages, boolean isRefresh) {
        // An initial load replaces the list; a refresh inserts the older page at index 0 ahead of
        // what is already shown.
        if (!isRefresh) { // 加载数据
            messageAdapter.getData().clear();
        }
        // 给列表添加数据
        if (messages != null) {
            messageAdapter.getData().addAll(0, messages);
        }
        messageAdapter.notifyDataSetChanged();

        // An initial load jumps to the newest message; a refresh keeps the reader in place by
        // scrolling to the last newly loaded row, e.g. 20 older messages with no header land at
        // position 19.
        if (!isRefresh && messageAdapter.getItemCount() > 0) {
            // 定位到最后一条
            binding.chatMessageRv.scrollToPosition(messageAdapter.getItemCount() - 1);
        } else if (ListUtils.isListNotEmpty(messages)) {
            // 定位到刷新的最后一条
            binding.chatMessageRv.scrollToPosition((messages.size() - 1) + messageAdapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void onChatChooseImageSuccess(String path) {
        // Album or camera results arrive here from the presenter and are sent as new messages.
        sendImageMessage(path, false);
    }

    @Override
    public void onChatChooseVideoSuccess(String path) {
        sendVideoMessage(path, false);
    }

    @Override
    public void sendMessage(EMMessage message, boolean isResend) {
        // Messages already listed (media rows stored by saveMessage) are not added twice; resent
        // ones were removed first, so they come back at the bottom.
        if (message == null) return;

        // 添加到列表底部
        if (!messageAdapter.getData().contains(message)) {
            messageAdapter.getData().add(message);
            messageAdapter.notifyItemInserted(messageAdapter.getItemCount() - 1);
            layoutManager.scrollToPosition(messageAdapter.getItemCount() - 1);
        }

        // 对方的隐私设置不接收私信：不发送，首次发送时添加提示
        if (friendRelation != null && friendRelation.getIsTalk() == 0) {
            message.setStatus(EMMessage.Status.FAIL);
            notifyDataSetChanged(message);
            if (!isResend)
                saveMessage(createCustomMessage("event_chat_blocked"));
            return;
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
                    showToast(error);
                    notifyDataSetChanged(message);
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });

        // 发送消息
        EMClient.getInstance().chatManager().sendMessage(message);
        // Posted right after handing the message to the SDK, before the send result is known.
        EventBus.getDefault().post(EventName.EVENT_REFRESH_CONVERSATION);
    }

    @Override
    public void saveMessage(EMMessage message) {
        // Appends and stores locally without sending; used for notices and for media rows that
        // show progress before upload.
        messageAdapter.getData().add(message);
        messageAdapter.notifyItemInserted(messageAdapter.getItemCount() - 1);
        layoutManager.scrollToPosition(messageAdapter.getItemCount() - 1);

        // 只存储不发送
        EMClient.getInstance().chatManager().saveMessage(message);
        EventBus.getDefault().post(EventName.EVENT_REFRESH_CONVERSATION);
    }

    @Override
    public void notifyDataSetChanged(EMMessage message) {
        // Locates the row by data index and adds the header count; a row that is not currently
        // laid out is skipped here.
        int position = messageAdapter.getData().indexOf(message);
        if (position == -1)
            return;

        final View childAt = layoutManager.findViewByPosition(messageAdapter.getHeaderLayoutCount() + position);
        if (childAt != null) {
            ImageView mSendFailIv = childAt.findViewById(R.id.sendFail);
            ProgressBar mSendingStatusSkv = childAt.findViewById(R.id.sendingStatus);
            // FAIL shows the failure icon, and CREATE or INPROGRESS show the spinner; any other
            // status hides both.
            if (mSendFailIv != null)
                mSendFailIv.setVisibility(message.status() == EMMessage.Status.FAIL ? View.VISIBLE : View.GONE);
            if (mSendingStatusSkv != null)
                mSendingStatusSkv.setVisibility(message.status() == EMMessage.Status.CREATE ||
                        message.status() == EMMessage.Status.INPROGRESS ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 获取历史聊天记录
     *
     * @param isRefresh 是刷新
     */
    private void getMessage(boolean isRefresh) {
        // The oldest loaded message is the anchor for fetching older history, or null when nothing
        // is loaded yet, e.g. on the first load.
        mPresenter.getMessageRecord(conversation, messageAdapter.getData().size() == 0 ? null : messageAdapter.getData().get(0), isRefresh);
    }

    /**
     * 打开相册
     */
    private void openAlbum() {
        // Album and camera both require camera and storage permission; denial does nothing.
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
        // Blank URLs return before any permission prompt; only after storage permission is granted
        // does the presenter download.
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
     * 创建自定义消息
     *
     * @param event 消息类型
     */
    private EMMessage createCustomMessage(String event) {
        // The event string set on the body is what the resend and download handlers switch on.
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        message.setTo(conversationId);
        addAttribute(message);
        // 设置消息体 消息类型
        EMMessageBody body = new EMCustomMessageBody(event);
        message.setBody(body);
        return message;
    }

    /**
     * 发送文本消息
     */
    private void sendTxtMessage(String content) {
        // Text messages still get the shared nickname and avatar attributes via addAttribute.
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
        EMMessage message = createCustomMessage("event_chat_voice");
        // 语音地址
        message.setAttribute("chat_attribute_media_local_path", path);
        // 语音时长
        message.setAttribute("chat_attribute_media_duration", length);
        // Marked in progress and stored first so the row shows a spinner while the presenter
        // fetches the OSS token and sends.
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
        // Only dimensions are read; if decoding fails BitmapFactory sets outWidth and outHeight to
        // -1, and those values are stored as is.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        EMMessage message = createCustomMessage("event_chat_image");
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
        EMMessage message = createCustomMessage("event_chat_anim_emoji");
        // 动画表情url
        message.setAttribute("chat_attribute_anim_emoji_url", animEmojiUrl);
        sendMessage(message, false);
    }

    /**
     * 发送视频消息
     *
     * @param videoPath 视频地址
     */
    private void sendVideoMessage(String videoPath, boolean isResend) {
        EMMessage message = createCustomMessage("event_chat_video");
        message.setAttribute("chat_attribute_media_local_path", videoPath);

        VideoInfo videoInfo = FileUtils.getVideoInfo(videoPath);
        // Duration is stored in whole seconds by integer division, e.g. 15300ms becomes 15.
        message.setAttribute("chat_attribute_media_duration", videoInfo.duration / 1000L);
        message.setAttribute("chat_attribute_media_width", videoInfo.width);
        message.setAttribute("chat_attribute_media_height", videoInfo.height);
        message.setStatus(EMMessage.Status.INPROGRESS);

        // 存储
        saveMessage(message);

        // Like images and voice, the video is stored with a spinner first and the presenter
        // continues the send.
        mPresenter.getVideoInfo(message, videoInfo, isResend);
    }

    /**
     * 发送地理位置
     */
    private void sendLocationMessage(double latitude, double longitude, String locationAddress, String addressDetail) {
        // The POI name becomes the body's address, and the detailed address travels as a separate
        // attribute.
        EMMessage message = EMMessage.createLocationSendMessage(latitude, longitude, locationAddress, conversationId);
        addAttribute(message);
        message.setAttribute("chat_attribute_address_detail", addressDetail);
        sendMessage(message, false);
    }

    /**
     * 发送商品消息
     *
     * @param dyRequest 对象
     */
    private void sendProductMessage(Moment dyRequest) {
        EMMessage message = createCustomMessage("event_chat_product");
        // 商品id
        message.setAttribute("chat_attribute_product_id", dyRequest.getnId());
        // 商品名字
        message.setAttribute("chat_attribute_product_name", dyRequest.getTitle());
        // 商品缩略图
        message.setAttribute("chat_attribute_product_thumb_image", dyRequest.getFirstImage());
        sendMessage(message, false);
    }

    /**
     * 添加撤回消息事件
     *
     * @param nickname 昵称
     */
    private void sendRecallMessage(String nickname) {
        // Stored locally only, never sent, so the recall notice exists just on this device.
        EMMessage message = createCustomMessage("event_chat_recall_message");
        message.setAttribute("chat_attribute_recall_message_nickname", nickname);
        saveMessage(message);
    }

    /**
     * 添加额外信息
     *
     * @param message 消息
     */
    private void addAttribute(EMMessage message) {
        // 对方信息
        message.setAttribute("chat_attribute_nickname_to", nickname);
        // Peer fields come from the intent extras; sender fields are only added when UserUtils has
        // a user.
        message.setAttribute("chat_attribute_avatar_to", avatar);
        // 自己信息
        Userinfo userinfo = UserUtils.getInstance().getUserinfo();
        if (userinfo != null) {
            // An empty own nickname falls back to "用户" plus the user id, e.g. id 42 gives "用户42";
            // the VIP flag is true only when the member field equals "y".
            message.setAttribute("chat_attribute_nickname_from", TextUtils.isEmpty(userinfo.getuNickname()) ? "用户" + userinfo.getuId() : userinfo.getuNickname());
            message.setAttribute("chat_attribute_avatar_from", userinfo.getuHeadimg());
            message.setAttribute("chat_attribute_real_name_type_from", userinfo.getVerifyType().getValue());
            message.setAttribute("chat_attribute_vip_status_from", TextUtils.equals("y", userinfo.getuIsMember()));
        }
        // Set on every outgoing message so the SDK treats it as a single chat.
        message.setChatType(EMMessage.ChatType.Chat);
    }
}
