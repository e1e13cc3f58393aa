/*
 * Serves the feedback and report screen: picking album images, loading feedback types, uploading
 * images and submitting. Submitting with images is a chain. getOssToken fetches an upload token,
 * uploadLicenseImages uploads all paths with it, the returned URLs go into the params map, and the
 * chain ends in feedback or report depending on the FeedbackType. The upload dialog stays open
 * across the token and upload steps and is dismissed on each failure branch. The submit step then
 * shows its own dialog and closes it in finish.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.OssVo;
import com.app.smyy.bean.SystemDict;
import com.app.smyy.enums.FeedbackType;
import com.app.smyy.enums.FileType;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.network.callback.MultiFileUploadCallback;
import com.app.smyy.pictureselector.GlideEngine;
import com.app.smyy.pictureselector.ImageCompressEngine;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.view.activity.FeedbackActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.FileModel;
import com.app.smyy.view.model.SystemModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FeedbackPresenter extends BasePresenter {
    private final FileModel fileModel;
    private final SystemModel systemModel;

    private final FeedbackActivity mView;

    public FeedbackPresenter(FeedbackActivity view) {
        super(view);
        mView = view;
        systemModel = new SystemModel();
        // FileModel is built with the activity as its argument, while SystemModel needs none.
        fileModel = new FileModel(view);
    }

    /*相册选择图片*/
    public void openAlbum(int selectMaxCount){
        // The gallery opens for images only, with a camera entry, the compression engine and
        // multiple selection capped at selectMaxCount. The chosen items arrive asynchronously in
        // onResult.
        PictureSelector.create(mView)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(true)
                .setCompressEngine(new ImageCompressEngine())
                .setSelectionMode(SelectModeConfig.MULTIPLE)// 多选
                .setMaxSelectNum(selectMaxCount)
                .forResult(new OnResultCallbackListener<LocalMedia>() {

                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty selection produces no view call at all, so the view keeps its
                        // previous images.
                        if (ListUtils.isListNotEmpty(result)){
                            List<String> pathList = new ArrayList<>();
                            for (int i = 0; i < result.size(); i++) {
                                LocalMedia media = result.get(i);
                                String path;
                                // Each item gets one path. A compressed item uses the compress
                                // path whether or not it was cut; an item that was cut but not
                                // compressed uses the cut path; everything else uses the real
                                // path. For example, an item that is both cut and compressed fails
                                // this first test and takes the compress path.
                                if (media.isCut() && !media.isCompressed()) {
                                    // 裁剪过
                                    path = media.getCutPath();
                                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                                    path = media.getCompressPath();
                                } else {
                                    // 原图
                                    path = media.getRealPath();
                                }
                                pathList.add(path);
                            }
                            mView.onGetImageSuccess(pathList);
                        }
                    }

                    // Cancelling the picker leaves the view untouched.
                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 获取意见类型
     * */
    public void selectFeedbackType(String code){
        // The code argument picks which system dictionary is loaded; failures only close the
        // dialog through finish.
        mView.showDialog();
        systemModel.selectSystemDict(code, new JsonCallback<BaseData<List<SystemDict>>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<List<SystemDict>> data) {
                mView.onGetFeedbackTypeSuccess(data.getData());
            }
        });
    }

    /**
     * 获取上传token
     * */
    public void getOssToken(FeedbackType type,Map<String,Object> params,List<String> pathList){
        // This dialog is not closed in a finish hook because on success it must stay up through
        // the upload step. Each failure branch dismisses it instead.
        mView.showDialog("图片上传中");
        fileModel.getOssToken(new JsonCallback<BaseData<OssVo>>() {
            @Override
            public void onSuccess(BaseData<OssVo> data) {
                // A successful response without an OssVo ends the chain with a toast instead of
                // starting the upload.
                if (data.getData() != null){
                    uploadLicenseImages(data.getData(),type,params,pathList);
                }else {
                    mView.dismiss();
                    mView.showToast("获取上传token失败");
                }
            }

            @Override
            public void onTokenInvalid(BaseData<OssVo> data) {
                // The dialog is dismissed before the base token-invalid handling runs, so the
                // screen does not stay blocked.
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

    /*上传图片*/
    private void uploadLicenseImages(OssVo ossVo, FeedbackType type, Map<String,Object> params, List<String> pathList){
        // Every path is uploaded under FileType.realNameImage, whatever the feedback type is.
        fileModel.uploadFiles(ossVo,pathList,FileType.realNameImage, new MultiFileUploadCallback() {
            @Override
            public void onUploadSuccess(List<String> data) {
                // Any type other than FEEDBACK is treated as a report. The URLs, joined by
                // ListUtils.stringListAppend with a comma separator, go under warnImage and report
                // is called. For FEEDBACK they go under resUrl and feedback is called.
                if (type == FeedbackType.FEEDBACK){
                    params.put("resUrl",ListUtils.stringListAppend(data,","));
                    // The upload dialog is not dismissed on this success path. feedback or report
                    // opens its own dialog and its finish hook closes it.
                    feedback(params);
                }else {
                    params.put("warnImage",ListUtils.stringListAppend(data,","));
                    report(params);
                }
            }

            @Override
            public void onUploadFailed() {
                // A failed upload ends the chain here, and nothing is submitted.
                mView.dismiss();
                mView.showToast("图片上传失败");
            }
        });
    }

    /**
     * 意见反馈
     * */
    public void feedback(Map<String,Object> params){
        // On success the view is told about the submission; on failure only the finish hook runs
        // and the dialog closes.
        mView.showDialog("意见反馈中");
        systemModel.feedback(params, new JsonCallback<BaseData>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData data) {
                mView.showToast("感谢您的宝贵意见");
                mView.onFeedbackSubmitSuccess();
            }
        });
    }

    /**
     * 举报
     * */
    public void report(Map<String,Object> params){
        // report reuses the feedback dialog text, and on success it finishes the activity directly
        // without a view callback.
        mView.showDialog("意见反馈中");
        systemModel.report(params, new JsonCallback<BaseData>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData data) {
                mView.showToast("我们已收到您的举报");
                mView.finish();
            }
        });
    }
}
