/*
 * Two callbacks, one for each outcome of a permission request; implementers must supply both.
 */
package com.app.smyy.interfaces;

public interface OnPermissionsOperateListener {

    /**
     * 权限被授予
     */
    void onGrant();

    /**
     * 权限被拒绝
     */
    void onDeny();
}
