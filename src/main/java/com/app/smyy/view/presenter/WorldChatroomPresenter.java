/*
 * Drives the world chat room screen: it logs into the IM service with a temporary account, joins
 * the room, loads message history, and sends media messages by picking, preparing, uploading and
 * posting them. Setup is a chain of callbacks: selectTemporaryAccount, emchatLogin, then
 * selectGroupDetail when no room is cached, then selectShieldCity, joinTopicChatroom and
 * joinChatroom, all sharing state through static fields of ChatConstant. Sending passes one params
 * map with a nested "messageExt" map through compressImage or getVideoInfo, getOssToken,
 * uploadFile or uploadFiles and sendMessage, each step adding keys before the next runs. View
 * calls made from EMClient callbacks go through mainHandler, while server callbacks call the
 * fragment directly.
 */
package com.app.smyy.view.presenter;

import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.app.smyy.R;
import com.app.smyy.bean.AnimEmoji;
import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.BlackCity;
import com.app.smyy.bean.Group;
import com.app.smyy.bean.OssVo;
import com.app.smyy.bean.RobotTemp;
import com.app.smyy.bean.SystemDict;
import com.app.smyy.bean.VideoInfo;
import com.app.smyy.emchat.constant.ChatConstant;
import com.app.smyy.enums.DictType;
import com.app.smyy.enums.FileType;
import com.app.smyy.enums.PropRange;
import com.app.smyy.event.EventName;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.network.callback.MultiFileUploadCallback;
import com.app.smyy.network.callback.SingleFileUploadCallback;
import com.app.smyy.pictureselector.GlideEngine;
import com.app.smyy.utils.FileUtils;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.fragment.WorldChatroomFragment;
import com.app.smyy.view.model.ChatModel;
import com.app.smyy.view.model.FileModel;
import com.app.smyy.view.model.SystemModel;
import com.app.smyy.view.model.TopicModel;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCursorResult;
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

@SuppressWarnings("ALL")
public class WorldChatroomPresenter extends BasePresenter {

    private final ChatModel chatModel;
    private final TopicModel topicModel;
    private final FileModel fileModel;
    private final SystemModel systemModel;

    private final WorldChatroomFragment mView;

