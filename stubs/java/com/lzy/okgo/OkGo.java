package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

/**
 * Replacement for OkGo 3's entry point: builds GET/POST requests that are handed on to OkHttp.
 * When the system property {@code smyy.server} is set, {@link #rewrite} sends every http(s) URL to
 * that base instead of the code's scheme and host, keeping path and query.
 */
public class OkGo {

    private static final OkGo INSTANCE = new OkGo();
    private final OkHttpClient client = new OkHttpClient();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkGo init(Application app) {
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** The URL with its scheme and host replaced by the {@code smyy.server} base, when that is set. */
    public static String rewrite(String url) {
        String base = System.getProperty("smyy.server");
        if (base == null || base.isEmpty() || url == null || !url.startsWith("http")) return url;
        int start = url.indexOf("://") + 3;
        int end = start;
        while (end < url.length() && "/?#".indexOf(url.charAt(end)) < 0) end++;
        return base.replaceAll("/+$", "") + url.substring(end);
    }
}
