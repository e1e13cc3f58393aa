package com.hyphenate;

/** Replacement for the Easemob IM SDK's EMCallBack: the result of a login or of sending a message. */
public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    default void onProgress(int progress, String status) {
    }
}
