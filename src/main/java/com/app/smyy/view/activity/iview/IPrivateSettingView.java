/*
 * Callback delivering the current privacy settings as one PrivateSetting.
 */
package com.app.smyy.view.activity.iview;

import com.app.smyy.bean.PrivateSetting;

public interface IPrivateSettingView {
    void onGetPrivateSettingInfoSuccess(PrivateSetting data);
}
