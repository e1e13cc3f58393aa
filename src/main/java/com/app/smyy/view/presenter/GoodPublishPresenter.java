/*
 * Runs the product-publishing flow for GoodPublishActivity: pick images, upload them, then publish
 * the post. openAlbum returns local image paths to the view. getOssToken starts the upload: it
 * fetches a token and passes it to uploadImages, which calls publishGood with the remote URLs on
 * success. The caller's map travels through all three steps until publishGood adds the image URLs
 * to it. One loading dialog spans the chain; its text changes at the publish step, and it is
 * closed by publishGood's finish or by a failure branch.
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
import com.app.smyy.view.activity.GoodPublishActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.FileModel;
import com.app.smyy.view.model.MomentModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GoodPublishPresenter extends BasePresenter {

    private final GoodPublishActivity mView;

    private final FileModel fileModel;
    private final MomentModel momentModel;

    public GoodPublishPresenter(GoodPublishActivity view){
        super(view);
        mView = view;

        fileModel = new FileModel(view);
        momentModel = new MomentModel();
    }

    /**
     * Opens the gallery for images only, with the camera entry and compression enabled, capped at
     * maxSelectNum picks. An empty or cancelled selection never reaches the view.
     */
    public void openAlbum(int maxSelectNum) {
        PictureSelector.create(mView)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(true)
                .setCompressEngine(new ImageCompressEngine())
                .setSelectionMode(2)
                .setMaxSelectNum(maxSelectNum)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (ListUtils.isListNotEmpty(result)) {
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < result.size(); i++) {
                                LocalMedia localMedia = result.get(i);
                                String photo;
                                // Chooses which file path to keep for each image. A cut but
                                // uncompressed image uses its cut path. The second test reduces to
                                // isCompressed(), so a compressed image uses its compressed path
                                // whether cut or not. Otherwise the real path is used.
                                if (localMedia.isCut() && !localMedia.isCompressed()) {
                                    photo = localMedia.getCutPath();
                                } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                                    photo = localMedia.getCompressPath();
                                } else {
                                    photo = localMedia.getRealPath();
                                }
                                list.add(photo);
                            }
                            mView.onGetImageSuccess(list);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * The map holds the post's fields, and photo holds local paths such as those from openAlbum.
     * Missing token data is treated as a failure: the dialog closes and a toast is shown instead
     * of uploading.
     */
    public void getOssToken(Map<String, Object> map, List<String> photo) {
        mView.showDialog("图片上传中");
        fileModel.getOssToken(new JsonCallback<BaseData<OssVo>>() {
            @Override
            public void onSuccess(BaseData<OssVo> response) {
                if (response.getData() != null) {
                    uploadImages(response.getData(), map, photo);
                } else {
                    mView.dismiss();
                    mView.showToast("获取上传token失败");
                }
            }

            @Override
            public void onTokenInvalid(BaseData<OssVo> response) {
                mView.dismiss();
                super.onTokenInvalid(response);
            }

            @Override
            public void onFail(BaseData<OssVo> response) {
                mView.dismiss();
                super.onFail(response);
            }
        });
    }

    /**
     * Uploads the files as FileType.goodImage. A failed upload closes the dialog and stops before
     * anything is published.
     */
    private void uploadImages(OssVo ossVo, Map<String, Object> map, List<String> photo) {
        fileModel.uploadFiles(ossVo, photo, FileType.goodImage, new MultiFileUploadCallback() {
            @Override
            public void onUploadSuccess(List<String> imgUrlList) {
                publishGood(map, imgUrlList);
            }

            @Override
            public void onUploadFailed() {
                mView.dismiss();
                mView.showToast("图片上传失败");
            }
        });
    }

    /**
     * Changes the caller's map by adding resUrl, the uploaded URLs joined by
     * ListUtils.stringListAppend with a comma separator, before sending it. On success it shows a
     * toast, posts EVENT_PUBLISH_GOOD and closes the activity; the dialog is closed in finish.
     */
    public void publishGood(Map<String, Object> map, List<String> imgUrlList) {
        mView.showDialog("产品发布中");
        map.put("resUrl", ListUtils.stringListAppend(imgUrlList, ","));
        momentModel.publishMoment(map, new JsonCallback<BaseData>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData response) {
                mView.showToast("发布成功");
                EventBus.getDefault().post(EventName.EVENT_PUBLISH_GOOD);
                mView.finish();
            }
        });
    }
}
