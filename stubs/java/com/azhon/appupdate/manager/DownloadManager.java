package com.azhon.appupdate.manager;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;

import com.lzy.okgo.OkGo;

import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * Replacement for AppUpdate's DownloadManager, a plain stand-in: download() fetches the apk with
 * OkHttp into the app's cache dir (sent to the base in the system property smyy.server, keeping
 * path and query, when it is set) and installs nothing.
 */
public class DownloadManager {
    private static DownloadManager instance;
    private final Context context;
    private String apkName;
    private String apkUrl;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        return this;
    }

    public void download() {
        String from = OkGo.rewrite(apkUrl);
        File file = new File(context.getCacheDir(), apkName);
        new Thread(() -> {
            try (Response response = OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(from).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                    sink.writeAll(response.body().source());
                }
                Log.i("AppUpdate", "downloaded " + file);
            } catch (Exception e) {
                Log.e("AppUpdate", "download failed: " + from, e);
            }
        }).start();
    }
}