    /**
     * Posts work onto the main looper's thread; every fragment call made from an EMClient callback
     * goes through it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());


    public WorldChatroomPresenter(WorldChatroomFragment mView) {
        super(mView);
        this.mView = mView;
        chatModel = new ChatModel();
        topicModel = new TopicModel();
        // FileModel is given the fragment's activity, so the fragment must already be attached
        // when the presenter is built, since requireActivity throws otherwise.
        fileModel = new FileModel(mView.requireActivity());
        systemModel = new SystemModel();
    }

    public void selectMessageLimitRange() {
        systemModel.selectSystemDict(DictType.limitRange.getName(), new JsonCallback<BaseData<List<SystemDict>>>() {
            @Override
            public void onSuccess(BaseData<List<SystemDict>> data) {
                // Only the first dictionary entry is used; an empty or missing list leaves
                // worldMessageRange as it was.
                if (ListUtils.isListNotEmpty(data.getData())) {
                    // spValue must parse as an integer or parseInt throws NumberFormatException
                    // inside the callback; for example "3" becomes PropRange.value(3).
                    ChatConstant.worldMessageRange = PropRange.value(Integer.parseInt(data.getData().get(0).getSpValue()));
                }
            }
        });
    }

    public void selectTemporaryAccount() {
        chatModel.selectTemporaryAccount(new JsonCallback<BaseData<RobotTemp>>() {
            @Override
            public void onSuccess(BaseData<RobotTemp> data) {
                // The account is stored in ChatConstant.robotTemp before the login attempt,
                // whether or not that login then succeeds.
                ChatConstant.robotTemp = data.getData();
                emchatLogin(data.getData());
            }

            @Override
            public void onFail(BaseData<RobotTemp> data) {
                super.onFail(data);
                mView.onGetTemporaryAccountFailed();
            }
        });
    }

    public void emchatLogin(RobotTemp temp) {
        if (temp != null) {
            EMClient.getInstance().login(temp.getUserName(), temp.getPassword(), new EMCallBack() {
                @Override
                public void onSuccess() {
                    // A room already cached in ChatConstant.worldChatroom skips the room detail
                    // request; otherwise selectGroupDetail fetches and caches it first, because
                    // joinTopicChatroom and joinChatroom read its ids.
                    if (ChatConstant.worldChatroom != null) {
                        selectShieldCity();
                    } else {
                        selectGroupDetail();
                    }
                }

                @Override
                public void onProgress(int progress, String status) {

                }

                @Override
                public void onError(int code, String message) {
                    // Error code 200 is handled exactly like a successful login.
                    if (code == 200) {
                        if (ChatConstant.worldChatroom != null) {
                            selectShieldCity();
                        } else {
                            selectGroupDetail();
                        }
                    } else if (code == 218) {
                        // Code 218 logs out and retries with the same account; the retry uses this
                        // same callback, so another 218 repeats the cycle.
                        UserUtils.getInstance().emchatLogout();
                        emchatLogin(temp);
                    } else {
                        // Any other code ends setup, and the failure is posted to the main thread
                        // because this callback comes from EMClient.
                        mainHandler.post(mView::onEmchatLoginFailed);
                    }
                }
            });
        } else {
            // A null account reports the same failure as a failed account request.
            mView.onGetTemporaryAccountFailed();
        }
    }

    public void selectGroupDetail() {
        // Requests the topic detail for id 1; both a null body and a failed request report
        // onGetGroupDetailFailed, and only a non-null Group is cached.
        topicModel.selectTopicDetail(1, new JsonCallback<BaseData<Group>>() {
            @Override
            public void onSuccess(BaseData<Group> data) {
                if (data.getData() != null) {
                    ChatConstant.worldChatroom = data.getData();
                    selectShieldCity();
                } else {
                    mView.onGetGroupDetailFailed();
                }
            }

            @Override
            public void onFail(BaseData<Group> data) {
                super.onFail(data);
                mView.onGetGroupDetailFailed();
            }
        });
    }


    public void selectAnimEmoji() {
        chatModel.selectAnimEmoji(new JsonCallback<BaseData<List<AnimEmoji>>>() {
            @Override
            public void onSuccess(BaseData<List<AnimEmoji>> data) {
                setAnimEmoji(data.getData());
            }

            @Override
            public void onFail(BaseData<List<AnimEmoji>> data) {
                super.onFail(data);
                // A failed request still calls onGetAnimEmojiSuccess, with null, so the view must
                // accept a null list.
                setAnimEmoji(null);
            }

            private void setAnimEmoji(List<AnimEmoji> data) {
                mView.onGetAnimEmojiSuccess(data);
            }
        });
    }

    public void selectShieldCity() {
        // Only a fully logged-in user fetches the blocked city list; other users go straight to
        // joining.
        if (UserUtils.getInstance().isFullLogin()) {
            systemModel.selectBlackCity(new JsonCallback<BaseData<List<BlackCity>>>() {
                @Override
                public void onSuccess(BaseData<List<BlackCity>> data) {
                    UserUtils.getInstance().setBlackCityList(data.getData());
                }

                // The next step is chained on finish(), while onSuccess only stores the list in
                // UserUtils.
                @Override
                public void finish() {
                    joinTopicChatroom();
                }
            });
        } else {
            joinTopicChatroom();
        }
    }

    private void joinTopicChatroom() {
        // Fully logged-in users first join the topic on the app server by the room's gId and only
        // then the IM room; other users join the IM room directly. ChatConstant.worldChatroom must
        // be non-null here, which the login chain sees to before calling this.
        if (UserUtils.getInstance().isFullLogin()) {
            Map<String, Object> params = new HashMap<>();
            params.put("id", ChatConstant.worldChatroom.getgId());
            topicModel.joinTopicChatroom(params, new JsonCallback<BaseData>() {
                @Override
                public void onSuccess(BaseData data) {
                    joinChatroom();
                }

                @Override
                public void onFail(BaseData data) {
                    super.onFail(data);
                    // A failed server join stops the chain before the IM join and reports
                    // onJoinChatroomFailed.
                    mView.onJoinChatroomFailed();
                }
            });
        } else {
            joinChatroom();
        }
    }

    public void joinChatroom() {
        // Joins by the room's IM id (gImId), not the server gId used by joinTopicChatroom.
        EMClient.getInstance().chatroomManager().joinChatRoom(ChatConstant.worldChatroom.getgImId(), new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(EMChatRoom value) {
                mainHandler.post(mView::onJoinChatroomSuccess);
            }

            @Override
            public void onError(int error, String errorMsg) {
                mainHandler.post(mView::onJoinChatroomFailed);
            }
        });
    }


    public void getMessageRecord(EMConversation conversation, EMMessage lastMessage, boolean isRefresh) {
        // Asks the IM server for up to 20 messages; when refreshing with a known lastMessage, its
        // id is the starting point, otherwise an empty id is passed.
        EMClient.getInstance().chatManager().asyncFetchHistoryMessage(conversation.conversationId(), conversation.getType(), 20, isRefresh && lastMessage != null ? lastMessage.getMsgId() : "", new EMValueCallBack<EMCursorResult<EMMessage>>() {
            @Override
            public void onSuccess(EMCursorResult<EMMessage> value) {
                mainHandler.post(() -> {
                    mView.dismiss();
                    // The list handed to the view comes from the local database through
                    // loadMoreMsgFromDB with the same start id and a count of 20, not from the
                    // fetch result itself.
                    mView.onGetMessageRecordSuccess(conversation.loadMoreMsgFromDB(isRefresh && lastMessage != null ? lastMessage.getMsgId() : "", 20), isRefresh);
                });
            }

            @Override
            public void onError(int error, String errorMsg) {
                mainHandler.post(() -> {
                    mView.dismiss();
                    // A failed server fetch still hands the view whatever the local database
                    // holds, through the same success method.
                    mView.onGetMessageRecordSuccess(conversation.loadMoreMsgFromDB(isRefresh && lastMessage != null ? lastMessage.getMsgId() : "", 20), isRefresh);
                });
            }
        });
    }

    public void openAlbum() {
        // Opens the gallery for both images and videos in single selection mode and reports only
        // the first chosen item.
        PictureSelector.create(mView).openGallery(SelectMimeType.ofAll()).setImageEngine(GlideEngine.createGlideEngine()).isWithSelectVideoImage(true).setSelectionMode(1).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (ListUtils.isListNotEmpty(result)) {
                    LocalMedia media = result.get(0);
                    // A getMimeType value of 2 is handled as video and 1 as image; any other value
                    // produces no callback.
                    if (PictureMimeType.getMimeType(media.getMimeType()) == 2) {
                        String path;
                        if (media.isCompressed()) {
                            path = media.getCompressPath();
                        } else {
                            path = media.getRealPath();
                        }
                        mView.onChatChooseVideoSuccess(path);
                    } else if (PictureMimeType.getMimeType(media.getMimeType()) == 1) {
                        String path = null;
                        // Image path choice: a cut but uncompressed image uses the cut path, any
                        // compressed image uses the compressed path, and the rest use the
                        // original; for example cut=true with compressed=true gives
                        // getCompressPath.
                        if (media.isCut() && (!media.isCompressed())) {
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

    public void openCamera() {
        PictureSelector.create(mView).openCamera(SelectMimeType.ofAll()).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (ListUtils.isListNotEmpty(result)) {
                    LocalMedia media = result.get(0);
                    if (PictureMimeType.getMimeType(media.getMimeType()) == 2) {
                        String path;
                        if (media.isCompressed()) {
                            path = media.getCompressPath();
                        } else {
                            path = media.getRealPath();
                        }
                        mView.onChatChooseVideoSuccess(path);
                    } else if (PictureMimeType.getMimeType(media.getMimeType()) == 1) {
                        String path = null;
                        // The branches are ordered differently from openAlbum but give the same
                        // result: cut and uncompressed gives the cut path, uncompressed and not
                        // cut gives the real path, and compressed gives the compressed path.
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
     * params must hold a "messageExt" map containing "chat_attribute_media_local_path", or an
     * AssertionError is thrown. The dialog shown here stays up until an error, an upload failure,
     * or the finish of sendMessage.
     */
    public void compressImage(Map<String, Object> params) {
        mView.showDialog();
        Map<String, Object> messageExt = (Map<String, Object>) params.get("messageExt");
        if (messageExt != null) {
            String imageLocalPath = (String) messageExt.get("chat_attribute_media_local_path");
            // Luban leaves files under its ignoreBy threshold of 100 uncompressed. The rename
            // keeps the source extension, so "/x/a.png" gets a "CMP_" based name ending in ".png",
            // and a path with no dot gets ".jpg".
            Luban.with(mView.requireActivity()).load(imageLocalPath).ignoreBy(100).setRenameListener(filePath -> {
                int indexOf = filePath.lastIndexOf(".");
                String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                return DateUtils.getCreateFileName("CMP_") + postfix;
            }).setCompressListener(new OnNewCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String source, File compressFile) {
                    // The compressed copy becomes the thumbnail, so the upload carries the
                    // original as the main image and this copy as its thumbnail; type 1 routes to
                    // uploadFiles.
                    messageExt.put("chat_attribute_media_thumb_local_path", compressFile.getAbsolutePath());
                    params.put("messageExt", messageExt);
                    getOssToken(1, params);
                }

                @Override
                public void onError(String source, Throwable e) {
                    mView.dismiss();
                    mView.showToast("图片压缩出错");
                }
            }).launch();
        } else {
            throw new AssertionError();
        }
    }

    /**
     * Has the same "messageExt" requirement as compressImage. It reads width, height and duration
     * from the local video and saves its thumb frame as a JPEG in the IM SDK video directory, then
     * uploads with type 2.
     */
    public void getVideoInfo(Map<String, Object> params) {
        mView.showDialog();
        Map<String, Object> messageExt = (Map<String, Object>) params.get("messageExt");
        if (messageExt != null) {
            String imageLocalPath = (String) messageExt.get("chat_attribute_media_local_path");
            VideoInfo videoInfo = FileUtils.getVideoInfo(imageLocalPath);
            messageExt.put("chat_attribute_media_width", videoInfo.width);
            messageExt.put("chat_attribute_media_height", videoInfo.height);
            // Integer division by 1000 drops the remainder; for example a duration of 12500 is
            // stored as 12.
            messageExt.put("chat_attribute_media_duration", videoInfo.duration / 1000L);
            String thumbPath = FileUtils.saveBitmap2Sdcard(videoInfo.thumb, PathUtil.getInstance().getVideoPath().getAbsolutePath(), "video" + System.currentTimeMillis() + ".jpeg");
            messageExt.put("chat_attribute_media_thumb_local_path", thumbPath);
            params.put("messageExt", messageExt);
            getOssToken(2, params);
        } else {
            throw new AssertionError();
        }
    }


    /**
     * type selects the upload: 1 and 2 upload a file plus thumbnail through uploadFiles, 3 uploads
     * a single file through uploadFile, and any other value starts no upload.
     */
    public void getOssToken(int type, Map<String, Object> params) {
        mView.showDialog("文件上传中");
        fileModel.getOssToken(new JsonCallback<BaseData<OssVo>>() {
            @Override
            public void onSuccess(BaseData<OssVo> data) {
                // A response with no OssVo stops the send and closes the dialog.
                if (data.getData() != null) {
                    switch (type) {
                        case 1:
                        case 2:
                            uploadFiles(type, params, data.getData());
                            break;
                        case 3:
                            uploadFile(params, data.getData());
                            break;
                        default:
                            break;
                    }
                } else {
                    mView.dismiss();
                    mView.showToast("获取上传token失败");
                }
            }

            @Override
            public void onTokenInvalid(BaseData<OssVo> data) {
                // The dialog is dismissed before the base class handles the invalid token, and the
                // same order is used for a failure.
                mView.dismiss();
                super.onTokenInvalid(data);
            }

            @Override
            public void onFail(BaseData<OssVo> data) {
                mView.dismiss();
                super.onFail(data);
            }
        });
    }

    /**
     * Uploads only the local media file under FileType.chatVoice, stores the returned URL as
     * "chat_attribute_media_url", and then sends.
     */
    private void uploadFile(Map<String, Object> params, OssVo data) {
        Map<String, Object> messageExt = (Map<String, Object>) params.get("messageExt");
        if (messageExt != null) {
            String localPath = (String) messageExt.get("chat_attribute_media_local_path");
            fileModel.uploadFile(data, localPath, FileType.chatVoice, new SingleFileUploadCallback() {
                @Override
                public void onUploadSuccess(String data) {
                    messageExt.put("chat_attribute_media_url", data);
                    params.put("messageExt", messageExt);
                    sendMessage(params);
                }

                @Override
                public void onUploadFailed() {
                    mView.dismiss();
                    mView.showToast("文件上传失败");
                }
            });
        } else {
            throw new AssertionError();
        }
    }


    /**
     * Uploads the media and then the thumbnail, in that order; type 1 picks chatImage and any
     * other type picks chatVideo.
     */
    private void uploadFiles(int type, Map<String, Object> params, OssVo data) {
        Map<String, Object> messageExt = (Map<String, Object>) params.get("messageExt");
        if (messageExt != null) {
            String localPath = (String) messageExt.get("chat_attribute_media_local_path");
            String thumbLocalPath = (String) messageExt.get("chat_attribute_media_thumb_local_path");
            List<String> pathList = new ArrayList<>();
            pathList.add(localPath);
            pathList.add(thumbLocalPath);
            fileModel.uploadFiles(data, pathList, type == 1 ? FileType.chatImage : FileType.chatVideo, new MultiFileUploadCallback() {
                @Override
                public void onUploadSuccess(List<String> data) {
                    // The result is used only when it has exactly two URLs, read in pathList
                    // order: index 0 is the media URL and index 1 the thumbnail URL.
                    if (data.size() == 2) {
                        messageExt.put("chat_attribute_media_url", data.get(0));
                        messageExt.put("chat_attribute_media_thumb_url", data.get(1));
                        params.put("messageExt", messageExt);
                        sendMessage(params);
                    } else {
                        mView.dismiss();
                        mView.showToast("文件上传失败");
                    }
                }

                @Override
                public void onUploadFailed() {
                    mView.dismiss();
                    mView.showToast("文件上传失败");
                }
            });
        } else {
            throw new AssertionError();
        }
    }


    /**
     * Posts the completed params to the world chat. The response body is ignored, and finish()
     * closes the progress dialog opened by the earlier steps.
     */
    public void sendMessage(Map<String, Object> params) {
        chatModel.sendWorldMessage(params, new JsonCallback<BaseData<String>>() {
            @Override
            public void onSuccess(BaseData<String> data) {

            }

            @Override
            public void finish() {
                mView.dismiss();
            }
        });
    }

    public void saveAnimEmoji(String key) {
        // A key that isNoChars accepts returns at once, with no request.
        if (StringUtils.isNoChars(key)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("imageUrl", key);
        chatModel.uploadAnimEmoji(params, new JsonCallback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                mView.showToast("添加成功");
                // The refresh event is posted only on success, after the toast.
                EventBus.getDefault().post(EventName.EVENT_REFRESH_ANIM_EMOJI);
            }
        });
    }


    public void downloadMedia(String url) {
        mView.showDialog();
        // Saves into the public Pictures directory, creating it if needed, under a timestamp name
        // that keeps the URL's file suffix.
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!file.exists()) {
            file.mkdirs();
        }

        fileModel.downloadFile(url, new FileCallback(file.getAbsolutePath(), com.app.smyy.utils.DateUtils.getTimestamp() + FileUtils.getFileSuffix(url)) {

            @Override
            public void onSuccess(Response<File> response) {
                mView.dismiss();
                mView.showToast(R.string.download_success);
                // Scanning the saved file registers it with the media store so that gallery apps
                // can list it.
                MediaScannerConnection.scanFile(mView.mActivity, new String[]{response.body().getAbsolutePath()}, new String[]{"image/*", "video/*"}, null);
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.download_failed);
            }
        });
    }
}
