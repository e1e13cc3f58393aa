/*
 * Callback delivering a single image as a string.
 */
package com.app.smyy.view.activity.iview;

public interface IScanView {
    void onGetImageSuccess(String data);
}
