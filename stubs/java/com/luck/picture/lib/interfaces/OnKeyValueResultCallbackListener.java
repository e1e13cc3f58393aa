package com.luck.picture.lib.interfaces;

/**
 * Replacement for PictureSelector's OnKeyValueResultCallbackListener: a compress engine reports
 * each source (the Uri's string or path it was given) with its result path, null when it failed.
 */
public interface OnKeyValueResultCallbackListener {
    void onCallback(String srcPath, String resultPath);
}
