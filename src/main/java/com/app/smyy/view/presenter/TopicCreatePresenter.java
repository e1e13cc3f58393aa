/*
 * Creates a topic with a chosen avatar image for TopicCreateActivity. openAlbum lets the user pick
 * one image and reports its local path to the view. Creating the topic with an avatar is a chain
 * of three steps: selectOssToken fetches an upload token, uploadImage uploads the file with it,
 * and createTopic sends the params with the uploaded "avatar" path added. createTopic can also be
 * called on its own. Each failure step dismisses the dialog and shows a toast or falls back to the
 * base callback.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.OssVo;
import com.app.smyy.enums.FileType;
import com.app.smyy.event.EventName;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.network.callback.SingleFileUploadCallback;
import com.app.smyy.pictureselector.GlideEngine;
import com.app.smyy.pictureselector.ImageCompressEngine;
import com.app.smyy.pictureselector.ImageCropEngine;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.view.activity.TopicCreateActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.FileModel;
import com.app.smyy.view.model.TopicModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TopicCreatePresenter extends BasePresenter {

    private final TopicCreateActivity mView;
    private final FileModel fileModel;
    private final TopicModel topicModel;

    public TopicCreatePresenter(TopicCreateActivity view) {
        super(view);
        this.mView = view;
        this.fileModel = new FileModel(view);
        this.topicModel = new TopicModel();
    }

    // 打开相册
    public void openAlbum() {
        // Opens an image-only gallery with the camera entry shown, single selection, and compress
        // and crop engines attached.
        PictureSelector.create(mView)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(true)
                .setCompressEngine(new ImageCompressEngine())
                .setSelectionMode(1)
                .setCropEngine(new ImageCropEngine(mView, 1, 1))
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> localMedia) {
                        // Only the first selected item is used. An empty result does nothing.
                        if (ListUtils.isListNotEmpty(localMedia)) {
                            LocalMedia media = localMedia.get(0);
                            String path;
                            // Path choice: a crop with no compression gives the crop path; any
                            // compression gives the compressed path; otherwise the original path
                            // is used.
                            if (media.isCut() && !media.isCompressed()) {
                                // 裁剪过
                                path = media.getCutPath();
                            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                                path = media.getCompressPath();
                            } else {
                                // 原图地址
                                path = media.getRealPath();
                            }
                            mView.onGetAvatarPathSuccess(path);
                        }
                    }

                    // Cancelling the picker is ignored, so the view keeps its previous avatar.
                    @Override
                    public void onCancel() {

                    }
                });
    }

    // 获取OSS Token
    public void selectOssToken(Map<String, Object> params, String path) {
        // The dialog shown here stays open through the upload. It is closed on failure, or by
        // createTopic's finish().
        mView.showDialog();
        fileModel.getOssToken(new JsonCallback<BaseData<OssVo>>() {

            @Override
            public void onSuccess(BaseData<OssVo> data) {
                // A successful response with no OssVo is treated as a failure, so the upload is
                // not tried.
                if (data.getData() != null) {
                    uploadImage(data.getData(), params, path);
                } else {
                    mView.dismiss();
                    mView.showToast("获取上传token失败");
                }
            }

            // The dialog is dismissed before the base class handles an invalid token.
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

    // 上传图片
    private void uploadImage(OssVo ossVo, Map<String, Object> params, String path) {
        // The image is uploaded under the topicAvatar file type using the token fetched just
        // before.
        fileModel.uploadFile(ossVo, path, FileType.topicAvatar, new SingleFileUploadCallback() {
            @Override
            public void onUploadSuccess(String filePath) {
                // The caller's params map is changed in place: the uploaded path is added as
                // "avatar" before creation.
                params.put("avatar", filePath);
                createTopic(params);
            }

            @Override
            public void onUploadFailed() {
                mView.dismiss();
                mView.showToast("文件上传失败");
            }
        });
    }

    // 创建群组
    public void createTopic(Map<String, Object> params) {
        // showDialog is called again even when reached from the upload chain; the finish() below
        // dismisses it.
        mView.showDialog();
        topicModel.createTopic(params, new JsonCallback<BaseData>() {

            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData data) {
                mView.showToast("创建成功");
                // EVENT_TOPIC_CREATE is posted so that list screens can reload before this
                // activity closes.
                EventBus.getDefault().post(EventName.EVENT_TOPIC_CREATE);
                mView.finish();
            }
        });
    }
}
