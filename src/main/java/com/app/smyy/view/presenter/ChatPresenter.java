/*
 * Runs the chat screen's background work and reports results to ChatActivity: friend relation,
 * animated emoji, message history, media picking, emoji saving and media download. Sending media
 * is a chain. compressImage, or getVideoInfo for a video cover, stores a compressed thumbnail path
 * on the message. getOssToken then fetches upload credentials and picks uploadFile for voice or
 * uploadFiles for image and video, and the upload callbacks call sendMessage. The message's string
 * attributes carry local paths and uploaded URLs from one step to the next, and the shown failure
 * branches mark the message FAIL and refresh its row.
 */
package com.app.smyy.view.presenter;

import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.TextUtils;

import com.app.smyy.R;
import com.app.smyy.bean.AnimEmoji;
import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.FriendRelation;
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
import com.app.smyy.view.activity.ChatActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.ChatModel;
import com.app.smyy.view.model.FileModel;
import com.app.smyy.view.model.FriendModel;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCursorResult;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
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

public class ChatPresenter extends BasePresenter {

    /**
     * Kept as ChatActivity rather than the base view type so the chat-specific callbacks below can
     * be called on it.
     */
    private final ChatActivity mView;
    private final FriendModel friendModel;
    private final ChatModel chatModel;
    private final FileModel fileModel;

    public ChatPresenter(ChatActivity view) {
        super(view);
        mView = view;
        this.friendModel = new FriendModel();
        this.chatModel = new ChatModel();
        // Only FileModel is built with the view; the other two models take no arguments.
        this.fileModel = new FileModel(view);
    }

    /**
     * 获取好友关系
     *
     * @param userId 用户id
     */
    public void selectFriendRelation(int userId) {
        // Both outcomes reach the same activity method, so onGetFriendRelationSuccess must accept
        // null as the failure result.
        friendModel.selectFriendRelation(userId, new JsonCallback<BaseData<FriendRelation>>() {
            @Override
            public void onSuccess(BaseData<FriendRelation> data) {
                mView.onGetFriendRelationSuccess(data.getData());
            }

            @Override
            public void onFail(BaseData<FriendRelation> data) {
                super.onFail(data);
                mView.onGetFriendRelationSuccess(null);
            }
        });
    }

