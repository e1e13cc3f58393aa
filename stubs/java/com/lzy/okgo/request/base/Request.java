package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Replacement for OkGo's base Request: collects headers and params, and runs the call on OkHttp.
 * Async calls answer the callback in OkGo's order: onStart (on the calling thread, before the
 * request is built), convertResponse (on OkHttp's thread), then onSuccess or onError and onFinish
 * on the main thread. HTTP error statuses and transport errors reach onError with a null body.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, String> params = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(Map<String, String> params) {
        this.params.putAll(params);
        return (R) this;
    }

    protected abstract okhttp3.Request generateRequest();

    protected okhttp3.Request.Builder builder() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        for (Map.Entry<String, String> e : headers.entrySet()) builder.header(e.getKey(), e.getValue());
        return builder;
    }

    /** Runs the call on the calling thread. */
    public okhttp3.Response execute() throws IOException {
        return OkGo.getInstance().getOkHttpClient().newCall(generateRequest()).execute();
    }

    public void execute(Callback<T> callback) {
        callback.onStart(this);
        Call call;
        try {
            call = OkGo.getInstance().getOkHttpClient().newCall(generateRequest());
        } catch (RuntimeException e) {
            deliver(callback, null, e);
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, null, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                T body = null;
                Throwable error = null;
                try {
                    if (response.isSuccessful()) body = callback.convertResponse(response);
                    else error = new IOException("HTTP " + response.code() + " " + response.request().url());
                } catch (Throwable t) {
                    error = t;
                } finally {
                    response.close();
                }
                deliver(callback, body, error);
            }
        });
    }

    private static <T> void deliver(Callback<T> callback, T body, Throwable error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Response<T> response = new Response<>(body, error);
            if (error == null) callback.onSuccess(response);
            else callback.onError(response);
            callback.onFinish();
        });
    }
}
