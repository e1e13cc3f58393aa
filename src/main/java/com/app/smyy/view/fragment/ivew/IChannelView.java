/*
 * Callback delivering a loaded province list to the implementing screen.
 */
package com.app.smyy.view.fragment.ivew;

import com.app.smyy.bean.Province;

import java.util.List;

public interface IChannelView {

    void onGetPcdSuccess(List<Province> provinceList);
}
