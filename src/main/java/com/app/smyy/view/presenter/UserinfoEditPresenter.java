/*
 * Serves the profile edit screen: picks and uploads an image, loads the province, city and area
 * list, and saves a profile map that the activity builds. Unlike the back-image flow, a finished
 * upload only reports its URL to the activity, routed by the type passed to chooseAvatar: 1 for
 * the avatar, 2 for the back image. Saving is a separate call made by the activity. Each request
 * opens the loading dialog and closes it in finish or in the failure branches.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.OssVo;
import com.app.smyy.bean.Province;
import com.app.smyy.enums.FileType;
import com.app.smyy.event.EventName;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.network.callback.SingleFileUploadCallback;
import com.app.smyy.pictureselector.GlideEngine;
import com.app.smyy.pictureselector.ImageCompressEngine;
import com.app.smyy.pictureselector.ImageCropEngine;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.view.activity.UserinfoEditActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.FileModel;
import com.app.smyy.view.model.SystemModel;
import com.app.smyy.view.model.UserModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UserinfoEditPresenter extends BasePresenter {

    private final UserinfoEditActivity mView;

    /**
     * 文件数据模型
     */
    private final FileModel fileModel;

    private final SystemModel systemModel;

    private final UserModel userModel;

    public UserinfoEditPresenter(UserinfoEditActivity activity) {
        super(activity);
        mView = activity;
        fileModel = new FileModel(activity);
        systemModel = new SystemModel();
        userModel = new UserModel();
    }

    /**
     * 从相册选择图片
     */
    public void chooseAvatar(int type) {
        // type only decides which activity callback gets the uploaded URL; the picker settings are
        // the same for both (square crop, single selection, camera offered).
        PictureSelector.create(mView)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(true)
                .setCompressEngine(new ImageCompressEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setCropEngine(new ImageCropEngine(mView, 1.0f, 1.0f))
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (ListUtils.isListNotEmpty(result)) {
                            LocalMedia media = result.get(0);
                            String path;
                            // Same choice of output file as in the back-image flow: a cut-only
                            // image uses the crop path, any compressed result uses the compress
                            // path, and otherwise the original path is used.
                            if (media.isCut() && !media.isCompressed()) {
                                // 裁剪过
                                path = media.getCutPath();
                            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                                path = media.getCompressPath();
                            } else {
                                // 原图
                                path = media.getRealPath();
                            }
                            // Not reached when the user cancels or returns nothing, so no dialog
                            // is opened in those cases.
                            selectOssToken(path, type);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 获取上传文件token
     */
    private void selectOssToken(String path, int type) {
        // The dialog opened here is closed either by a token failure or by the upload callback in
        // uploadImage.
        mView.showDialog();
        fileModel.getOssToken(new JsonCallback<BaseData<OssVo>>() {

            @Override
            public void onSuccess(BaseData<OssVo> data) {
                // A missing OssVo in a success response is handled as a failure: the dialog is
                // closed and a toast shown.
                if (data.getData() != null) {
                    uploadImage(data.getData(), path, type);
                } else {
                    mView.dismiss();
                    mView.showToast("\u83b7\u53d6\u4e0a\u4f20token\u5931\u8d25");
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
     * 上传图片
     */
    private void uploadImage(OssVo ossVo, String path, int type) {
        fileModel.uploadFile(ossVo, path, FileType.userAvatar, new SingleFileUploadCallback() {
            @Override
            public void onUploadSuccess(String data) {
                // The dialog is closed before dispatching, because this flow ends at the upload
                // and saves nothing.
                mView.dismiss();
                // Example: chooseAvatar(2) leads to onUploadBackImageSuccess(url). A type other
                // than 1 or 2 closes the dialog and reports nothing.
                if (type == 1) {
                    mView.onUploadAvatarImageSuccess(data);
                } else if (type == 2) {
                    mView.onUploadBackImageSuccess(data);
                }
            }

            @Override
            public void onUploadFailed() {
                mView.dismiss();
                mView.showToast("\u6587\u4ef6\u4e0a\u4f20\u5931\u8d25");
            }
        });
    }

    /**
     * 获取省市区选择列表
     */
    public void selectPcd() {
        // The dialog is closed in finish, after onSuccess has handed the list to the activity.
        mView.showDialog();
        systemModel.selectPcd(new JsonCallback<BaseData<List<Province>>>() {

            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<List<Province>> data) {
                // The list is passed as the server returned it, which may be null.
                mView.onGetPcdSuccess(data.getData());
            }
        });
    }

    /**
     * 保存用户信息
     */
    public void saveUserinfo(Map<String, Object> params) {
        // params go to the server as given; this method adds no fields.
        mView.showDialog();
        userModel.saveUserinfo(params, new JsonCallback<BaseData>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData data) {
                // The activity gets no callback with data here, only the toast and the
                // EVENT_REFRESH_USERINFO broadcast to subscribers.
                mView.showToast("\u4fdd\u5b58\u6210\u529f");
                EventBus.getDefault().post(EventName.EVENT_REFRESH_USERINFO);
            }
        });
    }
}
