/*
 * Runs a group or topic chat screen on top of the Hyphenate SDK and the app's HTTP models. It
 * joins chat rooms, loads topic, group and room details, pages message history, and lets the user
 * pick media from the album or camera. Media messages go through a fixed chain: compressImage or
 * getVideoInfo, then getOssToken, then uploadFiles or uploadFile, then sendMessage, which hands
 * the message to the activity. Along the way the message is updated with local paths and URLs, and
 * the isResend flag is passed through every step. If any step fails, the message is marked FAIL
 * and its row is refreshed through notifyDataSetChanged.
 */
package com.app.smyy.view.presenter;

import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.TextUtils;

import com.app.smyy.R;
import com.app.smyy.bean.AnimEmoji;
import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.Group;
import com.app.smyy.bean.GroupMute;
import com.app.smyy.bean.OssVo;
import com.app.smyy.bean.VideoInfo;
import com.app.smyy.enums.FileType;
import com.app.smyy.event.EventName;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.network.callback.MultiFileUploadCallback;
import com.app.smyy.network.callback.SingleFileUploadCallback;
import com.app.smyy.pictureselector.GlideEngine;
import com.app.smyy.utils.FileUtils;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.ChatGroupActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.ChatModel;
import com.app.smyy.view.model.FileModel;
import com.app.smyy.view.model.GroupModel;
import com.app.smyy.view.model.TopicModel;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCursorResult;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.PathUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class ChatGroupPresenter extends BasePresenter {

    /**
     * The activity acts as the view and also as the Context for PictureSelector, Luban, FileModel
     * and MediaScannerConnection; every result comes back through its callbacks.
     */
    private final ChatGroupActivity mView;
    private final GroupModel groupModel;
    private final TopicModel topicModel;
    private final ChatModel chatModel;
    private final FileModel fileModel;


    public ChatGroupPresenter(ChatGroupActivity view) {
        super(view);
        this.mView = view;
        this.groupModel = new GroupModel();
        this.topicModel = new TopicModel();
        this.chatModel = new ChatModel();
        // FileModel is the only model built with the view, because the upload and download helpers
        // take it.
        this.fileModel = new FileModel(view);
    }

    /**
     * 加入聊天室
     */
    public void joinChatroom(EMConversation conversation) {
        // The conversation id is used as the chat room id. Once joined, the first page of history
        // is loaded with a null last message and isRefresh false. If joining fails, a toast is
        // shown and the screen closes.
        EMClient.getInstance().chatroomManager().joinChatRoom(conversation.conversationId(), new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(EMChatRoom value) {
                // The SDK reports on its own thread, so the history load is posted to the UI
                // thread, which updates the list.
                mView.runOnUiThread(() -> getMessageRecord(conversation, null, false));
            }

            @Override
            public void onError(int error, String errorMsg) {
                mView.runOnUiThread(() -> {
                    mView.showToast("加入话题聊天室失败");
                    mView.finish();
                });
            }
        });

    }

    /**
     * 查询话题详情
     */
    public void selectTopicDetail(String emchatGroupId, int groupId) {
        mView.showDialog();
        // Success and failure both go to the same helper, with failure passing a null group. In
        // both cases selectEmChatroomDetail runs next, and that second request is what dismisses
        // the dialog shown above.
        topicModel.selectTopicDetail(groupId, new JsonCallback<BaseData<Group>>() {
            @Override
            public void onSuccess(BaseData<Group> data) {
                onGetTopicDetailSuccess(data.getData());
            }

            @Override
            public void onFail(BaseData<Group> data) {
                super.onFail(data);
                onGetTopicDetailSuccess(null);
            }

            private void onGetTopicDetailSuccess(Group group) {
                mView.onGetTopicDetailSuccess(group);
                selectEmChatroomDetail(emchatGroupId);
            }
        });
    }

    /**
     * 从服务器获取聊天室详情
     */
    public void selectEmChatroomDetail(String emchatGroupId) {
        // fetchChatRoomFromServer blocks, so it runs on a new thread. If it throws, chatRoom stays
        // null and the view receives null. The effectively final copy exists so the UI lambda can
        // capture it.
        new Thread(() -> {
            EMChatRoom chatRoom = null;
            try {
                chatRoom = EMClient.getInstance().chatroomManager().fetchChatRoomFromServer(emchatGroupId);
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            EMChatRoom finalChatRoom = chatRoom;
            mView.runOnUiThread(() -> {
                mView.dismiss();
                mView.onGetEMChatRoomDetailSuccess(finalChatRoom);
            });
        }).start();
    }

    /**
     * 查询群组详情
     */
    public void selectGroupDetail(int groupId) {
        mView.showDialog();
        // Dismissing the dialog is placed in finish() rather than in the success or fail handlers.
        // On failure the view gets a null group and must handle it.
        groupModel.selectGroupDetail(groupId, new JsonCallback<BaseData<Group>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<Group> data) {
                getGroupDetailSuccess(data.getData());
            }

            @Override
            public void onFail(BaseData<Group> data) {
                super.onFail(data);
                getGroupDetailSuccess(null);
            }

            private void getGroupDetailSuccess(Group data) {
                mView.onGetGroupDetailSuccess(data);
            }
        });
    }


    /**
     * 查询动画表情
     */
    public void selectAnimEmoji() {
        // No dialog is shown here. On failure the view receives a null list instead of an empty
        // one.
        chatModel.selectAnimEmoji(new JsonCallback<BaseData<List<AnimEmoji>>>() {
            @Override
            public void onSuccess(BaseData<List<AnimEmoji>> data) {
                setAnimEmoji(data.getData());
            }

            @Override
            public void onFail(BaseData<List<AnimEmoji>> data) {
                super.onFail(data);
                setAnimEmoji(null);
            }

            private void setAnimEmoji(List<AnimEmoji> data) {
                mView.onGetAnimEmojiSuccess(data);
            }
        });
    }

    /**
     * 获取消息记录
     *
     * @param isRefresh true 表示下拉
     */
    public void getMessageRecord(EMConversation conversation, EMMessage lastMessage, boolean isRefresh) {
        // The page size is fixed at 20. A real start message id is passed only when isRefresh is
        // true and lastMessage is not null; otherwise the start id is an empty string. The same
        // start id is then used for the local database read, so the view always gets the list from
        // loadMoreMsgFromDB, both after the server fetch and after a server error. For example, a
        // pull-down with lastMessage m reads up to 20 local messages starting from m's id.
        EMClient.getInstance().chatManager().asyncFetchHistoryMessage(conversation.conversationId(), conversation.getType(), 20
                , isRefresh && lastMessage != null ? lastMessage.getMsgId() : "", new EMValueCallBack<EMCursorResult<EMMessage>>() {
                    @Override
                    public void onSuccess(EMCursorResult<EMMessage> value) {
                        mView.runOnUiThread(() -> {
                            mView.dismiss();
                            mView.onGetMessageRecordSuccess(conversation.loadMoreMsgFromDB(isRefresh && lastMessage != null ? lastMessage.getMsgId() : ""
                                    , 20), isRefresh);
                        });
                    }

                    @Override
                    public void onError(int error, String errorMsg) {
                        mView.runOnUiThread(() -> {
                            mView.dismiss();
                            mView.onGetMessageRecordSuccess(conversation.loadMoreMsgFromDB(isRefresh && lastMessage != null ? lastMessage.getMsgId() : ""
                                    , 20), isRefresh);
                        });
                    }
                });

    }


    /**
     * 切换群组免打扰
     *
     * @param groupId          groupId
     * @param groupEmchatId groupEmchatId
     */
    public void muteGroup(int groupId, String groupEmchatId) {
        mView.showDialog();
        Map<String, Object> params = new HashMap<>();
        // The server identifies the group by its integer id under the key "id". The local mute
        // state is keyed by the Hyphenate group id instead, which is why both ids are passed in.
        params.put("id", groupId);
        groupModel.muteGroup(params, new JsonCallback<BaseData<GroupMute>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<GroupMute> data) {
                // Toggles the locally stored mute flag and posts an event so other screens can
                // pick up the change.
                UserUtils.getInstance().changeGroupMute(groupEmchatId);
                EventBus.getDefault().post(EventName.EVENT_GROUP_MUTE_CHANGE);
            }
        });
    }


    /**
     * 打开相册
     */
    public void openAlbum() {
        // Both images and videos are shown, in selection mode 1. Only the first returned item is
        // used.
        PictureSelector.create(mView)
                .openGallery(SelectMimeType.ofAll())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isWithSelectVideoImage(true)
                .setSelectionMode(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (ListUtils.isListNotEmpty(result)) {
                            LocalMedia media = result.get(0);
                            // A type of 2 is handled as video and 1 as image, as the inline notes
                            // say. Any other type falls through, and nothing is reported to the
                            // view.
                            if (PictureMimeType.getMimeType(media.getMimeType()) == 2) {
                                //视频
                                String path = "";
                                // For video, the compressed file is preferred when it exists;
                                // otherwise the real path is used.
                                if (media.isCompressed()) {
                                    path = media.getCompressPath();
                                } else {
                                    path = media.getRealPath();
                                }
                                mView.onChatChooseVideoSuccess(path);
                            } else if (PictureMimeType.getMimeType(media.getMimeType()) == 1) {
                                //图片
                                String path = "";
                                // Image path order: cropped but not compressed uses the crop path;
                                // any compressed result uses the compress path; otherwise the real
                                // path. For example, an image both cropped and compressed matches
                                // the second branch and uses the compress path.
                                if (media.isCut() && !media.isCompressed()) {
                                    path = media.getCutPath();
                                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                                    path = media.getCompressPath();
                                } else {
                                    path = media.getRealPath();
                                }
                                mView.onChatChooseImageSuccess(path);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 打开相机
     */
    public void openCamera() {
        // Camera capture with the same per-type path selection as openAlbum, but without setting
        // an image engine or selection mode.
        PictureSelector.create(mView)
                .openCamera(SelectMimeType.ofAll())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (ListUtils.isListNotEmpty(result)) {
                            LocalMedia media = result.get(0);
                            if (PictureMimeType.getMimeType(media.getMimeType()) == 2) {
                                //视频
                                String path = "";
                                if (media.isCompressed()) {
                                    path = media.getCompressPath();
                                } else {
                                    path = media.getRealPath();
                                }
                                mView.onChatChooseVideoSuccess(path);
                            } else if (PictureMimeType.getMimeType(media.getMimeType()) == 1) {
                                //图片
                                String path = "";
                                if (media.isCut() && !media.isCompressed()) {
                                    path = media.getCutPath();
                                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                                    path = media.getCompressPath();
                                } else {
                                    path = media.getRealPath();
                                }
                                mView.onChatChooseImageSuccess(path);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 压缩图片
     *
     * @param message 消息
     */
    public void compressImage(EMMessage message, boolean isResend) {
        // The image to compress is read from the message's local path attribute, so that attribute
        // must be set before this call.
        String imageLocalPath = message.getStringAttribute("chat_attribute_media_local_path", null);
        Luban.with(mView)
                .load(imageLocalPath)
                .ignoreBy(100)
                .setRenameListener(filePath -> {
                    // The output keeps the source file's extension and falls back to ".jpg" when
                    // the path has no dot. For example, "photo.png" becomes a "CMP_"-prefixed name
                    // ending in ".png".
                    int indexOf = filePath.lastIndexOf(".");
                    String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                    return DateUtils.getCreateFileName("CMP_") + postfix;
                })
                .setCompressListener(new OnNewCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String source, File compressFile) {
                        // The compressed file is stored as the thumbnail path. uploadFiles later
                        // uploads it as the second file, after the original.
                        message.setAttribute("chat_attribute_media_thumb_local_path", compressFile.getAbsolutePath());
                        getOssToken(message, isResend);
                    }

                    @Override
                    public void onError(String source, Throwable e) {
                        // Unlike the video variant, this error path does not post to the UI
                        // thread.
                        mView.showToast("图片压缩出错");
                        message.setStatus(EMMessage.Status.FAIL);
                        mView.notifyDataSetChanged(message);
                    }
                })
                .launch();
    }

    /**
     * 保存视频缩略图并压缩，完成后上传
     */
    public void getVideoInfo(EMMessage message, VideoInfo videoInfo, boolean isResend) {
        // Saving the bitmap is file I/O, so the whole chain starts on a new thread. Luban is
        // launched from that thread too.
        new Thread(() -> {
            // The thumbnail is written into the SDK's video folder, named "video" plus the current
            // time in milliseconds plus ".jpeg".
            String thumbPath = FileUtils.saveBitmap2Sdcard(videoInfo.thumb
                    , PathUtil.getInstance().getVideoPath().getAbsolutePath()
                    , "video" + System.currentTimeMillis() + ".jpeg");
            // The bitmap is recycled right after it is saved, so the caller's VideoInfo.thumb must
            // not be drawn afterward.
            videoInfo.thumb.recycle();
            Luban.with(mView)
                    .load(thumbPath)
                    .ignoreBy(100)
                    .setRenameListener(filePath -> {
                        int indexOf = filePath.lastIndexOf(".");
                        String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                        return DateUtils.getCreateFileName("CMP_") + postfix;
                    })
                    .setCompressListener(new OnNewCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(String source, File compressFile) {
                            // Same as the image path: the compressed thumbnail becomes the second
                            // upload item next to the original video.
                            message.setAttribute("chat_attribute_media_thumb_local_path", compressFile.getAbsolutePath());
                            getOssToken(message, isResend);
                        }

                        @Override
                        public void onError(String source, Throwable e) {
                            // The failure UI updates are posted to the main thread because this
                            // chain was started off it.
                            mView.runOnUiThread(() -> {
                                mView.showToast("图片压缩出错");
                                message.setStatus(EMMessage.Status.FAIL);
                                mView.notifyDataSetChanged(message);
                            });
                        }
                    }).launch();
        }).start();
    }

    /**
     * 获取上传token，按消息类型上传文件
     */
    public void getOssToken(EMMessage message, boolean isResend) {
        // Each send or resend fetches a fresh upload token before uploading.
        fileModel.getOssToken(new JsonCallback<BaseData<OssVo>>() {
            @Override
            public void onSuccess(BaseData<OssVo> data) {
                if (data.getData() != null) {
                    // The upload type is chosen by the custom body event. Video and image events
                    // upload two files, and voice uploads one. Any other event, or a message
                    // without a custom body, does nothing and keeps its current status.
                    if (message.getBody() instanceof EMCustomMessageBody) {
                        switch (((EMCustomMessageBody) message.getBody()).event()) {
                            case "event_chat_video":
                            case "event_chat_image":
                                uploadFiles(message, data.getData(), isResend);
                                break;
                            case "event_chat_voice":
                                uploadFile(message, data.getData(), isResend);
                                break;
                        }
                    }
                } else {
                    // A successful response with no token data is treated the same as a failure.
                    mView.showToast("获取上传token失败");
                    message.setStatus(EMMessage.Status.FAIL);
                    mView.notifyDataSetChanged(message);
                }

            }

            @Override
            public void onFail(BaseData<OssVo> data) {
                super.onFail(data);
                message.setStatus(EMMessage.Status.FAIL);
                mView.notifyDataSetChanged(message);
            }
        });
    }

    /**
     * Voice messages have no thumbnail, so only the original local file is uploaded. Its URL is
     * stored as the media URL before sending.
     */
    private void uploadFile(EMMessage message, OssVo data, boolean isResend) {
        String localPath = message.getStringAttribute("chat_attribute_media_local_path", null);
        fileModel.uploadFile(data, localPath, FileType.chatVoice, new SingleFileUploadCallback() {
            @Override
            public void onUploadSuccess(String data) {
                message.setAttribute("chat_attribute_media_url", data);
                sendMessage(message, isResend);
            }

            @Override
            public void onUploadFailed() {
                mView.showToast("文件上传失败");
                message.setStatus(EMMessage.Status.FAIL);
                mView.notifyDataSetChanged(message);
            }
        });
    }

    /**
     * 上传媒体文件及其缩略图
     */
    private void uploadFiles(EMMessage message, OssVo data, boolean isResend) {
        // List order matters: index 0 is the original file and index 1 is its thumbnail. The
        // returned URLs are read back in the same positions.
        String localPath = message.getStringAttribute("chat_attribute_media_local_path", null);
        String thumbLocalPath = message.getStringAttribute("chat_attribute_media_thumb_local_path", null);
        List<String> pathList = new ArrayList<>();
        pathList.add(localPath);
        pathList.add(thumbLocalPath);
        // The image event uses the chatImage file type. Every other event that reaches this
        // method, meaning video, uses chatVideo.
        fileModel.uploadFiles(data, pathList, TextUtils.equals("event_chat_image", ((EMCustomMessageBody) message.getBody()).event()) ? FileType.chatImage : FileType.chatVideo, new MultiFileUploadCallback() {
            @Override
            public void onUploadSuccess(List<String> data) {
                // Exactly two URLs are required. For example, [local.mp4, thumb.jpg] maps to
                // ["u0", "u1"], so u0 becomes the media URL and u1 the thumbnail URL. Any other
                // count is treated as a failed upload.
                if (data.size() == 2) {
                    message.setAttribute("chat_attribute_media_url", data.get(0));
                    message.setAttribute("chat_attribute_media_thumb_url", data.get(1));
                    sendMessage(message, isResend);
                } else {
                    mView.showToast("文件上传失败");
                    message.setStatus(EMMessage.Status.FAIL);
                    mView.notifyDataSetChanged(message);
                }

            }

            @Override
            public void onUploadFailed() {
                mView.showToast("文件上传失败");
                message.setStatus(EMMessage.Status.FAIL);
                mView.notifyDataSetChanged(message);
            }
        });
    }

    /**
     * 发送消息
     *
     * @param message 消息
     */
    public void sendMessage(EMMessage message, boolean isResend) {
        // Sending is delegated to the activity, which receives isResend unchanged from the start
        // of the chain.
        mView.sendMessage(message, isResend);
    }


    /**
     * 解散话题群
     *
     * @param conversationId 聊天id
     * @param isOwner        是否群主
     */
    public void disbandTopicGroup(int groupId, String conversationId, boolean isOwner) {
        mView.showDialog();
        // The server request runs first, and nothing local changes unless it succeeds. The owner
        // gets a dissolve toast and triggers a topic refresh. Anyone else leaves the Hyphenate
        // chat room and gets an exit toast.
        topicModel.disbandTopicGroup(groupId, new JsonCallback<BaseData>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData data) {
                if (isOwner) {
                    mView.showToast("解散成功");
                    EventBus.getDefault().post(EventName.EVENT_REFRESH_TOPIC);
                } else {
                    EMClient.getInstance().chatroomManager().leaveChatRoom(conversationId);
                    mView.showToast("退出成功");
                }
                // For owners and members alike, the local conversation is deleted, the
                // conversation list is told to refresh, and the screen closes.
                EMClient.getInstance().chatManager().deleteConversation(conversationId, false);
                EventBus.getDefault().post(EventName.EVENT_REFRESH_CONVERSATION);
                mView.finish();
            }
        });
    }

    /**
     * 保存key为动态表情
     */
    public void saveAnimEmoji(String key) {
        // A key with no characters returns early without any request. A valid key is sent to the
        // server under the "imageUrl" field.
        if (StringUtils.isNoChars(key))
            return;
        Map<String, String> params = new HashMap<>();
        params.put("imageUrl", key);
        chatModel.uploadAnimEmoji(params, new JsonCallback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                mView.showToast("添加成功");
                // The event lets the emoji panel reload its list after an add.
                EventBus.getDefault().post(EventName.EVENT_REFRESH_ANIM_EMOJI);
            }
        });
    }

    /**
     * 下载图片/视频
     */
    public void downloadMedia(String url) {
        mView.showDialog();
        // Downloads go to the public Pictures directory, which is created if it does not exist.
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The saved file name is the current timestamp plus the suffix taken from the URL.
        fileModel.downloadFile(url, new FileCallback(file.getAbsolutePath(), com.app.smyy.utils.DateUtils.getTimestamp() + FileUtils.getFileSuffix(url)) {
            @Override
            public void onSuccess(Response<File> response) {
                mView.dismiss();
                mView.showToast(R.string.download_success);
                // The saved file is scanned so it shows up in the device gallery.
                MediaScannerConnection.scanFile(mView, new String[]{response.body().getAbsolutePath()}, new String[]{"image/*", "video/*"}, null);
            }

            @Override
            public void onError(Response<File> response) {
                // The parent handler runs before the dialog is dismissed and the failure toast is
                // shown.
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.download_failed);
            }
        });
    }
}
