/*
 * Decides at startup whether splash advert images must be downloaded again, by comparing the
 * server's advert list with the Advert rows that LitePal has stored. If the lists differ in size,
 * id, order number or dates, or a stored image file is missing or unreadable, all local images and
 * rows are deleted. The new list is then downloaded one image at a time. The activity gets
 * isNeed2Splash(true) only after a complete download, and false when nothing was downloaded or a
 * download failed. It also passes chat login results on to the activity.
 */
package com.app.smyy.view.presenter;

import android.os.Environment;
import android.text.TextUtils;

import com.app.smyy.bean.Advert;
import com.app.smyy.bean.BaseData;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.utils.DateUtils;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.view.activity.WelcomeActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.FileModel;
import com.app.smyy.view.model.SystemModel;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.List;

import org.litepal.LitePal;

public class WelcomePresenter extends BasePresenter {

    private final WelcomeActivity mView;

    private final SystemModel systemModel;
    private final FileModel fileModel;

    public WelcomePresenter(WelcomeActivity activity) {
        super(activity);
        mView = activity;
        systemModel = new SystemModel();
        fileModel = new FileModel(mView);
    }

    /**
     * 获取广告位图片
     */
    public void downloadSplashImage() {
        // The request is made with 2 as its argument; the result is compared with the locally
        // stored rows.
        systemModel.getAdvert(2, new JsonCallback<BaseData<List<Advert>>>() {

            @Override
            public void onSuccess(BaseData<List<Advert>> data) {
                List<Advert> list = LitePal.findAll(Advert.class);
                // Cases: no local rows and a non-empty server list means download; an empty server
                // list means false either way, and existing local rows are kept; sizes that differ
                // mean download; equal sizes are compared item by item.
                if (ListUtils.isListNotEmpty(list)) {
                    if (ListUtils.isListNotEmpty(data.getData())) {
                        if (list.size() == data.getData().size()) {
                            try {
                                // Both lists are sorted by advert id ascending so that index i
                                // pairs the same advert. If the server-side sort throws, that list
                                // keeps its received order, and the comparison below will most
                                // likely report a difference.
                                data.getData().sort(new Advert.AdvertIdAscComparator());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            list.sort(new Advert.AdvertIdAscComparator());

                            boolean isNeedSplash = false;
                            boolean isNeedUpdate = false;
                            for (int i = 0; i < data.getData().size(); i++) {
                                // Example: local ids [3, 5] against server ids [3, 6]. At i = 1
                                // the ids differ, isNeedSplash becomes true and the loop stops.
                                if (data.getData().get(i).getAdvertId() != list.get(i).getAdvertId()
                                        || data.getData().get(i).getOrderNum() != list.get(i).getOrderNum()
                                        || !TextUtils.equals(data.getData().get(i).getCreateDate(), list.get(i).getCreateDate())
                                        || !TextUtils.equals(data.getData().get(i).getUpdateDate(), list.get(i).getUpdateDate())

                                ) {
                                    isNeedSplash = true;
                                    break;
                                }
                            }

                            // File checks run only when the metadata matches, since a mismatch
                            // already forces a download.
                            if (!isNeedSplash) {
                                for (int i = 0; i < list.size(); i++) {
                                    File file = new File(list.get(i).getLocalPath());
                                    if (!file.exists() || !file.canRead()) {
                                        isNeedUpdate = true;
                                        break;
                                    }
                                }
                            }

                            // When the cache is current and every file is readable, the activity
                            // is told false, not true.
                            if (isNeedSplash || isNeedUpdate) {
                                downloadSplashImage(data.getData());
                            } else {
                                mView.isNeed2Splash(false);
                            }
                        } else {
                            downloadSplashImage(data.getData());
                        }
                    } else {
                        mView.isNeed2Splash(false);
                    }
                } else {
                    if (ListUtils.isListNotEmpty(data.getData())) {
                        downloadSplashImage(data.getData());
                    } else {
                        mView.isNeed2Splash(false);
                    }
                }
            }
        });
    }

    /**
     * The list being downloaded. Together with currentIndex it holds the progress of one
     * sequential download, so two downloads must not run at once.
     */
    private List<Advert> advertList;

    /**
     * Index into advertList of the image being fetched. It is advanced in the download callback.
     */
    private int currentIndex;

    /**
     * 开始下载图片
     */
    public void downloadSplashImage(List<Advert> data) {
        // 先删除本地之前下载的图片
        deleteSplashImage();

        // data must be non-empty, because downloadImage reads index 0 at once; the callers in this
        // class only pass non-empty lists.
        currentIndex = 0;
        this.advertList = data;
        downloadImage();
    }

    private void downloadImage() {
        Advert advert = advertList.get(currentIndex);
        // May be null when external storage is not available. The directory is created if it is
        // missing.
        File splashImageFile = mView.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (splashImageFile != null && !splashImageFile.exists()) {
            splashImageFile.mkdirs();
        }

        // Fetched again after mkdirs to confirm that the directory now exists; if it doesn't, the
        // else branch cancels the splash.
        splashImageFile = mView.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (splashImageFile != null && splashImageFile.exists()) {
            String splashImagePath = splashImageFile.getAbsolutePath() + File.separator;
            // Each image is saved in the app's external pictures directory, named after the
            // current timestamp with a .jpg suffix.
            fileModel.downloadFile(advert.getImageUrl(), new FileCallback(splashImagePath, DateUtils.getTimestamp() + ".jpg") {

                @Override
                public void onSuccess(Response<File> response) {
                    // A row is written only once its file exists. A null body advances the index
                    // without saving, so that advert has no row.
                    if (response.body() != null) {
                        advert.setLocalPath(response.body().getAbsolutePath());
                        advert.save();
                    }
                    // Example: with 3 adverts, success on index 2 raises currentIndex to 3, which
                    // ends the chain with true.
                    currentIndex++;
                    if (currentIndex < advertList.size()) {
                        // 下载下一张
                        downloadImage();
                    } else {
                        mView.isNeed2Splash(true);
                    }
                }

                @Override
                public void onError(Response<File> response) {
                    // One failed image clears everything, including rows and files saved earlier
                    // in this run, so a partial set is never kept.
                    deleteSplashImage();
                    mView.isNeed2Splash(false);
                }
            });
        } else {
            deleteSplashImage();
            mView.isNeed2Splash(false);
        }
    }

    /**
     * 删除广告图
     */
    private void deleteSplashImage() {
        // Files are deleted through the stored paths first, because the paths are lost once
        // deleteAll removes the rows.
        List<Advert> list = LitePal.findAll(Advert.class);
        if (ListUtils.isListNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                File file = new File(list.get(i).getLocalPath());
                if (file.exists()) {
                    file.delete();
                }
            }
        }
        LitePal.deleteAll(Advert.class);
    }

    @Override
    public void onEmchatLoginSuccess() {
        // Success and failure both end in the same activity callback; the failure path runs the
        // base handling first.
        mView.onEmchatLoginCallback();
    }

    @Override
    public void onEmchatLoginFailed() {
        super.onEmchatLoginFailed();
        mView.onEmchatLoginCallback();
    }
}
