/*
 * Backs another user's personal page: it loads that user's profile and friend relation, follows or
 * blocks the user, and replaces the background image of a profile. Follow and block results are
 * not returned to the activity; they are posted as events on the default EventBus. Changing the
 * background is a chain of steps. chooseAvatar picks an image, selectOssToken opens the dialog and
 * fetches an upload token, uploadImage uploads the file, and saveUserinfo saves the whole profile
 * with the new image. Whichever step ends the chain, whether by failing or by finishing the save,
 * closes the dialog.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.FriendRelation;
import com.app.smyy.bean.OssVo;
import com.app.smyy.bean.Userinfo;
import com.app.smyy.enums.FileType;
import com.app.smyy.event.EventFollowUser;
import com.app.smyy.event.EventName;
import com.app.smyy.event.EventShieldUser;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.network.callback.SingleFileUploadCallback;
import com.app.smyy.pictureselector.GlideEngine;
import com.app.smyy.pictureselector.ImageCompressEngine;
import com.app.smyy.pictureselector.ImageCropEngine;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.PersonalMainPageActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.FileModel;
import com.app.smyy.view.model.FriendModel;
import com.app.smyy.view.model.UserModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人主页
 */
public class PersonalMainPagePresenter extends BasePresenter {
    private final PersonalMainPageActivity mView;

    private final UserModel userModel;
    private final FriendModel friendModel;

    private final FileModel fileModel;

    public PersonalMainPagePresenter(PersonalMainPageActivity view) {
        super(view);
        this.mView = view;

        userModel = new UserModel();
        friendModel = new FriendModel();

        fileModel = new FileModel(view);
    }

    //获取用户信息
    public void selectUserinfo(int userId) {
        // This query and the relation query show no dialog and do not override failure, so the
        // activity only ever hears of success.
        userModel.selectUserinfo(userId, new JsonCallback<BaseData<Userinfo>>() {
            @Override
            public void onSuccess(BaseData<Userinfo> data) {
                mView.onGetUserinfoSuccess(data.getData());
            }
        });
    }

    //查询好友关系信息
    public void selectFriendRelation(int userId) {
        friendModel.selectFriendRelation(userId, new JsonCallback<BaseData<FriendRelation>>() {
            @Override
            public void onSuccess(BaseData<FriendRelation> data) {
                mView.onGetFriendRelationSuccess(data.getData());
            }
        });
    }

    //关注用户
    public void followUser(int userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", userId);
        friendModel.followUser(params, new JsonCallback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                //发布关注用户事件
                EventBus.getDefault().post(new EventFollowUser(userId));
            }
        });
    }

    //屏蔽用户
    public void shieldUser(int userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", userId);
        friendModel.shieldUser(params, new JsonCallback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                //发布屏蔽用户事件
                UserUtils.getInstance().changeBlackUser("user-" + userId);
                EventBus.getDefault().post(new EventShieldUser(userId));
            }
        });
    }

    //选择背景
    public void chooseAvatar(Userinfo userinfo) {
        // The activity hosts the picker, which is limited to images and has a camera entry plus
        // compression and crop engines.
        PictureSelector.create(mView)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(true)
                .setCompressEngine(new ImageCompressEngine())
                .setSelectionMode(1)
                .setCropEngine(new ImageCropEngine(mView, 1.0F, 1.0F))
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first selected item is used. An empty result or a cancel does
                        // nothing, so no dialog is ever opened in that case.
                        if (ListUtils.isListNotEmpty(result)) {
                            LocalMedia localMedia = result.get(0);
                            String path;
                            // The path depends on what the picker did to the image. Cropped but
                            // not compressed gives the crop path, and neither cropped nor
                            // compressed gives the original path. Any compressed image, cropped or
                            // not, gives the compressed path.
                            if (localMedia.isCut() && !localMedia.isCompressed()) {
                                // 裁剪过
                                path = localMedia.getCutPath();
                            } else if (!localMedia.isCompressed() && (!localMedia.isCut() || !localMedia.isCompressed())) {
                                // 原图
                                path = localMedia.getRealPath();
                            } else {
                                // 压缩过
                                path = localMedia.getCompressPath();
                            }
                            //上传文件
                            selectOssToken(path, userinfo);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    //获取上传token
    private void selectOssToken(String path, Userinfo userinfo) {
        mView.showDialog();
        // There is no finish override here because on success the dialog must stay up while the
        // upload and save run. It is closed only on the failure paths of this callback.
        fileModel.getOssToken(new JsonCallback<BaseData<OssVo>>() {
            @Override
            public void onSuccess(BaseData<OssVo> data) {
                // A success response without token data also ends the chain: the dialog closes and
                // a toast is shown.
                if (data.getData() != null) {
                    uploadImage(data.getData(), path, userinfo);
                } else {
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

    //上传图片
    private void uploadImage(OssVo ossVo, String path, Userinfo userinfo) {
        fileModel.uploadFile(ossVo, path, FileType.userAvatar, new SingleFileUploadCallback() {
            @Override
            public void onUploadSuccess(String data) {
                // The string passed to onUploadSuccess becomes the new uBackimg value in the save
                // request.
                saveUserinfo(data, userinfo);
            }

            @Override
            public void onUploadFailed() {
                mView.dismiss();
                mView.showToast("文件上传失败");
            }
        });
    }

    //修改资料
    private void saveUserinfo(String backImage, Userinfo userinfo) {
        // The save sends the complete profile. Every field is copied from the given Userinfo
        // except uBackimg, so the other fields are sent again as they were.
        Map<String, Object> params = new HashMap<>();
        //地址
        params.put("uProvinceId", userinfo.getuProvinceId());
        params.put("uCityId", userinfo.getuCityId());
        params.put("uAreaId", userinfo.getuAreaId());
        params.put("address", userinfo.getAddress());
        //兴趣爱好
        if (ListUtils.isListNotEmpty(userinfo.getTagList())) {
            for (int i = 0; i < userinfo.getTagList().size(); i++) {
                userinfo.getTagList().get(i).setUttUId(UserUtils.getInstance().getUserId());
            }
            params.put("tagList", userinfo.getTagList());
        }
        //生日
        params.put("uBirthday", userinfo.getuBirthday());
        //头像
        params.put("uHeadimg", userinfo.getuHeadimg());
        //背景图片
        params.put("uBackimg", backImage);
        //昵称
        params.put("uNickname", userinfo.getuNickname());
        //性别
        params.put("uSex", userinfo.getuSex().getGender());
        //个性签名
        params.put("uSign", userinfo.getuSign());

        userModel.saveUserinfo(params, new JsonCallback<BaseData>() {
            @Override
            public void finish() {
                // The base finish runs first, then the dialog opened in selectOssToken closes,
                // ending the chain after either success or failure.
                super.finish();
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData data) {
                mView.showToast("保存成功");
                //推送信息
                EventBus.getDefault().post(EventName.EVENT_REFRESH_USERINFO);
            }
        });
    }

}
