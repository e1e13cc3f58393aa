/*
 * Handles publishing a moment with images. Pictures come from the gallery or the camera through
 * PictureSelector and are returned to the activity as local file paths. On publish, getOssToken
 * fetches upload credentials, uploadImages sends the files through FileModel, and publishMoment
 * sends the form with the uploaded addresses joined into one string. Each step starts the next
 * from its success callback, and a failure closes the dialog and stops the chain. A successful
 * publish posts EVENT_PUBLISH_MOMENT on EventBus and closes the activity.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.OssVo;
import com.app.smyy.enums.FileType;
import com.app.smyy.event.EventName;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.network.callback.MultiFileUploadCallback;
import com.app.smyy.pictureselector.GlideEngine;
import com.app.smyy.pictureselector.ImageCompressEngine;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.view.activity.MomentPublishActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.FileModel;
import com.app.smyy.view.model.MomentModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MomentPublishPresenter extends BasePresenter {
    private final MomentPublishActivity mView;
    private final FileModel fileModel;
    private final MomentModel momentModel;

    public MomentPublishPresenter(MomentPublishActivity view) {
        super(view);
        mView = view;
        fileModel = new FileModel(view);
        momentModel = new MomentModel();
    }

    /**
     * 打开相册
     *
     * @param max 同时选择的最大数量
     */
    public void openAlbum(int max) {

        // 进入相册
        PictureSelector.create(mView)
                .openGallery(SelectMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .setImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isDisplayCamera(false)
                .setCompressEngine(new ImageCompressEngine())// 开启压缩，才展示压缩后的图片，否则展示原图
                .setSelectionMode(SelectModeConfig.MULTIPLE)// 多选 or 单选
                .setMaxSelectNum(max)// 最大图片选择数量 int
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty result produces no call to the view.
                        if (ListUtils.isListNotEmpty(result)) {
                            List<String> pathList = new ArrayList<>();
                            for (int i = 0; i < result.size(); i++) {
                                LocalMedia media = result.get(i);
                                String path;
                                // Each image's path is chosen like this: a cropped but
                                // uncompressed image uses the crop path, any compressed image uses
                                // the compress path, and the rest use the real path. For example,
                                // cut true and compressed true gives the compress path, while cut
                                // false and compressed false gives the real path.
                                if (media.isCut() && !media.isCompressed()) {
                                    path = media.getCutPath();
                                } else if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                                    path = media.getCompressPath();
                                } else {
                                    path = media.getRealPath();
                                }
                                pathList.add(path);
                            }
                            mView.onGetImageSuccess(pathList);
                        }

                    }

                    // Cancelling reports nothing to the activity.
                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 拍照
     */
    public void takePhoto() {
        PictureSelector.create(mView)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(new ImageCompressEngine())// 开启压缩
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    // Uses the same path rules as the gallery result. The camera picker here sets
                    // no image engine and no selection limit.
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (ListUtils.isListNotEmpty(result)) {
                            List<String> pathList = new ArrayList<>();
                            for (int i = 0; i < result.size(); i++) {
                                LocalMedia media = result.get(i);
                                String path;
                                if (media.isCut() && !media.isCompressed()) {
                                    path = media.getCutPath();
                                } else if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                                    path = media.getCompressPath();
                                } else {
                                    path = media.getRealPath();
                                }
                                pathList.add(path);
                            }
                            mView.onGetImageSuccess(pathList);
                        }

                    }

                    @Override
                    public void onCancel() {

                    }
                });


    }

    /**
     * 获取oss token
     *
     * @param params 发布动态请求参数
     */
    public void getOssToken(Map<String, Object> params, List<String> pathList) {
        // The dialog opened here stays up through the upload. It is closed by whichever step
        // fails, or by the finish of publishMoment. params and pathList are carried unchanged to
        // the later steps.
        mView.showDialog("图片上传中");
        fileModel.getOssToken(new JsonCallback<BaseData<OssVo>>() {
            @Override
            public void onSuccess(BaseData<OssVo> data) {
                if (data.getData() != null) {
                    uploadImages(data.getData(), params, pathList);
                } else {
                    mView.dismiss();
                    mView.showToast("获取上传token失败");
                }
            }

            /**
             * token失效回调，可以重新登录
             *
             * @param data 请求结果
             */
            @Override
            public void onTokenInvalid(BaseData<OssVo> data) {
                // The dialog is closed before the base token handling runs.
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
     * 图片上传
     *
     * @param ossVo oss信息
     */
    private void uploadImages(OssVo ossVo, Map<String, Object> params, List<String> pathList) {
        // On success, data holds the uploaded file addresses, and these replace the local paths in
        // the publish request. A reported upload failure stops the chain with a toast, and the
        // moment is not published.
        fileModel.uploadFiles(ossVo, pathList, FileType.goodImage, new MultiFileUploadCallback() {
            @Override
            public void onUploadSuccess(List<String> data) {
                publishMoment(params, data);
            }

            @Override
            public void onUploadFailed() {
                mView.dismiss();
                mView.showToast("图片上传失败");
            }
        });
    }

    /**
     * 发布动态
     *
     * @param params 参数
     */
    public void publishMoment(Map<String, Object> params, List<String> pathList) {
        // publishMoment is public, so it can also be called without the upload chain. It writes
        // resUrl, the comma-joined list, into the caller's own params map.
        mView.showDialog("动态发布中");
        params.put("resUrl", ListUtils.stringListAppend(pathList, ","));
        momentModel.publishMoment(params, new JsonCallback<BaseData>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData data) {
                mView.showToast("发布成功");
                // The event carries only the name constant and no moment data. finish then closes
                // the screen.
                EventBus.getDefault().post(EventName.EVENT_PUBLISH_MOMENT);
                mView.finish();
            }
        });
    }
}
