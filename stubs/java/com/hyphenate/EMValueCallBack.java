package com.hyphenate;

/** Replacement for the Easemob IM SDK's EMValueCallBack: the result of a call that answers a value. */
public interface EMValueCallBack<T> {

    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
