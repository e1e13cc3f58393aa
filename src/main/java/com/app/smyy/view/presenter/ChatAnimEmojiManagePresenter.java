/*
 * Manages the user's animated emoji collection: listing, adding from the gallery, deleting and
 * reordering. Adding is a chain of steps: pick an image, fetch an upload token, upload the file,
 * register its key, then reload the list. The dialog shown when the token is requested stays up
 * through the chain. Each failure step hides it, and on success the reload's finish hides it.
 * Every change reloads the list and posts a refresh event so other screens update their emoji.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.AnimEmoji;
import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.OssVo;
import com.app.smyy.enums.FileType;
import com.app.smyy.event.EventName;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.network.callback.SingleFileUploadCallback;
import com.app.smyy.pictureselector.GlideEngine;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.view.activity.ChatAnimEmojiManageActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.ChatModel;
import com.app.smyy.view.model.FileModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChatAnimEmojiManagePresenter extends BasePresenter {

    private final ChatAnimEmojiManageActivity mView;
    private final ChatModel chatModel;
    private final FileModel fileModel;

    public ChatAnimEmojiManagePresenter(ChatAnimEmojiManageActivity view) {
        super(view);
        this.mView = view;
        this.chatModel = new ChatModel();
        fileModel = new FileModel(view);
    }

    public void selectAnimEmoji(){
        mView.showDialog();
        chatModel.selectAnimEmoji(new JsonCallback<BaseData<List<AnimEmoji>>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<List<AnimEmoji>> data) {
                mView.onGetAnimEmojiSuccess(data.getData());
            }
        });
    }

    /**
     * The gallery allows GIFs, hides the camera, and allows a single pick.
     */
    public void openAlbum(){
        PictureSelector.create(mView)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .isGif(true)
                // single selection
                .setSelectionMode(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first picked item is uploaded; a cancelled or empty pick does
                        // nothing.
                        if (ListUtils.isListNotEmpty(result)) {
                            LocalMedia localMedia = result.get(0);
                            String path;
                            // Picks the file to upload: cropped but not compressed uses the crop
                            // path, any compressed image uses the compressed path, and otherwise
                            // the real path. For example, an image that is cropped and then
                            // compressed uploads the compressed file.
                            if (localMedia.isCut() && !localMedia.isCompressed()) {
                                path = localMedia.getCutPath();
                            } else if (localMedia.isCompressed() || localMedia.isCut() && localMedia.isCompressed()) {
                                path = localMedia.getCompressPath();
                            } else {
                                path = localMedia.getRealPath();
                            }
                            getOssToken(path);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Shows the upload dialog that stays open until the chain ends; every path that stops the
     * chain must hide it.
     */
    public void getOssToken(String path){
        mView.showDialog("图片上传中");
        fileModel.getOssToken(new JsonCallback<BaseData<OssVo>>() {
            @Override
            public void onSuccess(BaseData<OssVo> data) {
                // A success with no token data ends the chain with a message, since there is
                // nothing to upload with.
                if (data.getData() != null){
                    uploadImage(data.getData(), path);
                }else {
                    mView.dismiss();
                    mView.showToast("获取上传token失败");
                }
            }

            @Override
            public void onTokenInvalid(BaseData<OssVo> data) {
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
     * The upload returns the stored file's key, which becomes the emoji's image URL.
     */
    private void uploadImage(OssVo ossVo, String path){
        fileModel.uploadFile(ossVo, path, FileType.animEmoji, new SingleFileUploadCallback() {
            @Override
            public void onUploadSuccess(String data) {
                updateAnimEmoji(data);
            }

            @Override
            public void onUploadFailed() {
                mView.dismiss();
                mView.showToast("文件上传失败");
            }
        });
    }

    /**
     * The showDialog inside selectAnimEmoji, followed by its finish, closes the dialog left open
     * since the token step.
     */
    private void updateAnimEmoji(String key){
        Map<String, String> reqi = new HashMap<>();
        reqi.put("imageUrl", key);
        chatModel.uploadAnimEmoji(reqi, new JsonCallback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                selectAnimEmoji();
                EventBus.getDefault().post(EventName.EVENT_REFRESH_ANIM_EMOJI);
            }

            @Override
            public void onTokenInvalid(BaseData data) {
                mView.dismiss();
                super.onTokenInvalid(data);
            }

            @Override
            public void onFail(BaseData data) {
                mView.dismiss();
                super.onFail(data);
            }
        });
    }

    /**
     * ids is passed as given; the server defines its format. On success the list is reloaded.
     */
    public void deleteAnimEmoji(String ids){
        Map<String, String> params = new HashMap<>();
        params.put("ids", ids);
        chatModel.deleteAnimEmoji(params, new JsonCallback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                selectAnimEmoji();
                EventBus.getDefault().post(EventName.EVENT_REFRESH_ANIM_EMOJI);
            }
        });
    }

    /**
     * The order of ids sets the new order. On success the list is reloaded.
     */
    public void sortAnimEmoji(String ids){
        Map<String, String> params = new HashMap<>();
        params.put("ids", ids);
        chatModel.sortAnimEmoji(params, new JsonCallback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                selectAnimEmoji();
                EventBus.getDefault().post(EventName.EVENT_REFRESH_ANIM_EMOJI);
            }
        });
    }
}
