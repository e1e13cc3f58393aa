/*
 * Callback for an upload that yields several URLs or signals failure.
 */
package com.app.smyy.network.callback;

import java.util.List;

/**
 * 多图片上传回调
 */
public interface MultiFileUploadCallback {

    void onUploadSuccess(List<String> urls);

    void onUploadFailed();
}
