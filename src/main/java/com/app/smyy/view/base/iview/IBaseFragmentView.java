/*
 * Adds to the base view a permission request made from a fragment, with tip text, action code and
 * listener.
 */
package com.app.smyy.view.base.iview;

import com.app.smyy.interfaces.OnPermissionsOperateListener;
import com.app.smyy.view.base.BaseFragment;

public interface IBaseFragmentView extends IBaseView {
    void getPermission(BaseFragment context, String[] permissions, String permissionTip, int action, OnPermissionsOperateListener listener);
}
