/*
 * Each upload is sent as one PUT carrying only the session token header, unlike the COS SDK, which
 * also signs every request with the credentials' secret key in an Authorization header.
 */
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Replacement for the COS SDK's CosXmlService: a thin OkHttp client that PUTs objects. With the
 * system property {@code smyy.server} set, objects go to {@code <server>/cos/<bucket>/<key>} on the
 * replacement server; otherwise to {@code https://<bucket>.cos.<region>.myqcloud.com/<key>}.
 */
public class CosXmlService {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final CosXmlServiceConfig config;
    private final QCloudCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    /** Uploads the file at srcPath as bucket/cosPath; the listener is answered on OkHttp's thread. */
    public void putObjectAsync(String bucket, String cosPath, String srcPath, CosXmlResultListener listener) {
        CosXmlRequest request = new CosXmlRequest();
        String base = System.getProperty("smyy.server");
        HttpUrl url = base == null || base.isEmpty()
                ? HttpUrl.get((config.https ? "https://" : "http://") + bucket + ".cos." + config.region + ".myqcloud.com/")
                : HttpUrl.get(base).newBuilder().addPathSegment("cos").addPathSegment(bucket).build();
        url = url.newBuilder().addPathSegments(cosPath.replaceAll("^/+", "")).build();
        Request.Builder builder = new Request.Builder().url(url).put(RequestBody.create(null, new File(srcPath)));
        try {
            QCloudCredentials credentials = credentialProvider.getCredentials();
            if (credentials instanceof SessionQCloudCredentials) {
                builder.header("x-cos-security-token", ((SessionQCloudCredentials) credentials).getToken());
            }
        } catch (Exception e) {
            listener.onFail(request, new CosXmlClientException(String.valueOf(e)), null);
            return;
        }
        String accessUrl = url.toString();
        CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFail(request, new CosXmlClientException(String.valueOf(e)), null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
                if (response.isSuccessful()) {
                    CosXmlResult result = new CosXmlResult();
                    result.accessUrl = accessUrl;
                    listener.onSuccess(request, result);
                } else {
                    // The COS SDK parses the error body into the service exception's error code
                    // and request id; here the message holds only the HTTP status.
                    listener.onFail(request, null, new CosXmlServiceException("HTTP " + response.code()));
                }
            }
        });
    }
}
