/*
 * Builds the world chatroom input panel, which is inflated once and then attached to or removed
 * from the host window's decor view by show() and dismiss(). The user composes one message at a
 * time: either plain text or a single attachment (image, video, voice, animated emoji, address or
 * linked product). Each attachment is set by a handle method that records messageType and the
 * matching payload fields, and sendMessage later reads those and passes them to the
 * OnChatOperateListener. A prop picked from a grid travels with any message, but a non-member
 * whose checked prop has a free count of 0 is offered a purchase instead, paid through Alipay or
 * WeChat via the presenter. Soft-keyboard callbacks and the emoji, animated-emoji and prop panels
 * share the bottomParent area, whose height comes from the keyboard height kept in UserUtils.
 */
package com.app.smyy.view.widget.chatInput;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.amap.api.maps.model.LatLng;
import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.AliPayResult;
import com.app.smyy.bean.AnimEmoji;
import com.app.smyy.bean.Moment;
import com.app.smyy.bean.Prop;
import com.app.smyy.bean.WechatPayInfo;
import com.app.smyy.databinding.WorldChatroomInputBinding;
import com.app.smyy.enums.PayGoodType;
import com.app.smyy.event.EventWechatPayResult;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.utils.SoftKeyBoardUtil;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.ChatAnimEmojiManageActivity;
import com.app.smyy.view.adapter.ChatAnimEmojiAdapter;
import com.app.smyy.view.adapter.ChatPropAdapter;
import com.app.smyy.view.dialog.OperateConfirmDialog;
import com.app.smyy.view.dialog.PropBuyDialog;
import com.app.smyy.view.fragment.WorldChatroomFragment;
import com.app.smyy.view.presenter.WorldChatroomInputPresenter;
import com.app.smyy.view.widget.itemDecoration.GridSpaceItemDecoration;
import com.app.smyy.wxapi.WechatUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.gyf.immersionbar.ImmersionBar;
import com.rxpermission.RxPermissions;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 公聊输入框
 */
public class WorldChatroomInput {
    /**
     * The hosting fragment, used for its activity, window, resources, startActivity, permission
     * requests and toasts.
     */
    private final WorldChatroomFragment mActivity;
    /**
     * Receives this instance on construction, so its results can reach the public callback methods
     * below.
     */
    private final WorldChatroomInputPresenter mPresenter;
    /**
     * Inflated in the constructor; every view access in this class goes through it.
     */
    private WorldChatroomInputBinding binding;
    private ChatAnimEmojiAdapter animEmojiAdapter;
    private ChatPropAdapter propAdapter;

    /**
     * Decor view of the host window; the panel root is added to it in show() and removed in
     * dismiss(), so the panel is laid over the whole activity.
     */
    private final ViewGroup activityRoot;

    private final InputMethodManager inputMethodManager;

    /**
     * Gets attachment-button taps and the final message; every call to it is skipped while it is
     * null.
     */
    private OnChatOperateListener onChatOperateListener;

    /**
     * True between show() and dismiss(); only read through isShow().
     */
    private boolean isShow;

    /**
     * Posts the delayed keyboard measurement in showSoftKeyboard.
     */
    private final Handler handler = new Handler();

    /**
     * The what value of the Alipay result message, so alipayHandler can tell it apart from other
     * messages.
     */
    private static final int REQUEST_CODE_ALI_PAY = 1;


    /**
     * The window is switched to resize mode for the keyboard, and the panel is inflated without
     * being attached (attachToRoot false). Its root gets a fixed id so that show() can find and
     * remove an earlier copy in the decor view. initView runs last because it needs the binding.
     */
    public WorldChatroomInput(WorldChatroomFragment activity) {
        this.mActivity = activity;
        this.mPresenter = new WorldChatroomInputPresenter(activity, this);
        activity.requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.inputMethodManager = (InputMethodManager) activity.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        this.activityRoot = (ViewGroup) activity.requireActivity().getWindow().getDecorView();
        if (this.activityRoot != null) {
            this.binding = WorldChatroomInputBinding.inflate(activity.getLayoutInflater(), this.activityRoot, false);
            this.binding.getRoot().setId(R.id.world_chatroom_input_layout);
        }
        initView();
    }

