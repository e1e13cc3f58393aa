/*
 * Callback delivering shielded users as a UserSimpleVo list.
 */
package com.app.smyy.view.activity.iview;

import com.app.smyy.bean.UserSimpleVo;

import java.util.List;

public interface IShieldView {
    void onGetShieldUserSuccess(List<UserSimpleVo> data);
}
