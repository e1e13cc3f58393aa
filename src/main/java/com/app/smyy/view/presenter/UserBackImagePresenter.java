/*
 * Lets the user pick one image from the gallery or camera, crop it square, upload it, and save it
 * as the profile back image. The steps run as a chain: chooseAvatar, then selectOssToken, then
 * uploadImage, then saveUserinfo, and each one starts from the previous step's callback. The
 * Userinfo passed to chooseAvatar travels the whole chain, so the full profile is sent again with
 * only uBackimg replaced. The loading dialog opened before the token request stays open through
 * the upload and is closed on the failure branches or in the save request's finish.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.OssVo;
import com.app.smyy.bean.Userinfo;
import com.app.smyy.enums.FileType;
import com.app.smyy.event.EventName;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.network.callback.SingleFileUploadCallback;
import com.app.smyy.pictureselector.GlideEngine;
import com.app.smyy.pictureselector.ImageCompressEngine;
import com.app.smyy.pictureselector.ImageCropEngine;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.UserBackImageActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.FileModel;
import com.app.smyy.view.model.UserModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UserBackImagePresenter extends BasePresenter {

    private final UserBackImageActivity mView;

    /**
     * 文件数据模型
     */
    private final FileModel fileModel;

    private final UserModel userModel;

    public UserBackImagePresenter(UserBackImageActivity activity) {
        super(activity);
        mView = activity;
        fileModel = new FileModel(activity);
        userModel = new UserModel();
    }

    /**
     * 从相册选择图片
     */
    public void chooseAvatar(Userinfo userinfo) {
        // The crop engine gets a 1.0 by 1.0 ratio, so the result is square; single selection mode
        // means at most one image comes back, and the gallery also offers the camera.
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
                        // Nothing happens on an empty result; otherwise only the first entry is
                        // used.
                        if (ListUtils.isListNotEmpty(result)) {
                            LocalMedia media = result.get(0);
                            String path;
                            // Picks the file that was actually produced. Cut but not compressed
                            // gives getCutPath; cut and compressed falls to the second branch and
                            // gives getCompressPath; neither gives getRealPath.
                            if (media.isCut() && !media.isCompressed()) {
                                // 裁剪过
                                path = media.getCutPath();
                            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                                path = media.getCompressPath();
                            } else {
                                // 原图
                                path = media.getRealPath();
                            }
                            selectOssToken(path, userinfo);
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
    private void selectOssToken(String path, Userinfo userinfo) {
        // The dialog is opened here, not in uploadImage or saveUserinfo, so it covers all three
        // network steps.
        mView.showDialog();
        fileModel.getOssToken(new JsonCallback<BaseData<OssVo>>() {

            @Override
            public void onSuccess(BaseData<OssVo> data) {
                // A success response without an OssVo body counts as a failure. The dialog is
                // closed and a toast is shown, because no upload can start.
                if (data.getData() != null) {
                    uploadImage(data.getData(), path, userinfo);
                } else {
                    mView.dismiss();
                    mView.showToast("\u83b7\u53d6\u4e0a\u4f20token\u5931\u8d25");
                }
            }

            // Closes the dialog before the base class handling runs, so it doesn't stay open when
            // the token is invalid.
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
    private void uploadImage(OssVo ossVo, String path, Userinfo userinfo) {
        // The back image is uploaded with FileType.userAvatar. The string handed to
        // onUploadSuccess is used unchanged as the new uBackimg value.
        fileModel.uploadFile(ossVo, path, FileType.userAvatar, new SingleFileUploadCallback() {
            @Override
            public void onUploadSuccess(String data) {
                // The dialog is left open here, because saveUserinfo closes it in finish.
                saveUserinfo(data, userinfo);
            }

            @Override
            public void onUploadFailed() {
                mView.dismiss();
                mView.showToast("\u6587\u4ef6\u4e0a\u4f20\u5931\u8d25");
            }
        });
    }

    /**
     * 保存用户信息
     */
    private void saveUserinfo(String backImage, Userinfo userinfo) {
        // Builds the whole profile from userinfo, so the save request sends every listed field
        // again and only uBackimg takes the new upload result.
        Map<String, Object> params = new HashMap<>();
        params.put("uProvinceId", userinfo.getuProvinceId());
        params.put("uCityId", userinfo.getuCityId());
        params.put("uAreaId", userinfo.getuAreaId());
        params.put("address", userinfo.getAddress());
        // Each tag is stamped with the current user id, which changes the caller's tag objects in
        // place. When the list is empty, the tagList key is left out.
        if (ListUtils.isListNotEmpty(userinfo.getTagList())) {
            for (int i = 0; i < userinfo.getTagList().size(); i++) {
                userinfo.getTagList().get(i).setUttUId(UserUtils.getInstance().getUserId());
            }
            params.put("tagList", userinfo.getTagList());
        }
        params.put("uBirthday", userinfo.getuBirthday());
        params.put("uHeadimg", userinfo.getuHeadimg());
        params.put("uBackimg", backImage);
        params.put("uNickname", userinfo.getuNickname());
        // getuSex() must not be null, since getGender is called on it directly.
        params.put("uSex", userinfo.getuSex().getGender());
        params.put("uSign", userinfo.getuSign());

        userModel.saveUserinfo(params, new JsonCallback<BaseData>() {
            // Calls super.finish first, then closes the dialog opened in selectOssToken, whether
            // the save succeeded or not.
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData data) {
                // On success the activity receives the new image value, and EVENT_REFRESH_USERINFO
                // is posted so that other subscribers can reload the user info.
                mView.showToast("\u4fdd\u5b58\u6210\u529f");
                mView.onChangeBackImageSuccess(backImage);
                EventBus.getDefault().post(EventName.EVENT_REFRESH_USERINFO);
            }
        });
    }
}
