package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Replacement for OkGo's BodyRequest: {@link #upJson} sends a JSON body, otherwise the params are
 * sent as a form body (empty when there are none).
 */
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {

    private String json;

    protected BodyRequest(String url) {
        super(url);
    }

    @SuppressWarnings("unchecked")
    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    @Override
    protected okhttp3.Request generateRequest() {
        RequestBody body;
        if (json != null) {
            body = RequestBody.create(MediaType.get("application/json;charset=utf-8"), json);
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue());
            body = form.build();
        }
        return builder().url(OkGo.rewrite(url)).post(body).build();
    }
}