    /**
     * 获取聊天动图表情
     */
    public void selectAnimEmoji() {
        // The anonymous callback routes success data and failure (null) through one helper, so the
        // activity receives a possibly null emoji list.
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
     * 拉取聊天记录
     *
     * @param conversation 会话
     * @param lastMessage  最后一条消息（刷新时通过该条消息拉取更多数据）
     * @param isRefresh    是否为刷新
     */
    public void getMessageRecord(EMConversation conversation, EMMessage lastMessage, boolean isRefresh) {
        // Fetches up to 20 history messages from the server. The start id is lastMessage's id only
        // when refreshing with a non-null lastMessage; otherwise an empty id is passed.
        EMClient.getInstance().chatManager().asyncFetchHistoryMessage(conversation.conversationId(), conversation.getType(), 20, isRefresh && lastMessage != null ? lastMessage.getMsgId() : "", new EMValueCallBack<EMCursorResult<EMMessage>>() {
            @Override
            public void onSuccess(EMCursorResult<EMMessage> value) {
                // Both callbacks post their work to the UI thread, because they dismiss the dialog
                // and update views.
                mView.runOnUiThread(() -> {
                    mView.dismiss();
                    // The server result is not used directly. The page shown is read from the
                    // conversation's local store with the same start id and count of 20, so
                    // fetched messages reach the UI through that store.
                    mView.onGetMessageRecordSuccess(conversation.loadMoreMsgFromDB(isRefresh && lastMessage != null ? lastMessage.getMsgId() : "", 20), isRefresh);
                });
            }

            @Override
            public void onError(int error, String errorMsg) {
                mView.runOnUiThread(() -> {
                    mView.dismiss();
                    // On a server error the same local read runs, so already stored messages still
                    // appear and the loading dialog still closes.
                    mView.onGetMessageRecordSuccess(conversation.loadMoreMsgFromDB(isRefresh && lastMessage != null ? lastMessage.getMsgId() : "", 20), isRefresh);
                });
            }
        });
    }

    /**
     * 打开相册
     */
    public void openAlbum() {
        // 配置要打开相册的页面
        PictureSelector.create(mView)
                // 资源类型：全部
                .openGallery(SelectMimeType.ofAll())
                // 图片选择加载引擎
                .setImageEngine(GlideEngine.createGlideEngine())
                // 图片和视频可同时选择
                .isWithSelectVideoImage(true)
                // 选择模式：单选
                .setSelectionMode(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first result is used, matching the single-selection mode set
                        // above.
                        if (ListUtils.isListNotEmpty(result)) {
                            LocalMedia media = result.get(0);
                            // 若为视频
                            if (PictureMimeType.getMimeType(media.getMimeType()) == 2) {
                                // For a video, the compressed file is preferred when one exists;
                                // otherwise the original path is used.
                                String path;
                                if (media.isCompressed()) {
                                    path = media.getCompressPath();
                                } else {
                                    path = media.getRealPath();
                                }

                                // The activity receives only a path; building and sending the
                                // message is left to it.
                                mView.onChatChooseVideoSuccess(path);
                            }

                            // 若为图片
                            else if (PictureMimeType.getMimeType(media.getMimeType()) == 1) {
                                // 判断是否裁剪/压缩
                                String path;
                                // Image path choice: cropped but not compressed uses the crop
                                // path, and uncompressed uses the real path. Any compressed image
                                // uses the compress path, whether cropped or not.
                                if (media.isCut() && !media.isCompressed()) {
                                    path = media.getCutPath();
                                } else if (!media.isCompressed() && (!media.isCut() || !media.isCompressed())) {
                                    path = media.getRealPath();
                                } else {
                                    path = media.getCompressPath();
                                }

                                mView.onChatChooseImageSuccess(path);
                            }
                        }
                    }

                    // Cancelling the picker does nothing.
                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 打开相机
     */
    public void openCamera() {
        // 配置要打开相机的页面
        PictureSelector.create(mView)
                // 资源类型：全部
                .openCamera(SelectMimeType.ofAll())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    // The same result handling as openAlbum, but for a camera capture with no
                    // image engine or selection mode set.
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first captured item is used.
                        if (ListUtils.isListNotEmpty(result)) {
                            LocalMedia media = result.get(0);
                            // 若为视频
                            if (PictureMimeType.getMimeType(media.getMimeType()) == 2) {
                                // Videos prefer the compressed file when present.
                                String path;
                                if (media.isCompressed()) {
                                    path = media.getCompressPath();
                                } else {
                                    path = media.getRealPath();
                                }

                                mView.onChatChooseVideoSuccess(path);
                            }

                            // 若为图片
                            else if (PictureMimeType.getMimeType(media.getMimeType()) == 1) {
                                // 判断是否裁剪/压缩
                                String path;
                                // Same path priority as the album branch: crop-only, then
                                // uncompressed original, then compressed.
                                if (media.isCut() && !media.isCompressed()) {
                                    path = media.getCutPath();
                                } else if (!media.isCompressed() && (!media.isCut() || !media.isCompressed())) {
                                    path = media.getRealPath();
                                } else {
                                    path = media.getCompressPath();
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
     * @param message 聊天消息
     */
    public void compressImage(EMMessage message, boolean isResend) {
        // The original image path must already be stored under this attribute before the call; a
        // missing attribute yields null.
        String imageLocalPath = message.getStringAttribute("chat_attribute_media_local_path", null);
        // ignoreBy(100) is Luban's size threshold in kilobytes, below which the image is not
        // compressed.
        Luban.with(mView)
                .load(imageLocalPath)
                .ignoreBy(100)
                .setRenameListener(filePath -> {
                    // Keeps the source file's extension and falls back to ".jpg" when the path has
                    // no dot. For example "/x/photo.png" gives DateUtils.getCreateFileName("CMP_")
                    // followed by ".png".
                    int indexOf = filePath.lastIndexOf(".");
                    String postfix;
                    if (indexOf != -1) {
                        postfix = filePath.substring(indexOf);
                    } else {
                        postfix = ".jpg";
                    }

                    return DateUtils.getCreateFileName("CMP_") + postfix;
                })
                .setCompressListener(new OnNewCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String source, File compressFile) {
                        // The compressed file becomes the thumbnail. It is stored before
                        // getOssToken because uploadFiles reads this attribute as its second file.
                        message.setAttribute("chat_attribute_media_thumb_local_path", compressFile.getAbsolutePath());

                        getOssToken(message, isResend);
                    }

                    @Override
                    public void onError(String source, Throwable e) {
                        // A compression failure stops the chain: no token is requested, and the
                        // message is marked failed and its row refreshed.
                        mView.showToast("图片压缩出错");
                        message.setStatus(EMMessage.Status.FAIL);
                        mView.notifyDataSetChanged(message);
                    }
                }).launch();
    }

    /**
     * 从视频文件获取媒体信息
     *
     * @param message 聊天消息
     */
    public void getVideoInfo(EMMessage message, VideoInfo videoInfo, boolean isResend) {
        // 保存视频封面并压缩
        new Thread(() -> {
            // Runs on a new thread. It saves the cover bitmap as "video" plus the current millis
            // plus ".jpeg" in the SDK's video directory, then recycles the bitmap, so
            // videoInfo.thumb cannot be drawn after this.
            String thumbPath = FileUtils.saveBitmap2Sdcard(videoInfo.thumb, PathUtil.getInstance().getVideoPath().getAbsolutePath(), "video" + System.currentTimeMillis() + ".jpeg");
            videoInfo.thumb.recycle();
            // Compresses the saved cover with the same settings and renaming rule as
            // compressImage.
            Luban.with(mView)
                    .load(thumbPath)
                    .ignoreBy(100)
                    .setRenameListener(filePath -> {
                        int indexOf = filePath.lastIndexOf(".");
                        String postfix;
                        if (indexOf != -1) {
                            postfix = filePath.substring(indexOf);
                        } else {
                            postfix = ".jpg";
                        }

                        return DateUtils.getCreateFileName("CMP_") + postfix;
                    })
                    .setCompressListener(new OnNewCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(String source, File compressFile) {
                            // The compressed cover is stored as the thumbnail, which uploadFiles
                            // sends after the video itself.
                            message.setAttribute("chat_attribute_media_thumb_local_path", compressFile.getAbsolutePath());

                            getOssToken(message, isResend);
                        }

                        @Override
                        public void onError(String source, Throwable e) {
                            // The error handler posts its toast and row refresh to the UI thread.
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
     * 获取oss文件上传token
     *
     * @param message 聊天消息
     */
    public void getOssToken(EMMessage message, boolean isResend) {
        // Every media send passes through here after its local files are ready; the message's
        // custom event decides which upload runs.
        fileModel.getOssToken(new JsonCallback<BaseData<OssVo>>() {
            @Override
            public void onSuccess(BaseData<OssVo> data) {
                // A null token payload is handled here. A failed request is handled in onFail
                // below, which also marks the message as failed.
                if (data.getData() != null) {
                    // Messages without a custom body, or with an event other than the three
                    // listed, get no upload and keep their current status.
                    if (message.getBody() instanceof EMCustomMessageBody) {
                        switch (((EMCustomMessageBody) message.getBody()).event()) {
                            case "event_chat_voice":
                                // Voice messages upload a single file.
                                uploadFile(message, data.getData(), isResend);
                                break;

                            case "event_chat_image":
                            case "event_chat_video":
                                // Images and videos upload the original plus the thumbnail.
                                uploadFiles(message, data.getData(), isResend);
                                break;
                        }
                    }
                } else {
                    // A response without token data fails the message and refreshes its row.
                    mView.showToast("获取上传token失败");
                    message.setStatus(EMMessage.Status.FAIL);
                    mView.notifyDataSetChanged(message);
                }
            }

            @Override
            public void onFail(BaseData<OssVo> data) {
                super.onFail(data);
                // A failed token request marks the message failed after the base handling runs.
                message.setStatus(EMMessage.Status.FAIL);
                mView.notifyDataSetChanged(message);
            }
        });
    }

    /**
     * 上传文件
     *
     * @param message 聊天消息
     * @param data    oss上传token信息
     */
    private void uploadFile(EMMessage message, OssVo data, boolean isResend) {
        // Uploads only the original local file as FileType.chatVoice; the returned URL is stored
        // as the media URL before sending.
        String localPath = message.getStringAttribute("chat_attribute_media_local_path", null);
        fileModel.uploadFile(data, localPath, FileType.chatVoice, new SingleFileUploadCallback() {
            @Override
            public void onUploadSuccess(String data) {
                // This data is the uploaded file's URL, not the OssVo parameter it shadows.
                message.setAttribute("chat_attribute_media_url", data);

                // isResend is passed unchanged through every step so the activity can tell a retry
                // from a first send.
                sendMessage(message, isResend);
            }

            @Override
            public void onUploadFailed() {
                // The message is marked failed and its row refreshed, so the user sees the failure
                // on that message.
                mView.showToast("文件上传失败");
                message.setStatus(EMMessage.Status.FAIL);
                mView.notifyDataSetChanged(message);
            }
        });
    }

    /**
     * 上传文件集
     *
     * @param message 聊天消息
     * @param data    oss上传token信息
     */
    private void uploadFiles(EMMessage message, OssVo data, boolean isResend) {
        String localPath = message.getStringAttribute("chat_attribute_media_local_path", null);
        String thumbLocalPath = message.getStringAttribute("chat_attribute_media_thumb_local_path", null);
        // The list order, original first and thumbnail second, is what onUploadSuccess relies on
        // when mapping the returned URLs.
        List<String> pathList = new ArrayList<>();
        pathList.add(localPath);
        pathList.add(thumbLocalPath);
        // FileType is chatImage for "event_chat_image" and chatVideo for any other event, which
        // from getOssToken can only be video.
        fileModel.uploadFiles(data, pathList, TextUtils.equals("event_chat_image", ((EMCustomMessageBody) message.getBody()).event()) ? FileType.chatImage : FileType.chatVideo, new MultiFileUploadCallback() {
            @Override
            public void onUploadSuccess(List<String> data) {
                // Exactly two URLs are required. Index 0 becomes the media URL and index 1 the
                // thumbnail URL, mirroring pathList; any other count counts as a failed upload.
                if (data.size() == 2) {
                    message.setAttribute("chat_attribute_media_url", data.get(0));
                    message.setAttribute("chat_attribute_media_thumb_url", data.get(1));

                    sendMessage(message, isResend);
                } else {
                    // A URL count other than two gets the same handling as an outright upload
                    // failure.
                    mView.showToast("文件上传失败");
                    message.setStatus(EMMessage.Status.FAIL);
                    mView.notifyDataSetChanged(message);
                }
            }

            @Override
            public void onUploadFailed() {
                // The message is marked failed and its row refreshed.
                mView.showToast("文件上传失败");
                message.setStatus(EMMessage.Status.FAIL);
                mView.notifyDataSetChanged(message);
            }
        });
    }

    /**
     * 发送消息
     */
    public void sendMessage(EMMessage message, boolean isResend) {
        // The last step of the media chain; the activity does the actual send, using the URLs set
        // on the message.
        mView.sendMessage(message, isResend);
    }

    /**
     * 添加聊天动图表情
     *
     * @param key 标识符
     */
    public void saveAnimEmoji(String key) {
        // Returns before any request when StringUtils.isNoChars reports the key empty.
        if (StringUtils.isNoChars(key)) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        // The key is sent as the "imageUrl" parameter.
        params.put("imageUrl", key);
        chatModel.uploadAnimEmoji(params, new JsonCallback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                mView.showToast("添加成功");
                // Posts a refresh event so subscribers reload the emoji list; no failure handler
                // is overridden here.
                EventBus.getDefault().post(EventName.EVENT_REFRESH_ANIM_EMOJI);
            }
        });
    }

    /**
     * 下载图片或视频
     *
     * @param url 文件地址
     */
    public void downloadMedia(String url) {
        // The dialog shown here is dismissed in both download callbacks.
        mView.showDialog();
        // 创建目录
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) {
            // Creates the public Pictures directory if it is missing so the file can be written
            // there.
            dir.mkdirs();
        }

        // The file is named from a timestamp plus the suffix FileUtils.getFileSuffix takes from
        // the URL.
        fileModel.downloadFile(url, new FileCallback(dir.getAbsolutePath(),
                com.app.smyy.utils.DateUtils.getTimestamp() + FileUtils.getFileSuffix(url)) {
            @Override
            public void onSuccess(Response<File> response) {
                mView.dismiss();
                mView.showToast(R.string.download_success);
                // Asks the media scanner to index the saved file so gallery apps can see it.
                MediaScannerConnection.scanFile(
                        mView, new String[]{response.body().getAbsolutePath()}, new String[]{"image/*", "video/*"}, null);
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                // On error the dialog is closed and a failure toast shown after the base handling.
                mView.dismiss();
                mView.showToast(R.string.download_failed);
            }
        });
    }
}
