/*
 * Lets ScanActivity pick one image from the gallery and hands the resolved local file path back to
 * the view. Nothing is uploaded or decoded here.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.pictureselector.GlideEngine;
import com.app.smyy.pictureselector.ImageCompressEngine;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.view.activity.ScanActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

public class ScanPresenter extends BasePresenter {

    private final ScanActivity mView;

    public ScanPresenter(ScanActivity mView) {
        super(mView);
        this.mView = mView;
    }

    /**
     * The picker is single-select with compression enabled. Unlike the real-name picker, it does
     * not call isDisplayCamera, so that setting keeps the picker's default.
     */
    public void openAlbum() {
        // 进入相册
        PictureSelector.create(mView)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new ImageCompressEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first item is read, because single selection is configured. A
                        // result the check treats as empty is ignored, and the view gets no
                        // callback.
                        if (ListUtils.isListNotEmpty(result)) {
                            LocalMedia image = result.get(0);
                            // A cut but uncompressed image gives the cut path, and any compressed
                            // image gives the compressed path. An image that is neither cut nor
                            // compressed falls through to the real path.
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
                            mView.onGetImageSuccess(imagePath);
                        }
                    }

                    // Cancelling does nothing, so the view is not told that no image was chosen.
                    @Override
                    public void onCancel() {

                    }
                });
    }
}
