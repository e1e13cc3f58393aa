/*
 * Downloads files, fetches upload credentials and uploads local files to COS object storage,
 * delivering every result on the main thread. Single uploads go straight to the private
 * uploadFile, which builds a fresh COS service and TransferManager from the temporary credentials
 * in an OssVo on each call. Multi-file uploads run one file at a time. pathList, urlList and
 * currentIndex carry progress across the asynchronous listener callbacks, and each success starts
 * the next path until all are done. Because that progress lives in instance fields, starting a
 * second batch on the same FileModel before the first ends would overwrite it.
 */
package com.app.smyy.view.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.app.smyy.bean.OssVo;
import com.app.smyy.enums.FileType;
import com.app.smyy.network.callback.MultiFileUploadCallback;
import com.app.smyy.network.callback.SingleFileUploadCallback;
import com.app.smyy.utils.FileUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileModel {

    /**
     * Used to hand every result back on the main thread, whatever thread the COS listener runs on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    /**
     * Batch state for uploadFiles: the input paths, the URLs collected so far in input order, and
     * the index of the path now being handled.
     */
    private List<String> pathList;
    private List<String> urlList;
    private int currentIndex;

    public FileModel(Context context) {
        this.context = context;
    }

    public void downloadFile(String url, Callback callback) {
        OkGo.<File>get(url).execute(callback);
    }

    public void getOssToken(Callback callback) {
        OkGo.get("https://api.chat.example/user/oss/getToken").execute(callback);
    }

    /**
     * Adapts the COS listener to SingleFileUploadCallback. On success it posts the object's access
     * URL to the main thread, and on failure it posts a bare failure; a null callback is allowed
     * and simply skipped.
     */
    public void uploadFile(OssVo ossVo, String path, FileType fileType, SingleFileUploadCallback callback) {
        uploadFile(ossVo, path, fileType, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                mainHandler.post(() -> {
                    if (callback != null) {
                        callback.onUploadSuccess(cosXmlResult.accessUrl);
                    }
                });
            }

            @Override
            public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException e, CosXmlServiceException e1) {
                mainHandler.post(() -> {
                    if (callback != null) {
                        callback.onUploadFailed();
                    }
                });
            }
        });
    }

    /**
     * Resets the batch state and starts with the first path. An empty list makes get(0) throw
     * IndexOutOfBoundsException, so callers must pass at least one path.
     */
    public void uploadFiles(OssVo ossVo, List<String> pathList, FileType fileType, MultiFileUploadCallback callback) {
        this.pathList = pathList;
        urlList = new ArrayList<>();
        currentIndex = 0;
        uploadFiles(ossVo, this.pathList.get(0), fileType, callback);
    }

    private void uploadFiles(OssVo ossVo, String path, FileType fileType, MultiFileUploadCallback callback) {
        // Paths starting with "http" count as already uploaded and are copied into urlList
        // unchanged, which keeps the order in a batch that mixes remote and local paths. Example
        // with two paths, the first remote: it is added directly and currentIndex becomes 1 of 2,
        // then the second is uploaded; after that success currentIndex reaches 2 and
        // onUploadSuccess receives both URLs.
        if (path.startsWith("http")) {
            urlList.add(path);
            // Pre-increment moves past this path before the comparison, so reaching size means
            // every path is done.
            if (++currentIndex == pathList.size()) {
                mainHandler.post(() -> {
                    if (callback != null) {
                        callback.onUploadSuccess(urlList);
                    }
                });
            } else {
                // The next path is handled synchronously here, so a run of already-remote paths
                // recurses once per path.
                uploadFiles(ossVo, pathList.get(currentIndex), fileType, callback);
            }
        } else {
            uploadFile(ossVo, path, fileType, new CosXmlResultListener() {

                @Override
                public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                    urlList.add(cosXmlResult.accessUrl);
                    // The index advances only on success, and the next upload starts from inside
                    // this listener, which chains the uploads one after another.
                    currentIndex++;
                    if (currentIndex == pathList.size()) {
                        mainHandler.post(() -> {
                            if (callback != null) {
                                callback.onUploadSuccess(urlList);
                            }
                        });
                    } else {
                        uploadFiles(ossVo, pathList.get(currentIndex), fileType, callback);
                    }
                }

                @Override
                public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException e, CosXmlServiceException e1) {
                    // A failure stops the chain: later paths are never uploaded, and the collected
                    // URLs are not reported.
                    mainHandler.post(() -> {
                        if (callback != null) {
                            callback.onUploadFailed();
                        }
                    });
                }
            });
        }
    }

    /**
     * Builds a new HTTPS COS service and TransferManager on every call, then starts the upload to
     * a fixed bucket and region. The object key comes from FileUtils.getFileName with the file
     * type's name, and results arrive only through the listener attached afterwards.
     */
    private void uploadFile(OssVo ossVo, String path, FileType fileType, CosXmlResultListener listener) {
        QCloudCredentialProvider myCredentialProvider = new MySessionCredentialProvider(ossVo);
        //创建 COSXML 同步/异步请求服务类 CosXmlService
        String region = "ap-nanjing";
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(region)
                .isHttps(true)
                .builder();
        CosXmlService cosXmlService = new CosXmlService(context, serviceConfig, myCredentialProvider);

        TransferConfig transferConfig = new TransferConfig.Builder().build();

        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);

        //存储桶须位于上面的 region
        String bucket = "examplebucket-1250000000";
        //上传对象
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket,
                FileUtils.getFileName(fileType.getName(), new File(path)), path, null);
        cosxmlUploadTask.setCosXmlResultListener(listener);
    }

    /**
     * Credential provider that turns the OssVo's temporary secret id, secret key and session token
     * into session credentials for the COS SDK each time fresh credentials are fetched.
     */
    public static class MySessionCredentialProvider extends BasicLifecycleCredentialProvider {

        private final OssVo ossVo;

        public MySessionCredentialProvider(OssVo ossVo) {
            this.ossVo = ossVo;
        }

        @Override
        protected QCloudLifecycleCredentials fetchNewCredentials() {
            String tmpSecretId = ossVo.getTmpSecretId();
            String tmpSecretKey = ossVo.getTmpSecretKey();
            String sessionToken = ossVo.getSessionToken();
            // OssVo times are in milliseconds, and both are divided by 1000 to give the seconds
            // SessionQCloudCredentials takes; for example 90000 becomes 90.
            long expiredTime = ossVo.getExpirationDate() / 1000;
            long startTime = ossVo.getStartDate() / 1000;
            return new SessionQCloudCredentials(tmpSecretId, tmpSecretKey, sessionToken,
                    startTime, expiredTime);
        }
    }
}
