package com.app.smyy.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * One shared Gson with default settings, so null values are left out of the JSON.
 */
public class GsonConvert {

    private static final Gson gson = new Gson();

    public static String toJson(Object src) {
        return gson.toJson(src);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }
}