    /**
     * Wires every view once: the navigation bar spacer, the two grids, the voice recorder, the
     * emoji panel, and all click and keyboard listeners.
     */
    private void initView() {
        // The spacer takes the system navigation bar height, so the panel content sits above the
        // navigation bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.navigationBar.getLayoutParams();
        params.height = ImmersionBar.getNavigationBarHeight(mActivity);
        binding.navigationBar.setLayoutParams(params);
        binding.chatInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged matters: the send icon follows whether the text has any
                // characters.
                setSendButtonUI();
            }
        });
        // Animated emojis are shown five per row. The adapter's add tile opens the management
        // screen, and an image tap turns that emoji into the pending message.
        binding.animEmojiRv.setLayoutManager(new GridLayoutManager(mActivity.requireActivity(), 5));
        animEmojiAdapter = new ChatAnimEmojiAdapter(mActivity.requireActivity());
        animEmojiAdapter.setOnOperateClickListener(new ChatAnimEmojiAdapter.OnOperateClickListener() {
            @Override
            public void onAddClick() {
                Intent it = new Intent(mActivity.requireActivity(), ChatAnimEmojiManageActivity.class);
                mActivity.startActivity(it);
            }

            @Override
            public void onImageClick(int position) {
                // position indexes the adapter's current data, so the URL comes from the list last
                // passed to setAnimEmojiList.
                handleAnimEmoji(animEmojiAdapter.getData().get(position).getImageUrl());
            }
        });
        binding.animEmojiRv.setAdapter(animEmojiAdapter);
        // The spacing decoration is added once here; calling addItemDecoration again would add
        // spacing on top of it.
        binding.animEmojiRv.addItemDecoration(new GridSpaceItemDecoration((int) mActivity.getResources().getDimension(R.dimen.dp_15)));
        // Props are shown four per row.
        binding.propRv.setLayoutManager(new GridLayoutManager(mActivity.requireActivity(), 4));
        propAdapter = new ChatPropAdapter();
        propAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tip follows what the adapter reports as checked after the call, not the clicked
            // item itself.
            propAdapter.setCheckedProp(propAdapter.getData().get(position));
            if (propAdapter.getCheckedProp() != null) {
                binding.checkedTip.setVisibility(View.VISIBLE);
            } else {
                binding.checkedTip.setVisibility(View.INVISIBLE);
            }
        });
        binding.propRv.setAdapter(propAdapter);
        binding.propRv.addItemDecoration(new GridSpaceItemDecoration((int) mActivity.getResources().getDimension(R.dimen.dp_15)));
        // Every touch event is consumed. Without permission, each press asks again, and the
        // recorder only gets events once all three permissions are granted.
        binding.voiceView.setOnTouchListener((v, event) -> {
            if (!new RxPermissions(mActivity).isGranted(recordAudioPerms)) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    mActivity.getPermission(mActivity, recordAudioPerms, "发送语音消息需要录音和储存权限", 0, null);
                }
            } else {
                // A finished recording goes to handleAudio, which turns the panel into the voice
                // preview.
                binding.voiceRecorder.onPressToSpeakBtnTouch(v, event, (voicePath, voiceLength) -> handleAudio(voicePath, voiceLength));
            }
            return true;
        });
        // Emoji taps in emojiView are written into chatInput.
        binding.emojiView.bindEditText(binding.chatInput);
        // Tapping topView closes the whole panel.
        binding.topView.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                dismiss();
            }
        });
        // All buttons share one listener, which switches on the view id.
        binding.voiceSend.setOnClickListener(onClick);
        binding.emoji.setOnClickListener(onClick);
        binding.send.setOnClickListener(onClick);
        binding.chatImage.setOnClickListener(onClick);
        binding.chatCamera.setOnClickListener(onClick);
        binding.chatAnimEmoji.setOnClickListener(onClick);
        binding.chatLocation.setOnClickListener(onClick);
        binding.chatProp.setOnClickListener(onClick);
        binding.chatLink.setOnClickListener(onClick);
        binding.addressMessageClear.setOnClickListener(onClick);
        binding.linkMessageClear.setOnClickListener(onClick);
        binding.imageMessageClear.setOnClickListener(onClick);
        binding.videoMessageClear.setOnClickListener(onClick);
        binding.voiceMessageClear.setOnClickListener(onClick);
        SoftKeyBoardUtil.setListener(mActivity.requireActivity(), new SoftKeyBoardUtil.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow() {
                // Showing the keyboard always returns the panel to plain text mode. This discards
                // any pending attachment and the checked prop, closes any open grid and leaves
                // bottomParent visible.
                resetInputView();
            }

            @Override
            public void keyBoardHide() {
                // When the keyboard hides, bottomParent is kept only if at least one of its
                // children is still visible; otherwise the reserved area and all three panels go
                // to GONE.
                int childVisitCount = 0;
                for (int i = 0; i < binding.bottomParent.getChildCount(); i++) {
                    if (binding.bottomParent.getChildAt(i).getVisibility() == View.VISIBLE) {
                        childVisitCount += 1;
                    }
                }
                if (childVisitCount == 0) {
                    binding.bottomParent.setVisibility(View.GONE);
                    binding.emojiView.setVisibility(View.GONE);
                    binding.animEmojiRv.setVisibility(View.GONE);
                    binding.propView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 输入框显示
     */
    public void show() {
        // EventBus registration is tied to visibility, so payment results are handled only while
        // the panel is shown.
        isShow = true;
        EventBus.getDefault().register(this);
        // Removing any view with the same id first lets show() run again without adding a second
        // copy; adding a root that still has a parent would throw.
        if (activityRoot.findViewById(R.id.world_chatroom_input_layout) != null) {
            activityRoot.removeView(activityRoot.findViewById(R.id.world_chatroom_input_layout));
        }
        activityRoot.addView(binding.getRoot());
        // init() runs after the root is attached, so the input field can take focus when the
        // keyboard is opened.
        init();
    }

    public void setOnChatOperateListener(OnChatOperateListener onChatOperateListener) {
        this.onChatOperateListener = onChatOperateListener;
    }

    /**
     * 输入框隐藏
     */
    public void dismiss() {
        // Hides the keyboard before the view is removed, while its window token is still valid.
        isShow = false;
        hideSoftKeyboard();
        activityRoot.removeView(binding.getRoot());
        // The check lets dismiss() run when the subscriber is not registered, for example after an
        // earlier dismiss.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public boolean isShow() {
        return isShow;
    }

    /**
     * The first four methods report taps on the attachment buttons. The send methods carry the
     * checked prop, which is null when none is chosen.
     */
    public interface OnChatOperateListener {
        void onCameraClick();

        void onAlbumClick();

        void onLocationClick();

        void onLinkGoodClick();

        void onSendTextMessage(Prop checkedProp, String message);

        void onSendImageMessage(Prop checkedProp, String imagePath);

        void onSendVideoMessage(Prop checkedProp, String videoPath);

        void onSendVoiceMessage(Prop checkedProp, String voicePath, long voiceLength);

        void onSendAnimEmojiMessage(Prop checkedProp, String animEmojiUrl);

        void onSendAddressMessage(Prop checkedProp, String poiName, String addressDetail, LatLng latLng);

        void onSendProductMessage(Prop checkedProp, Moment moment);
    }

    /**
     * Selects which payload field sendMessage reads. Payload fields from earlier attachments can
     * keep old values until resetInputView clears them, but the type keeps them from being used.
     */
    private int messageType;
    private static final int TEXT = 0;
    private static final int IMAGE = 1;
    private static final int VIDEO = 2;
    private static final int VOICE = 3;
    private static final int ANIM_EMOJI = 4;
    private static final int ADDRESS = 5;
    private static final int PRODUCT = 6;
    /**
     * Payload of the pending attachment; each field is set only by its own handle method.
     */
    private String imagePath;
    private String videoPath;
    private String voicePath;
    private long voiceLength;
    private String animEmojiUrl;
    private String poiName;
    private String addressDetail;
    private LatLng latLng;
    private Moment productMoment;

    /**
     * Checked before voice recording; all three must be granted.
     */
    private final String[] recordAudioPerms = new String[]{
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Panel toggles share a pattern: opening a panel makes bottomParent visible, shows that panel,
     * hides the other two, highlights its button and hides the keyboard so the panel takes the
     * keyboard's place.
     */
    private final View.OnClickListener onClick = v -> {
        switch (v.getId()) {
            case R.id.emoji:
                // A second tap while the emoji panel is open swaps back to the keyboard. Once
                // SoftKeyBoardUtil reports the keyboard as shown, resetInputView runs.
                if (binding.emojiView.getVisibility() == View.VISIBLE) {
                    binding.emoji.setImageResource(R.mipmap.ic_chat_emoji);
                    showSoftKeyboard(false);
                } else {
                    // Opening emojis also leaves voice mode, because emojis are typed into
                    // chatInput.
                    binding.voiceSend.setImageResource(R.mipmap.ic_chat_voice);
                    binding.voiceView.setVisibility(View.GONE);
                    binding.chatInput.setVisibility(View.VISIBLE);
                    binding.emoji.setImageResource(R.mipmap.ic_chat_keyboard);
                    binding.chatAnimEmoji.setBackgroundResource(R.drawable.solid_transparent_corner_5_selector);
                    binding.chatProp.setBackgroundResource(R.drawable.solid_transparent_corner_5_selector);
                    binding.bottomParent.setVisibility(View.VISIBLE);
                    binding.emojiView.setVisibility(View.VISIBLE);
                    binding.animEmojiRv.setVisibility(View.GONE);
                    binding.propView.setVisibility(View.GONE);
                    if (isSoftKeyboardShow()) {
                        hideSoftKeyboard();
                    }
                }
                break;
            case R.id.voiceSend:
                // Voice mode hides the text field and collapses bottomParent entirely; a second
                // tap goes back to the keyboard.
                if (binding.voiceView.getVisibility() != View.VISIBLE) {
                    binding.voiceSend.setImageResource(R.mipmap.ic_chat_keyboard);
                    binding.voiceView.setVisibility(View.VISIBLE);
                    binding.chatInput.setVisibility(View.GONE);
                    binding.emoji.setImageResource(R.mipmap.ic_chat_emoji);
                    binding.chatAnimEmoji.setBackgroundResource(R.drawable.solid_transparent_corner_5_selector);
                    binding.chatProp.setBackgroundResource(R.drawable.solid_transparent_corner_5_selector);
                    binding.bottomParent.setVisibility(View.GONE);
                    binding.emojiView.setVisibility(View.GONE);
                    binding.animEmojiRv.setVisibility(View.GONE);
                    binding.propView.setVisibility(View.GONE);
                    if (isSoftKeyboardShow()) {
                        hideSoftKeyboard();
                    }
                } else {
                    showSoftKeyboard(false);
                }
                break;
            case R.id.send:
                sendMessage();
                break;
            case R.id.chatImage:
                if (onChatOperateListener != null) {
                    onChatOperateListener.onAlbumClick();
                }
                break;
            case R.id.chatCamera:
                if (onChatOperateListener != null) {
                    onChatOperateListener.onCameraClick();
                }
                break;
            case R.id.chatAnimEmoji:
                // Unlike the emoji button, a second tap here does nothing while the grid is open;
                // the grid closes through the keyboard or another button.
                if (binding.animEmojiRv.getVisibility() != View.VISIBLE) {
                    binding.emoji.setImageResource(R.mipmap.ic_chat_emoji);
                    binding.chatAnimEmoji.setBackgroundResource(R.drawable.solid_f3f3f3_corner_5_shape);
                    binding.chatProp.setBackgroundResource(R.drawable.solid_transparent_corner_5_selector);
                    binding.bottomParent.setVisibility(View.VISIBLE);
                    binding.emojiView.setVisibility(View.GONE);
                    binding.animEmojiRv.setVisibility(View.VISIBLE);
                    binding.propView.setVisibility(View.GONE);
                    if (isSoftKeyboardShow()) {
                        hideSoftKeyboard();
                    }
                }
                break;
            case R.id.chatLocation:
                if (onChatOperateListener != null) {
                    onChatOperateListener.onLocationClick();
                }
                break;
            case R.id.chatProp:
                // Opens the prop grid; like the animated-emoji grid, it has no
                // close-on-second-tap.
                if (binding.propView.getVisibility() != View.VISIBLE) {
                    binding.emoji.setImageResource(R.mipmap.ic_chat_emoji);
                    binding.chatAnimEmoji.setBackgroundResource(R.drawable.solid_transparent_corner_5_selector);
                    binding.chatProp.setBackgroundResource(R.drawable.solid_f3f3f3_corner_5_shape);
                    binding.bottomParent.setVisibility(View.VISIBLE);
                    binding.emojiView.setVisibility(View.GONE);
                    binding.animEmojiRv.setVisibility(View.GONE);
                    binding.propView.setVisibility(View.VISIBLE);
                    if (isSoftKeyboardShow()) {
                        hideSoftKeyboard();
                    }
                }
                break;
            case R.id.chatLink:
                if (onChatOperateListener != null) {
                    onChatOperateListener.onLinkGoodClick();
                }
                break;
            // Every clear button drops the pending attachment and returns to typing.
            case R.id.videoMessageClear:
            case R.id.addressMessageClear:
            case R.id.imageMessageClear:
            case R.id.linkMessageClear:
            case R.id.voiceMessageClear:
                resetInputView();
                showSoftKeyboard(false);
                break;
            default:
                break;
        }
    };

    /**
     * 处理图片消息
     */
    public void handleImage(String imagePath) {
        // The handle methods share a pattern: they record the type and payload, empty the text,
        // hide the text, voice and emoji controls, and show only one preview. They then
        // re-evaluate the send icon.
        this.messageType = IMAGE;
        this.imagePath = imagePath;
        // messageType is set first, so the watcher fired by clearing the text already sees IMAGE
        // and keeps the send icon enabled.
        binding.chatInput.setText(null);
        binding.voiceSend.setVisibility(View.GONE);
        binding.chatInput.setVisibility(View.GONE);
        binding.voiceView.setVisibility(View.GONE);
        binding.emoji.setVisibility(View.GONE);
        binding.voiceMessageParentView.setVisibility(View.GONE);
        binding.imageMessageParentView.setVisibility(View.VISIBLE);
        binding.videoMessageParentView.setVisibility(View.GONE);
        binding.addressMessageParentView.setVisibility(View.GONE);
        binding.linkMessageParentView.setVisibility(View.GONE);
        binding.chatAnimEmoji.setBackgroundResource(R.drawable.solid_transparent_corner_5_selector);
        binding.chatProp.setBackgroundResource(R.drawable.solid_transparent_corner_5_selector);
        binding.bottomParent.setVisibility(View.GONE);
        binding.emojiView.setVisibility(View.GONE);
        binding.animEmojiRv.setVisibility(View.GONE);
        binding.propView.setVisibility(View.GONE);
        RequestManager manager = Glide.with(App.getApp());
        if (TextUtils.equals(".gif", imagePath.substring(imagePath.lastIndexOf(".")).toLowerCase())) {
            manager.asGif();
        }
        manager.load(imagePath).into(binding.imageMessage);
        setSendButtonUI();
    }

    /**
     * 处理视频消息
     */
    public void handleVideo(String videoPath) {
        // Follows the same pattern as handleImage, with videoMessageParentView as the preview.
        this.messageType = VIDEO;
        this.videoPath = videoPath;
        binding.chatInput.setText(null);
        binding.voiceSend.setVisibility(View.GONE);
        binding.chatInput.setVisibility(View.GONE);
        binding.voiceView.setVisibility(View.GONE);
        binding.emoji.setVisibility(View.GONE);
        binding.voiceMessageParentView.setVisibility(View.GONE);
        binding.imageMessageParentView.setVisibility(View.GONE);
        binding.videoMessageParentView.setVisibility(View.VISIBLE);
        binding.addressMessageParentView.setVisibility(View.GONE);
        binding.linkMessageParentView.setVisibility(View.GONE);
        binding.chatAnimEmoji.setBackgroundResource(R.drawable.solid_transparent_corner_5_selector);
        binding.chatProp.setBackgroundResource(R.drawable.solid_transparent_corner_5_selector);
        binding.bottomParent.setVisibility(View.GONE);
        binding.emojiView.setVisibility(View.GONE);
        binding.animEmojiRv.setVisibility(View.GONE);
        binding.propView.setVisibility(View.GONE);
        Glide.with(App.getApp()).load(videoPath).into(binding.videoMessage);
        setSendButtonUI();
    }

    /**
     * 处理语音消息
     */
    public void handleAudio(String voicePath, long voiceLength) {
        // Besides the preview, the width of the voice bubble scales with voiceLength, bounded by
        // the dp_70 and dp_180 dimensions.
        this.messageType = VOICE;
        this.voicePath = voicePath;
        this.voiceLength = voiceLength;
        binding.chatInput.setText(null);
        binding.voiceSend.setVisibility(View.GONE);
        binding.chatInput.setVisibility(View.GONE);
        binding.voiceView.setVisibility(View.GONE);
        binding.emoji.setVisibility(View.GONE);
        binding.voiceMessageParentView.setVisibility(View.VISIBLE);
        binding.imageMessageParentView.setVisibility(View.GONE);
        binding.videoMessageParentView.setVisibility(View.GONE);
        binding.addressMessageParentView.setVisibility(View.GONE);
        binding.linkMessageParentView.setVisibility(View.GONE);
        binding.chatAnimEmoji.setBackgroundResource(R.drawable.solid_transparent_corner_5_selector);
        binding.chatProp.setBackgroundResource(R.drawable.solid_transparent_corner_5_selector);
        binding.bottomParent.setVisibility(View.GONE);
        binding.emojiView.setVisibility(View.GONE);
        binding.animEmojiRv.setVisibility(View.GONE);
        binding.propView.setVisibility(View.GONE);
        // The label is the length followed by two apostrophes; for example, 12 becomes 12''.
        binding.voiceLength.setText(voiceLength + "''");
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.voiceMessage.getLayoutParams();
        // The width is min(dp_180, max(voiceLength × dp_5, dp_70)). If those resolve to 360, 10
        // and 140 px: a length of 8 gives 80 px, raised to 140; 20 gives 200 px; 50 gives 500 px,
        // capped at 360.
        params.width = (int) Math.min(mActivity.getResources().getDimension(R.dimen.dp_180),
                Math.max(voiceLength * mActivity.getResources().getDimension(R.dimen.dp_5),
                        mActivity.getResources().getDimension(R.dimen.dp_70)));
        binding.voiceMessage.setLayoutParams(params);
        setSendButtonUI();
    }

    /**
     * 处理动图表情消息
     */
    public void handleAnimEmoji(String animEmojiUrl) {
        // Unlike the other handle methods, this one leaves the button backgrounds and bottomParent
        // unchanged, so the animated-emoji grid stays open under the preview. It reuses
        // imageMessageParentView from handleImage.
        this.messageType = ANIM_EMOJI;
        this.animEmojiUrl = animEmojiUrl;
        binding.chatInput.setText(null);
        binding.voiceSend.setVisibility(View.GONE);
        binding.chatInput.setVisibility(View.GONE);
        binding.voiceView.setVisibility(View.GONE);
        binding.emoji.setVisibility(View.GONE);
        binding.voiceMessageParentView.setVisibility(View.GONE);
        binding.imageMessageParentView.setVisibility(View.VISIBLE);
        binding.videoMessageParentView.setVisibility(View.GONE);
        binding.addressMessageParentView.setVisibility(View.GONE);
        binding.linkMessageParentView.setVisibility(View.GONE);
        RequestManager manager = Glide.with(App.getApp());
        if (animEmojiUrl.endsWith(".gif")) {
            manager.asGif();
        }
        RequestBuilder<Drawable> builder = manager.load(animEmojiUrl);
        builder.into(binding.imageMessage);
        setSendButtonUI();
    }

    /**
     * 处理地址消息
     */
    public void handleAddress(LatLng latLng, String poiName, String addressDetail) {
        // addressDetail is stored but only poiName is shown. sendMessage requires poiName and
        // latLng, but not addressDetail.
        this.messageType = ADDRESS;
        this.latLng = latLng;
        this.poiName = poiName;
        this.addressDetail = addressDetail;
        binding.chatInput.setText(null);
        binding.voiceSend.setVisibility(View.GONE);
        binding.chatInput.setVisibility(View.GONE);
        binding.voiceView.setVisibility(View.GONE);
        binding.emoji.setVisibility(View.GONE);
        binding.voiceMessageParentView.setVisibility(View.GONE);
        binding.imageMessageParentView.setVisibility(View.GONE);
        binding.videoMessageParentView.setVisibility(View.GONE);
        binding.addressMessageParentView.setVisibility(View.VISIBLE);
        binding.linkMessageParentView.setVisibility(View.GONE);
        binding.poiName.setText(poiName);
        binding.chatAnimEmoji.setBackgroundResource(R.drawable.solid_transparent_corner_5_selector);
        binding.chatProp.setBackgroundResource(R.drawable.solid_transparent_corner_5_selector);
        binding.bottomParent.setVisibility(View.GONE);
        binding.emojiView.setVisibility(View.GONE);
        binding.animEmojiRv.setVisibility(View.GONE);
        binding.propView.setVisibility(View.GONE);
        setSendButtonUI();
    }

    /**
     * 处理链接商品消息
     */
    public void handleLinkGood(Moment choosedGood) {
        // The whole Moment is kept, and sendMessage passes it on as it is.
        this.messageType = PRODUCT;
        this.productMoment = choosedGood;
        binding.chatInput.setText(null);
        binding.voiceSend.setVisibility(View.GONE);
        binding.chatInput.setVisibility(View.GONE);
        binding.voiceView.setVisibility(View.GONE);
        binding.emoji.setVisibility(View.GONE);
        binding.voiceMessageParentView.setVisibility(View.GONE);
        binding.imageMessageParentView.setVisibility(View.GONE);
        binding.videoMessageParentView.setVisibility(View.GONE);
        binding.addressMessageParentView.setVisibility(View.GONE);
        binding.linkMessageParentView.setVisibility(View.VISIBLE);
        binding.chatAnimEmoji.setBackgroundResource(R.drawable.solid_transparent_corner_5_selector);
        binding.chatProp.setBackgroundResource(R.drawable.solid_transparent_corner_5_selector);
        binding.bottomParent.setVisibility(View.GONE);
        binding.emojiView.setVisibility(View.GONE);
        binding.animEmojiRv.setVisibility(View.GONE);
        binding.propView.setVisibility(View.GONE);
        // The preview shows the product's first image, with a solid colour placeholder while it
        // loads.
        RequestBuilder<Drawable> builder = Glide.with(App.getApp()).load(choosedGood.getFirstImage()).placeholder(R.color.color_dddddd);
        builder.into(binding.linkMessage);
        setSendButtonUI();
    }

    /**
     * Returns to plain text mode. It clears the type and every payload, unchecks the prop, and
     * restores the voice, text and emoji controls. All previews and panels are hidden, and
     * bottomParent is left visible with nothing open in it.
     */
    private void resetInputView() {
        this.messageType = TEXT;
        this.imagePath = null;
        this.videoPath = null;
        this.voicePath = null;
        this.voiceLength = 0;
        this.animEmojiUrl = null;
        this.poiName = null;
        this.addressDetail = null;
        this.latLng = null;
        this.productMoment = null;
        propAdapter.setCheckedProp(null);
        // Re-reads the adapter after clearing, so the tip matches what the adapter reports.
        if (propAdapter.getCheckedProp() != null) {
            binding.checkedTip.setVisibility(View.VISIBLE);
        } else {
            binding.checkedTip.setVisibility(View.INVISIBLE);
        }
        binding.voiceSend.setImageResource(R.mipmap.ic_chat_voice);
        binding.voiceSend.setVisibility(View.VISIBLE);
        binding.chatInput.setVisibility(View.VISIBLE);
        binding.voiceView.setVisibility(View.GONE);
        binding.emoji.setVisibility(View.VISIBLE);
        binding.emoji.setImageResource(R.mipmap.ic_chat_emoji);
        binding.voiceMessageParentView.setVisibility(View.GONE);
        binding.imageMessageParentView.setVisibility(View.GONE);
        binding.videoMessageParentView.setVisibility(View.GONE);
        binding.addressMessageParentView.setVisibility(View.GONE);
        binding.linkMessageParentView.setVisibility(View.GONE);
        binding.chatAnimEmoji.setBackgroundResource(R.drawable.solid_transparent_corner_5_selector);
        binding.chatProp.setBackgroundResource(R.drawable.solid_transparent_corner_5_selector);
        binding.bottomParent.setVisibility(View.VISIBLE);
        binding.emojiView.setVisibility(View.GONE);
        binding.animEmojiRv.setVisibility(View.GONE);
        binding.propView.setVisibility(View.GONE);
        setSendButtonUI();
    }

    /**
     * Only changes the send icon; the button stays clickable either way, and sendMessage repeats
     * the empty check.
     */
    private void setSendButtonUI() {
        if (messageType == TEXT) {
            // In text mode the enabled icon appears only when StringUtils.isNoChars does not flag
            // the text; every attachment type counts as ready.
            if (StringUtils.isNoChars(Objects.requireNonNull(binding.chatInput.getText()).toString())) {
                binding.send.setImageResource(R.mipmap.ic_chat_send_disable);
            } else {
                binding.send.setImageResource(R.mipmap.ic_chat_send_enable);
            }
        } else {
            binding.send.setImageResource(R.mipmap.ic_chat_send_enable);
        }
    }

    /**
     * Runs in two stages: a prop gate, then a dispatch on the type. When the gate stops the send,
     * nothing is sent and the panel stays open, even after a purchase, so the user has to press
     * send again.
     */
    private void sendMessage() {
        // The send is blocked only when all three conditions hold: the member flag is not "y", a
        // prop is checked, and that prop's getFree() is 0. Members, and messages sent without a
        // prop, go straight to the dispatch.
        if (!TextUtils.equals("y", UserUtils.getInstance().getUserinfo().getuIsMember())
                && propAdapter.getCheckedProp() != null && propAdapter.getCheckedProp().getFree() == 0) {
            OperateConfirmDialog.build(mActivity.requireActivity(), "道具数量不足，是否立即购买？", null, "取消", "立即购买",
                    isConfirm -> {
                        if (isConfirm) {
                            // The buy dialog returns the prop, payment method and count, which
                            // become the order parameters. Any payment method other than ALIPAY or
                            // WECHAT does nothing.
                            PropBuyDialog.build(mActivity.requireActivity(), propAdapter.getCheckedProp(), (prop, payment, number) -> {
                                Map<String, Object> params = new HashMap<>();
                                params.put("type", PayGoodType.PROP.getValue());
                                params.put("tableId", prop.getPpId());
                                params.put("count", number);
                                switch (payment) {
                                    case ALIPAY:
                                        mPresenter.alipay(params);
                                        break;
                                    case WECHAT:
                                        mPresenter.wechatPay(params);
                                        break;
                                    default:
                                        break;
                                }
                            });
                        }
                    });
        } else {
            // Each case returns early, without dismissing, when its required payload is missing,
            // so an incomplete message leaves the panel as it is.
            switch (messageType) {
                case TEXT:
                    if (StringUtils.isNoChars(Objects.requireNonNull(binding.chatInput.getText()).toString())) {
                        return;
                    }
                    if (onChatOperateListener != null) {
                        // The text is trimmed before sending; the emptiness check above used the
                        // untrimmed text.
                        onChatOperateListener.onSendTextMessage(propAdapter.getCheckedProp(), binding.chatInput.getText().toString().trim());
                    }
                    break;
                case IMAGE:
                    if (StringUtils.isNoChars(imagePath)) {
                        return;
                    }
                    if (onChatOperateListener != null) {
                        onChatOperateListener.onSendImageMessage(propAdapter.getCheckedProp(), imagePath);
                    }
                    break;
                case VIDEO:
                    if (StringUtils.isNoChars(videoPath)) {
                        return;
                    }
                    if (onChatOperateListener != null) {
                        onChatOperateListener.onSendVideoMessage(propAdapter.getCheckedProp(), videoPath);
                    }
                    break;
                case VOICE:
                    // A voice message also needs a nonzero length.
                    if (StringUtils.isNoChars(voicePath) || voiceLength == 0) {
                        return;
                    }
                    if (onChatOperateListener != null) {
                        onChatOperateListener.onSendVoiceMessage(propAdapter.getCheckedProp(), voicePath, voiceLength);
                    }
                    break;
                case ANIM_EMOJI:
                    if (StringUtils.isNoChars(animEmojiUrl)) {
                        return;
                    }
                    if (onChatOperateListener != null) {
                        onChatOperateListener.onSendAnimEmojiMessage(propAdapter.getCheckedProp(), animEmojiUrl);
                    }
                    break;
                case ADDRESS:
                    if (StringUtils.isNoChars(poiName) || latLng == null) {
                        return;
                    }
                    if (onChatOperateListener != null) {
                        onChatOperateListener.onSendAddressMessage(propAdapter.getCheckedProp(), poiName, addressDetail, latLng);
                    }
                    break;
                case PRODUCT:
                    if (productMoment == null) {
                        return;
                    }
                    if (onChatOperateListener != null) {
                        onChatOperateListener.onSendProductMessage(propAdapter.getCheckedProp(), productMoment);
                    }
                    break;
                default:
                    break;
            }
            // Reached after any dispatch, even with no listener set, so every send that passes its
            // checks closes the panel.
            dismiss();
        }
    }

    /**
     * A main-thread, sticky subscriber that is active only between show() and dismiss(). A sticky
     * result posted earlier is delivered when show() registers, and a null event counts as a
     * failed payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void event(EventWechatPayResult result) {
        onPaySuccess(result != null && result.isSuccess());
    }

    /**
     * Called from show(): it requests the prop list and opens the keyboard. With a stored height
     * below 200, the keyboard is opened and measured after a delay. Otherwise bottomParent is
     * sized from the stored height before the keyboard opens.
     */
    private void init() {
        mPresenter.selectPropList();
        UserUtils.getInstance().setKeyboardHeight(0);
        if (UserUtils.getInstance().getKeyboardHeight() < 200) {
            showSoftKeyboard(true);
        } else {
            setBottomParentHeight();
            showSoftKeyboard(false);
        }
    }

    /**
     * Focus is set up before showSoftInput, which needs the view to have focus. With
     * saveSoftKeyboardHeight, after 200 ms the keyboard height is read from SoftKeyBoardUtil and
     * bottomParent is sized from the height kept in UserUtils.
     */
    private void showSoftKeyboard(boolean saveSoftKeyboardHeight) {
        binding.chatInput.setFocusable(true);
        binding.chatInput.setFocusableInTouchMode(true);
        binding.chatInput.setCursorVisible(true);
        binding.chatInput.requestFocus();
        inputMethodManager.showSoftInput(binding.chatInput, 0);
        if (saveSoftKeyboardHeight) {
            handler.postDelayed(() -> {
                getSoftKeyboardHeight();
                setBottomParentHeight();
            }, 200);
        }
    }

    private void hideSoftKeyboard() {
        // inputView is in the same window as chatInput, so its token identifies the window whose
        // keyboard is hidden.
        inputMethodManager.hideSoftInputFromWindow(binding.inputView.getWindowToken(), 0);
    }

    /**
     * Measured on every call rather than cached, so isSoftKeyboardShow sees the current state.
     */
    private int getSoftKeyboardHeight() {
        return SoftKeyBoardUtil.getSoftKeyboardHeight(mActivity.requireActivity());
    }

    private void setBottomParentHeight() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.bottomParent.getLayoutParams();
        params.height = UserUtils.getInstance().getKeyboardHeight();
        binding.bottomParent.setLayoutParams(params);
    }

    private boolean isSoftKeyboardShow() {
        // The keyboard counts as open whenever the measured height is nonzero.
        return getSoftKeyboardHeight() != 0;
    }

    /**
     * Shared by both payment paths: a success requests the prop list again, and a failure only
     * shows a toast.
     */
    private void onPaySuccess(boolean isSuccess) {
        if (isSuccess) {
            mPresenter.selectPropList();
        } else {
            mActivity.showToast("支付失败");
        }
    }

    /**
     * Replaces the grid contents; a null list leaves the grid empty.
     */
    public void setAnimEmojiList(List<AnimEmoji> animEmojiList) {
        if (animEmojiAdapter != null) {
            animEmojiAdapter.getData().clear();
            if (animEmojiList != null) {
                animEmojiAdapter.getData().addAll(animEmojiList);
            }
            animEmojiAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Replaces the prop list and clears both the selection and the tip, so after any reload no
     * prop is checked.
     */
    public void onGetPropSuccess(List<Prop> data) {
        if (propAdapter != null) {
            propAdapter.getData().clear();
            if (data != null) {
                propAdapter.addData(data);
            }
            propAdapter.notifyDataSetChanged();
            propAdapter.setCheckedProp(null);
        }
        binding.checkedTip.setVisibility(View.INVISIBLE);
    }

    public void onGetAliPayInfoSuccess(String data) {
        // The Alipay call must not run on the main thread, so it runs on a new thread, and its
        // result map is posted to alipayHandler.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(mActivity.requireActivity());
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(data, true);
            Message msg = new Message();
            msg.what = REQUEST_CODE_ALI_PAY;
            msg.obj = result;
            alipayHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Built during construction, so it uses the looper of the thread that created this widget; the
     * Alipay result and onPaySuccess run there.
     */
    private final Handler alipayHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == REQUEST_CODE_ALI_PAY) {
                // msg.obj is the map posted by the pay thread, hence the unchecked cast.
                AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                onPaySuccess(TextUtils.equals(resultStatus, "9000"));
            }
        }
    };

    /**
     * Copies the server-provided prepay fields into a WeChat PayReq and sends it. event() is the
     * subscriber for the EventWechatPayResult that reports the outcome.
     */
    public void onGetWechatPayInfoSuccess(WechatPayInfo data) {
        PayReq request = new PayReq();
        request.appId = data.getAppid();
        request.partnerId = data.getPartnerid();
        request.prepayId = data.getPrepayid();
        request.nonceStr = data.getNoncestr();
        request.timeStamp = data.getTimestamp();
        request.sign = data.getSign();
        request.packageValue = data.getMpackage();
        WechatUtils.getWechatApi().sendReq(request);
    }
}
