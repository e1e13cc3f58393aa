/*
 * Adds to the base view a permission request made from an activity, with tip text, action code and
 * listener.
 */
package com.app.smyy.view.base.iview;

import com.app.smyy.interfaces.OnPermissionsOperateListener;
import com.app.smyy.view.base.BaseActivity;

public interface IBaseActivityView extends IBaseView {
    void getPermission(BaseActivity context, String[] permissions, String permissionTip, int action, OnPermissionsOperateListener listener);
}
