/*
 * Callbacks for editing user info: province data plus uploaded avatar and back image results.
 */
package com.app.smyy.view.activity.iview;

import com.app.smyy.bean.Province;

import java.util.List;

public interface IUserinfoEditView {
    void onGetPcdSuccess(List<Province> data);

    void onUploadAvatarImageSuccess(String data);

    void onUploadBackImageSuccess(String data);
}
