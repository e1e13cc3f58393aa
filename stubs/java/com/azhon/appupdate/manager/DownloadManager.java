package com.azhon.appupdate.manager;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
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
    private int smallIcon;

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
        this.smallIcon = smallIcon;
        return this;
    }

    public void download() {
        String url = apkUrl;
        String server = System.getProperty("smyy.server");
        HttpUrl parsed = HttpUrl.parse(url);
        if (server != null && parsed != null) {
            url = server.replaceAll("/+$", "") + parsed.encodedPath() + (parsed.encodedQuery() != null ? "?" + parsed.encodedQuery() : "");
        }
        File file = new File(context.getCacheDir(), apkName);
        String from = url;
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(from).build()).execute()) {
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
