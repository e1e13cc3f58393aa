package com.luck.picture.lib.interfaces;

/**
 * Replacement for PictureSelector's OnCallbackListener.
 */
public interface OnCallbackListener<T> {
    void onCall(T data);
}
