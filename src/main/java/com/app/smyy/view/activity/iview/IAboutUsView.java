/*
 * Callback receiving the service phone setting as a SystemDict.
 */
package com.app.smyy.view.activity.iview;

import com.app.smyy.bean.SystemDict;

public interface IAboutUsView {
    void onGetServicePhoneSuccess(SystemDict data);
}
