/*
 * Callbacks for real-name verification: an ID card upload result with its position index, personal
 * and business info, and chosen images.
 */
package com.app.smyy.view.activity.iview;

import com.app.smyy.bean.BusinessRealNameInfo;
import com.app.smyy.bean.PersonalRealNameInfo;

import java.util.List;

public interface IRealNameView {
    void onUploadIdCardImageSuccess(int position, String data);

    void onGetBusinessRealNameInfo(BusinessRealNameInfo data);

    void onGetPersonalRealNameInfo(PersonalRealNameInfo data);

    void onGetImageSuccess(List<String> data);
}
