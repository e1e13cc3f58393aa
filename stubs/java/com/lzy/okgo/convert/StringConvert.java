package com.lzy.okgo.convert;

/** Replacement for OkGo's StringConvert: the response body as text (null when there is none). */
public class StringConvert implements Converter<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        try (okhttp3.Response r = response) {
            return r.body() == null ? null : r.body().string();
        }
    }
}
