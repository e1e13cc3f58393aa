/*
 * Callbacks reporting successful WeChat binding and unbinding.
 */
package com.app.smyy.view.activity.iview;

public interface ISettingView {
    void onUnbindWechatSuccess();

    void onBindWechatSuccess();
}
