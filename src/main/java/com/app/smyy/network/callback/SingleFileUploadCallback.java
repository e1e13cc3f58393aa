/*
 * Callback for an upload that yields one URL or signals failure.
 */
package com.app.smyy.network.callback;

/**
 * 单图片上传回调
 */
public interface SingleFileUploadCallback {

    void onUploadSuccess(String url);

    void onUploadFailed();
}
