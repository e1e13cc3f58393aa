package com.app.smyy.network.callback;

import com.app.smyy.utils.GsonConvert;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Parses the response body with Gson into the type JsonCallback took from its type argument,
 * e.g. BaseData<List<X>>. An empty body gives null.
 */
public class JsonConvert<T> implements Converter<T> {

    private final Type type;

    public JsonConvert(Type type) {
        this.type = type;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        try (ResponseBody body = response.body()) {
            if (body == null) return null;
            return GsonConvert.fromJson(body.string(), type);
        }
    }
}
