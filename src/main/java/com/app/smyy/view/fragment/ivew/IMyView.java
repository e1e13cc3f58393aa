/*
 * Callbacks delivering app version info, the user profile and a service-phone dictionary entry to
 * the screen.
 */
package com.app.smyy.view.fragment.ivew;

import com.app.smyy.bean.AppVersion;
import com.app.smyy.bean.SystemDict;
import com.app.smyy.bean.Userinfo;

public interface IMyView {

    void onGetAppVersionSuccess(AppVersion appVersion);

    void onGetUserinfoSuccess(Userinfo userinfo);

    void onGetServicePhoneSuccess(SystemDict systemDict);
}
