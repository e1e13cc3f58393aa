/*
 * Drives real-name verification for personal and business accounts. It queries saved verification
 * info, lets the user pick ID-card or license photos from the gallery, uploads them with a storage
 * token fetched first, and submits the form. Each upload is a chain: getOssToken, then uploadFile
 * or uploadFiles. The dialog shown before the token request stays up across both steps, so each
 * end of the chain closes it itself. For business licenses the chain goes on into
 * saveBusinessRealNameInfo. Each successful save re-queries the matching info, so the view shows
 * what the server now holds.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.BusinessRealNameInfo;
import com.app.smyy.bean.OssVo;
import com.app.smyy.bean.PersonalRealNameInfo;
import com.app.smyy.enums.FileType;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.network.callback.MultiFileUploadCallback;
import com.app.smyy.network.callback.SingleFileUploadCallback;
import com.app.smyy.pictureselector.GlideEngine;
import com.app.smyy.pictureselector.ImageCompressEngine;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.view.activity.RealNameActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.FileModel;
import com.app.smyy.view.model.UserModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RealNamePresenter extends BasePresenter {

    private final RealNameActivity mView;
    private final UserModel userModel;
    private final FileModel fileModel;

    public RealNamePresenter(RealNameActivity mView) {
        super(mView);
        this.mView = mView;
        this.userModel = new UserModel();
        // Unlike UserModel, FileModel is built with the activity.
        this.fileModel = new FileModel(mView);
    }

    /**
     * Passes getData() to the view as is, without a null check, and closes the dialog in finish.
     */
    public void selectPersonalRealNameInfo() {
        mView.showDialog();
        userModel.selectPersonalRealNameInfo(new JsonCallback<BaseData<PersonalRealNameInfo>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<PersonalRealNameInfo> result) {
                mView.onGetPersonalRealNameInfo(result.getData());
            }
        });
    }

    /**
     * type selects which business record is fetched. saveBusinessRealNameInfo calls this again
     * with the type from its params after a successful save.
     */
    public void selectBusinessRealNameInfo(int type) {
        mView.showDialog();
        userModel.selectBusinessRealNameInfo(type, new JsonCallback<BaseData<BusinessRealNameInfo>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<BusinessRealNameInfo> result) {
                mView.onGetBusinessRealNameInfo(result.getData());
            }
        });
    }

    /**
     * Opens a single-pick gallery with the camera tile shown and compression enabled. The chosen
     * path starts the ID-card upload at once, and type is carried through unchanged to
     * onUploadIdCardImageSuccess.
     */
    public void selectIdCard(int type) {
        // 进入相册
        PictureSelector.create(mView)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(true)
                .setCompressEngine(new ImageCompressEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A result the check treats as empty starts no upload and shows no dialog.
                        if (ListUtils.isListNotEmpty(result)) {
                            LocalMedia image = result.get(0);
                            // The path comes from the last edit made to the image. If isCut and
                            // isCompressed are both true, the first test fails and the second
                            // passes, so the compressed path is used. If both are false, the real
                            // path is used.
                            String imagePath;
                            // 是否裁剪
                            if (image.isCut() && !image.isCompressed()) {
                                // 裁剪过
                                imagePath = image.getCutPath();
                            } else if (image.isCompressed() || (image.isCut() && image.isCompressed())) {
                                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                                imagePath = image.getCompressPath();
                            } else {
                                // 原图
                                imagePath = image.getRealPath();
                            }
                            // Unlike selectLicenseImage, the upload starts here instead of the
                            // path going back to the view first.
                            getOssTokenForUploadIdCardImage(type, imagePath);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * No finish hook closes the dialog here. On success it must stay up through the upload, so
     * each other outcome closes it explicitly.
     */
    public void getOssTokenForUploadIdCardImage(int type, String imagePath) {
        mView.showDialog("图片上传中");
        fileModel.getOssToken(new JsonCallback<BaseData<OssVo>>(){
            @Override
            public void onSuccess(BaseData<OssVo> result) {
                // A response with no data counts as failure. The dialog is closed here because no
                // upload will follow.
                if (result.getData() != null) {
                    uploadIdCardImage(result.getData(), type, imagePath);
                } else {
                    mView.dismiss();
                    mView.showToast("获取上传token失败");
                }
            }

            // A token-invalid response and a failure both close the dialog before the default
            // handling runs.
            @Override
            public void onTokenInvalid(BaseData<OssVo> result) {
                mView.dismiss();
                super.onTokenInvalid(result);
            }

            @Override
            public void onFail(BaseData<OssVo> result) {
                mView.dismiss();
                super.onFail(result);
            }
        });
    }

    /**
     * Uploads one file as FileType.realNameImage. Both outcomes end the chain, so both close the
     * dialog opened in getOssTokenForUploadIdCardImage.
     */
    private void uploadIdCardImage(OssVo ossVo, int type, String imagePath){
        fileModel.uploadFile(ossVo, imagePath, FileType.realNameImage, new SingleFileUploadCallback(){
            @Override
            public void onUploadSuccess(String resUrl) {
                mView.dismiss();
                mView.onUploadIdCardImageSuccess(type, resUrl);
            }

            @Override
            public void onUploadFailed() {
                mView.dismiss();
                mView.showToast("文件上传失败");
            }
        });
    }

    /**
     * Only collects paths and uploads nothing. Up to selectedCount images may be picked, and each
     * path is resolved with the same cut-or-compressed rule. The list goes to the view in the
     * order of the result. Uploading happens later through getOssTokenForUploadLicenseImage.
     */
    public void selectLicenseImage(int selectedCount) {
        // 进入相册
        PictureSelector.create(mView)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(true)
                .setCompressEngine(new ImageCompressEngine())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(selectedCount)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (ListUtils.isListNotEmpty(result)) {
                            List<String> imagePathList = new ArrayList<>();
                            for (int i = 0; i < result.size(); i++) {
                                LocalMedia image = result.get(i);
                                String imagePath;
                                // 是否裁剪
                                if (image.isCut() && !image.isCompressed()) {
                                    // 裁剪过
                                    imagePath = image.getCutPath();
                                } else if (image.isCompressed() || (image.isCut() && image.isCompressed())) {
                                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                                    imagePath = image.getCompressPath();
                                } else {
                                    // 原图
                                    imagePath = image.getRealPath();
                                }
                                imagePathList.add(imagePath);
                            }
                            mView.onGetImageSuccess(imagePathList);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Uses the same token-first chain as the ID-card upload. Here params carries the business
     * form, which is completed and submitted once the images are stored.
     */
    public void getOssTokenForUploadLicenseImage(Map<String, Object> params, List<String> imagePathList) {
        mView.showDialog("图片上传中");
        fileModel.getOssToken(new JsonCallback<BaseData<OssVo>>(){
            @Override
            public void onSuccess(BaseData<OssVo> result) {
                if (result.getData() != null) {
                    uploadLicenseImages(result.getData(), params, imagePathList);
                } else {
                    mView.dismiss();
                    mView.showToast("获取上传token失败");
                }
            }

            @Override
            public void onTokenInvalid(BaseData<OssVo> result) {
                mView.dismiss();
                super.onTokenInvalid(result);
            }

            @Override
            public void onFail(BaseData<OssVo> result) {
                mView.dismiss();
                super.onFail(result);
            }
        });
    }

    /**
     * On success the dialog is not closed here. saveBusinessRealNameInfo opens its own, and the
     * info refresh that follows the save ends the chain.
     */
    private void uploadLicenseImages(OssVo ossVo, Map<String, Object> params, List<String> imagePathList){
        fileModel.uploadFiles(ossVo, imagePathList, FileType.realNameImage, new MultiFileUploadCallback(){
            @Override
            public void onUploadSuccess(List<String> resUrlList) {
                // The uploaded URLs are joined with a comma as separator into the "resUrl" entry.
                // This writes into the caller's params map before it is submitted.
                params.put("resUrl", ListUtils.stringListAppend(resUrlList, ","));
                saveBusinessRealNameInfo(params);
            }

            @Override
            public void onUploadFailed() {
                mView.dismiss();
                mView.showToast("图片上传失败");
            }
        });
    }

    /**
     * Submits the personal form. Success does not close the dialog; it re-queries personal info,
     * whose finish hook closes it, so the view gets the stored record. Failure closes the dialog
     * and then runs the default handling.
     */
    public void savePersonalRealNameInfo(Map<String, Object> params) {
        mView.showDialog("认证提交中");
        userModel.savePersonalRealNameInfo(params, new JsonCallback<BaseData>(){
            @Override
            public void onSuccess(BaseData result) {
                mView.showToast("提交成功");
                selectPersonalRealNameInfo();
            }

            @Override
            public void onFail(BaseData result) {
                mView.dismiss();
                super.onFail(result);
            }
        });
    }

    /**
     * Reached directly or after the license upload chain. Failure closes the dialog before the
     * default handling.
     */
    public void saveBusinessRealNameInfo(Map<String, Object> params) {
        mView.showDialog("认证提交中");
        userModel.saveBusinessRealNameInfo(params, new JsonCallback<BaseData>(){
            @Override
            public void onSuccess(BaseData result) {
                mView.showToast("提交成功");
                // params must hold an Integer under "type", because it is cast and unboxed here. A
                // missing entry throws NullPointerException and another type throws
                // ClassCastException, and either happens after the save has already succeeded.
                selectBusinessRealNameInfo((Integer) params.get("type"));
            }

            @Override
            public void onFail(BaseData result) {
                mView.dismiss();
                super.onFail(result);
            }
        });
    }
}
