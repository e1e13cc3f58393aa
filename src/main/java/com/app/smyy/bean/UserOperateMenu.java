package com.app.smyy.bean;

import androidx.annotation.DrawableRes;

/**
 * 用户操作菜单项: an icon and its label.
 */
public class UserOperateMenu {
    private final int iconResId;
    private final String name;

    public UserOperateMenu(@DrawableRes int iconResId, String name) {
        this.iconResId = iconResId;
        this.name = name;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getName() {
        return name;
    }
}
